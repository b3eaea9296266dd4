package unnamed;

/**
 * A brush (Compose ui-graphics Brush): the type of a text style's brush. Its subclasses say how
 * the brush paints.
 */
public abstract class DbQueryUtil {
}
