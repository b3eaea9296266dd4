package unnamed;

/**
 * A modifier node (Compose ui Modifier.Node), as Ay.
 */
public abstract class UiNode extends Ay {
}
