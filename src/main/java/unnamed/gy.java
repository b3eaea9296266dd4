package unnamed;

/**
 * A child that can be measured (Compose ui Measurable): b is measure(constraints).
 */
public interface gy {
    ND b(long constraints);
}
