package unnamed;

import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets (androidx.core WindowInsetsCompat).
 */
public class WindowInsetsHost extends WindowInsetsCompat {
    public WindowInsetsHost(WindowInsetsCompat source) {
        super(source);
    }

    /** WindowInsetsCompat.toWindowInsetsCompat(insets); the first argument is not read. */
    public static WindowInsetsHost b(WindowInsets unused, WindowInsets insets) {
        return new WindowInsetsHost(WindowInsetsCompat.toWindowInsetsCompat(insets));
    }
}
