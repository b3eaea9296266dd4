/*
 * Configures TLS sockets through the Android API 29 SSLSockets class and SSLSocket's
 * application-protocol calls. isAvailable gates the adapter on the Android platform check and SDK
 * 29. isSupportedSocket asks the platform whether a socket can be handled. configureTls turns on
 * session tickets and writes the ALPN protocol list into the socket's parameters.
 * getSelectedProtocol reads back the negotiated protocol.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Android29SocketAdapter implements SocketAdapter {
    @Override // unnamed.SocketAdapter
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String applicationProtocol = sslSocket.getApplicationProtocol();
        // Null and empty results both become null, so callers test a single value for "no
        // protocol".
        return (applicationProtocol == null || applicationProtocol.equals("")) ? null : applicationProtocol;
    }

    @Override // unnamed.SocketAdapter
    public final boolean isAvailable() {
        PlatformHolder.INSTANCE.getClass();
        // Both conditions must hold; a supported Android platform below SDK 29 reports false.
        return MultiplatformPlatform_androidKt.isAndroidSupported() && Build.VERSION.SDK_INT >= 29;
    }

    @Override // unnamed.SocketAdapter
    public final boolean isSupportedSocket(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override // unnamed.SocketAdapter
    public final void configureTls(SSLSocket sslSocket, String str, List protocols) {
        Checks.checkNotNullParameter(protocols, "protocols");
        try {
            SslSocketSupport.enableSessionTickets(sslSocket);
            SSLParameters sSLParameters = sslSocket.getSSLParameters();
            PlatformHolder.INSTANCE.getClass();
            // The protocols list passes through MultiplatformPlatform_androidKt.str and is copied
            // into a String array. The parameters are then written back, since changes to the
            // returned SSLParameters object take effect only through setSSLParameters.
            sSLParameters.setApplicationProtocols((String[]) MultiplatformPlatform_androidKt.str(protocols).toArray(new String[0]));
            sslSocket.setSSLParameters(sSLParameters);
        } catch (IllegalArgumentException e) {
            // A platform IllegalArgumentException is wrapped in an IOException and rethrown
            // through sneakyThrow, because configureTls declares no checked exceptions.
            throw sneakyThrow(new IOException("Android internal error", e));
        }
    }

    // Throws a checked exception that the overridden method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the given throwable is thrown unchanged and the
        // method never returns.
        throw (T) thrown;
    }
}
