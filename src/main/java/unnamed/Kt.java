package unnamed;

/**
 * The state of the subcompositions of one SubcomposeLayout (Compose ui
 * LayoutNodeSubcompositionsState), that a SubcomposeLayoutState is attached to.
 */
public final class Kt {
}
