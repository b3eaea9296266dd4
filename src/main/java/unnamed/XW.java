package unnamed;

import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets (androidx.core WindowInsetsCompat).
 */
public class XW extends WindowInsetsCompat {
    public XW(WindowInsetsCompat source) {
        super(source);
    }

    /** WindowInsetsCompat.toWindowInsetsCompat(insets); the first argument is not read. */
    public static XW b(WindowInsets unused, WindowInsets insets) {
        return new XW(WindowInsetsCompat.toWindowInsetsCompat(insets));
    }
}
