package unnamed;

/**
 * How text is drawn: filled or stroked (Compose ui-graphics DrawStyle).
 */
public abstract class ey {
}
