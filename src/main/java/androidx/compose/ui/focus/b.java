package androidx.compose.ui.focus;

import unnamed.FocusTargetNode;

/** The focus owner's pieces the focus action reads: the root target and its clearing step. */
public final class b {
    public FocusTargetNode f;
    public Clear c;

    public interface Clear {
        void b();
    }
}
