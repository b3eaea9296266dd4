/*
 * Static forwards that store an android.util.Size or SizeF in a Bundle under the given key.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public abstract class BundleSizeHelper {
    public static final void putSize(Bundle bundle, String key, Size size) {
        bundle.putSize(key, size);
    }

    public static final void putSizeF(Bundle bundle, String key, SizeF sizeF) {
        bundle.putSizeF(key, sizeF);
    }
}
