/*
 * Reports the enabled flag by reading the owner's current state on each call; the owner must be an
 * OwnerNode.
 */
package unnamed;

public final class OwnerDelegate implements EnabledCheck {
    public final OwnerHandle owner;

    public OwnerDelegate(OwnerHandle owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isEnabled() {
        return ((OwnerNode) this.owner).state.enabled;
    }
}
