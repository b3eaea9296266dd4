/*
 * A focus node that is its own root, always reports itself valid, and is never locked.
 */
package unnamed;

public final class RootNode extends BaseFocusNode implements NodeCapability {
    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final RootNode getRoot() {
        return this;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }
}
