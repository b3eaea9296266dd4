package unnamed;

/**
 * A child that can be measured (Compose ui Measurable): b is measure(constraints).
 */
public interface gy {
    Placeable b(long constraints);
}
