package unnamed

/** The files' name for OkHttp's Protocol. */
typealias SF = okhttp3.Protocol
