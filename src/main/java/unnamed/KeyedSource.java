/*
 * Checks whether an SSLSocket is supported and gives the adapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

/** OkHttp's DeferredSocketAdapter.Factory. */
public interface KeyedSource {
    boolean isAvailable(SSLSocket sslSocket);

    SslSocketAdapter getOpenSslSocketImpl(SSLSocket sslSocket);
}
