package unnamed;

/**
 * A function from double to double (Compose ui-graphics colorspace DoubleFunction).
 */
public interface DoubleFunction {
    double invoke(double x);
}
