package unnamed;

import android.view.DisplayCutout;

/**
 * A display cutout (androidx.core DisplayCutoutCompat over the platform DisplayCutout).
 */
public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }
}
