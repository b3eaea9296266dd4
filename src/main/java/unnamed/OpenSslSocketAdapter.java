package unnamed;

/** OkHttp's AndroidSocketAdapter over an OpenSSLSocketImpl class. */
public class OpenSslSocketAdapter implements SslSocketAdapter {
    public final Class<?> sslSocketClass;

    public OpenSslSocketAdapter(Class<?> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }
}
