/*
 * Gives Java callers OkHttp's Platform companion through one static constant field.
 */
package unnamed;

import okhttp3.internal.platform.Platform;

/**
 * OkHttp's Platform companion.
 */
public final class PlatformHolder {
    public static final Platform.Companion INSTANCE = Platform.Companion;

    private PlatformHolder() {
    }
}
