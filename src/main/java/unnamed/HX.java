package unnamed;

import android.content.Context;

/**
 * Density helpers (androidx.compose.ui.unit.Density(context)).
 */
public final class HX {
    private HX() {
    }

    /** The density of the context's display: d is pixels per dp, e the font scale. */
    public static Density j(Context context) {
        return new Density(context.getResources().getDisplayMetrics().density,
                context.getResources().getConfiguration().fontScale);
    }

    public static final class Density {
        public final float d;
        public final float e;

        public Density(float density, float fontScale) {
            this.d = density;
            this.e = fontScale;
        }
    }
}
