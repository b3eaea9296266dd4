package unnamed;

import android.view.DisplayCutout;

/**
 * A display cutout (androidx.core DisplayCutoutCompat over the platform DisplayCutout).
 */
public final class Pg {
    public final DisplayCutout cutout;

    public Pg(DisplayCutout cutout) {
        this.cutout = cutout;
    }
}
