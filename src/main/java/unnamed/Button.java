package unnamed;

/**
 * How a shape or text is drawn: filled or stroked (Compose ui-graphics DrawStyle).
 */
public abstract class Button {
}
