package unnamed;

import java.util.List;
import javax.net.ssl.SSLSocket;

/**
 * OkHttp's TLS socket adapter: ALPN protocol selection and TLS extensions on supported sockets.
 */
public interface SocketAdapter {
    boolean isAvailable();

    boolean isSupportedSocket(SSLSocket sslSocket);

    String getSelectedProtocol(SSLSocket sslSocket);

    void configureTls(SSLSocket sslSocket, String hostname, List protocols);
}
