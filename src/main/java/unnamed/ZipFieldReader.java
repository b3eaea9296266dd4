package unnamed;

import kotlin.jvm.functions.Function2;
import java.io.IOException;

import kotlin.Unit;

/**
 * Reads the extended-timestamp extra field (0x5455) of a local file header: a flags byte, then
 * each time that the flags name, in seconds, into lastModified, lastAccessed and created.
 */
public final class ZipFieldReader implements Function2 {
    private final Input input;
    private final LapCollection lastModified;
    private final LapCollection lastAccessed;
    private final LapCollection created;

    public ZipFieldReader(Input input, LapCollection lastModified, LapCollection lastAccessed, LapCollection created) {
        this.input = input;
        this.lastModified = lastModified;
        this.lastAccessed = lastAccessed;
        this.created = created;
    }

    @Override
    public Object invoke(Object headerId, Object dataSize) {
        if (((Integer) headerId) != 0x5455) {
            return Unit.INSTANCE;
        }
        long size = (Long) dataSize;
        try {
            if (size < 1) {
                throw new IOException("bad zip: extended timestamp extra too short");
            }
            int flags = input.readByte() & 0xff;
            boolean hasLastModified = (flags & 1) != 0;
            boolean hasLastAccessed = (flags & 2) != 0;
            boolean hasCreated = (flags & 4) != 0;
            long required = 1L + (hasLastModified ? 4L : 0L) + (hasLastAccessed ? 4L : 0L) + (hasCreated ? 4L : 0L);
            if (size < required) {
                throw new IOException("bad zip: extended timestamp extra too short");
            }
            if (hasLastModified) {
                lastModified.value = input.readIntLe() * 1000L;
            }
            if (hasLastAccessed) {
                lastAccessed.value = input.readIntLe() * 1000L;
            }
            if (hasCreated) {
                created.value = input.readIntLe() * 1000L;
            }
        } catch (IOException e) {
            throw ZipFieldReader.<RuntimeException>sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    /** Rethrows the IOException unchanged, as the Kotlin lambda it stands for does. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
