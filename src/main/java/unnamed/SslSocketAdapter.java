package unnamed;

/** OkHttp's SocketAdapter. */
public interface SslSocketAdapter {
}
