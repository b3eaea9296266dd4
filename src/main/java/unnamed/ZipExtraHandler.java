package unnamed;

import kotlin.jvm.functions.Function2;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Reads the zip64 extra field (0x0001) of a central directory record: the 64-bit size, compressed
 * size and offset, each present only when its 32-bit field is saturated.
 */
public final class ZipExtraHandler implements Function2 {
    private final Ref.BooleanRef hasZip64Extra;
    private final long requiredSize;
    private final LongHolder size;
    private final Input input;
    private final LongHolder compressedSize;
    private final LongHolder offset;

    public ZipExtraHandler(Ref.BooleanRef hasZip64Extra, long requiredSize, LongHolder size, Input input, LongHolder compressedSize, LongHolder offset) {
        this.hasZip64Extra = hasZip64Extra;
        this.requiredSize = requiredSize;
        this.size = size;
        this.input = input;
        this.compressedSize = compressedSize;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object headerId, Object dataSize) {
        if (((Integer) headerId) != 1) {
            return Unit.INSTANCE;
        }
        try {
            if (hasZip64Extra.element) {
                throw new IOException("bad zip: zip64 extra repeated");
            }
            hasZip64Extra.element = true;
            if ((Long) dataSize < requiredSize) {
                throw new IOException("bad zip: zip64 extra too short");
            }
            if (size.value == 0xFFFFFFFFL) {
                size.value = input.readLongLe();
            }
            compressedSize.value = compressedSize.value == 0xFFFFFFFFL ? input.readLongLe() : 0L;
            offset.value = offset.value == 0xFFFFFFFFL ? input.readLongLe() : 0L;
        } catch (IOException e) {
            throw ZipFieldReader.<RuntimeException>sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }
}
