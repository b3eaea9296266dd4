package unnamed;

import android.view.WindowInsetsController;

public abstract class InsetsControllerHelper {
    public static void setSwipeBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
