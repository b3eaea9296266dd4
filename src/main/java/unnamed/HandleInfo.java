package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

/**
 * A semantics property key (androidx.compose.ui.semantics.SemanticsPropertyKey) with the default
 * merge policy: the parent's value wins, else the child's.
 */
public final class HandleInfo {
    public final SemanticsPropertyKey<Object> key;

    public HandleInfo(String name) {
        this.key = new SemanticsPropertyKey<>(name, (parent, child) -> parent != null ? parent : child);
    }
}
