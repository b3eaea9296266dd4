package unnamed;

import java.util.List;

/**
 * OkHttp platform checks used by the socket adapters.
 */
public final class MultiplatformPlatform_androidKt {
    private MultiplatformPlatform_androidKt() {
    }

    /** True when running on Android (Platform.isAndroid). */
    public static boolean isAndroidSupported() {
        return PlatformHolder.INSTANCE.isAndroid();
    }

    /** The ALPN names of the protocols, HTTP/1.0 left out (Platform.alpnProtocolNames). */
    public static List str(List protocols) {
        return PlatformHolder.INSTANCE.alpnProtocolNames(protocols);
    }
}
