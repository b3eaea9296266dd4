/*
 * A draw-phase UI node whose behaviour comes entirely from its animator field. Attaching only
 * touches the animator, and detaching calls its c(). Drawing reads the animator's h list and, when
 * that list is empty, ends by calling a() on the draw scope. Equality, hashing and the debug
 * string are all derived from the animator alone, so two nodes with equal animators compare equal.
 */
package unnamed;

import java.util.ArrayList;

public final class DisplayingDisappearingItemsNode extends UiNode implements DrawHandler {
    public androidx.compose.foundation.lazy.layout.a animator;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayingDisappearingItemsNode)) {
            return false;
        }
        DisplayingDisappearingItemsNode displayingDisappearingItemsNode = (DisplayingDisappearingItemsNode) other;
        if (!Checks.equal(this.animator, displayingDisappearingItemsNode.animator)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes by the animator alone, which keeps it consistent with equals; a null animator
        // throws NullPointerException here.
        return this.animator.hashCode();
    }

    public final String toString() {
        return "DisplayingDisappearingItemsNode(animator=" + this.animator + ")";
    }

    @Override
    public final void onAttach() {
        // getClass() is called only for its side effect: a null animator throws
        // NullPointerException when the node attaches.
        this.animator.getClass();
    }

    @Override
    public final void onDetach() {
        this.animator.c();
    }

    @Override
    public final void draw(DrawScope drawScope) {
        ArrayList items = this.animator.h;
        if (items.size() > 0) {
            Object first = items.get(0);
            HashUtils.requireItem(first);
            throw null;
        }
        drawScope.a();
    }
}
