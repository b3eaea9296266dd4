package unnamed;

import android.content.Context;
import android.view.View;

/** A view that hosts a composition's focus: clearing its focus and the focus target it stands for. */
public class FocusableView extends View {
    public FocusTargetNode focusTarget;

    public FocusableView(Context context) {
        super(context);
    }

    public final FocusTargetNode getFocusTarget() {
        return focusTarget;
    }
}
