package unnamed;

import java.util.ArrayList;
import java.util.List;

import okio.Path;

/**
 * One entry of a zip's central directory (okio's ZipEntry): its path, the paths of its children,
 * and what the record says of it.
 */
public final class CentralHeader {
    public final Path path;
    public final boolean isDirectory;
    public final String comment;
    public final long compressedSize;
    public final long size;
    public final int compressionMethod;
    public final Long lastModifiedAtMillis;
    public final long offset;
    public final List<Path> children = new ArrayList<>();

    public CentralHeader(Path path, boolean isDirectory, String comment, long compressedSize, long size, int compressionMethod,
            Long lastModifiedAtMillis, long offset) {
        this.path = path;
        this.isDirectory = isDirectory;
        this.comment = comment;
        this.compressedSize = compressedSize;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.offset = offset;
    }

    /** A directory entry that the archive lists no record for. */
    public CentralHeader(Path path) {
        this(path, true, "", -1L, -1L, -1, null, -1L);
    }
}
