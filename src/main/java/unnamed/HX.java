package unnamed;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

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

    /** The position in the interval list of the interval that holds index (a binary search). */
    public static int q(int index, GrowableArray list) {
        int low = 0;
        int high = list.size - 1;
        while (low < high) {
            int mid = low + (high - low) / 2;
            int start = ((IntervalListEntry) list.d[mid]).a;
            if (start == index) {
                return mid;
            }
            if (start < index) {
                low = mid + 1;
                if (index < ((IntervalListEntry) list.d[low]).a) {
                    return mid;
                }
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    /** A value computed on first use (kotlin's lazy). */
    public static <T> Lazy<T> G(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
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
