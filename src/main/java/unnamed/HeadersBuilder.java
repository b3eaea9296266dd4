/*
 * Wraps OkHttp's Headers.Builder so callers can chain add calls, each appending a pair with
 * duplicates kept in order, then build the immutable Headers.
 */
package unnamed;

import okhttp3.Headers;

/**
 * OkHttp's Headers.Builder: collects name/value pairs as given, without validation.
 */
public final class HeadersBuilder {
    public final int kind;
    public final Headers.Builder builder = new Headers.Builder();

    public HeadersBuilder(int kind) {
        this.kind = kind;
    }

    public final HeadersBuilder add(String name, String value) {
        this.builder.addLenient$okhttp(name, value);
        return this;
    }

    public final Headers build() {
        return this.builder.build();
    }
}
