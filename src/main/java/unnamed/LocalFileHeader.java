package unnamed;

/**
 * What a zip local file header tells of an entry (okio's FileMetadata as its zip reader builds it):
 * the flags and size carried over from the central directory, and the three times of the
 * extended-timestamp extra field (null when absent).
 */
public final class LocalFileHeader {
    public final boolean encrypted;
    public final boolean directory;
    public final Long time;
    public final Long createdAt;
    public final Long crc;
    public final Long lastAccessedAt;

    public LocalFileHeader(boolean encrypted, boolean directory, Long time, Long createdAt, Long crc, Long lastAccessedAt) {
        this.encrypted = encrypted;
        this.directory = directory;
        this.time = time;
        this.createdAt = createdAt;
        this.crc = crc;
        this.lastAccessedAt = lastAccessedAt;
    }
}
