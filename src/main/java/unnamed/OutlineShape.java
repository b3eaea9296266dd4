package unnamed;

/**
 * The outline of a shape (Compose ui-graphics Outline); toBounds gives the rectangle around it.
 */
public abstract class OutlineShape {
    public abstract BoundsRect toBounds();
}
