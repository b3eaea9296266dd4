package unnamed;

/**
 * A graphics path (Compose ui-graphics Path).
 */
public interface ShapePath extends RoundRectPathSetter {
}
