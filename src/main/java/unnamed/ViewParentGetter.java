package unnamed;

import android.view.ViewParent;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class ViewParentGetter extends AdaptedFunctionReference implements Action {
    public static final ViewParentGetter INSTANCE = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a ViewParent, or the cast throws.
        return ((ViewParent) p0).getParent();
    }
}
