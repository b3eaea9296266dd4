/*
 * A byte array held together with four integer fields: data offset, data size, decoder and data
 * count. It provides equals, hashCode and a labelled debug string. Nothing here reads or decodes
 * the bytes themselves.
 */
package unnamed;

import java.util.Arrays;

public final class EncodedBytes {
    public final byte[] bytes;
    public final int dataOffset;
    public final int dataSize;
    public final int decoder;
    public final int dataCount;

    /**
     * The array comes last, after the four ints, and is stored without copying, so later writes by
     * the caller through their reference show up here.
     */
    public EncodedBytes(int dataOffset, int dataSize, int decoder, int dataCount, byte[] bytes) {
        this.bytes = bytes;
        this.dataOffset = dataOffset;
        this.dataSize = dataSize;
        this.decoder = decoder;
        this.dataCount = dataCount;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EncodedBytes)) {
            return false;
        }
        EncodedBytes encoded = (EncodedBytes) o;
        if (!this.bytes.equals(encoded.bytes)
                || this.dataOffset != encoded.dataOffset
                || this.dataSize != encoded.dataSize
                || this.decoder != encoded.decoder
                || this.dataCount != encoded.dataCount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = Arrays.hashCode(this.bytes);
        // Starts from the array's content hash times 31, then folds in dataOffset, dataSize and
        // decoder in that order through HashUtils.combineInt with factor 31, and finally adds the
        // hash of dataCount.
        int hash = HashUtils.combineInt(this.dataOffset, i * 31, 31);
        int hash2 = HashUtils.combineInt(this.dataSize, hash, 31);
        int hash3 = HashUtils.combineInt(this.decoder, hash2, 31);
        return Integer.hashCode(this.dataCount) + hash3;
    }

    public String toString() {
        // Arrays.toString prints the elements, e.g. [1, 2], rather than the array's identity; the
        // labels that follow are shortened forms of the field names.
        String bytesText = Arrays.toString(this.bytes);
        StringBuilder sb = new StringBuilder();
        sb.append("Encoded(bytes=");
        sb.append(bytesText);
        sb.append(", dtA=");
        sb.append(this.dataOffset);
        sb.append(", dtSize=");
        sb.append(this.dataSize);
        sb.append(", dec=");
        sb.append(this.decoder);
        sb.append(", nData=");
        sb.append(this.dataCount);
        sb.append(")");
        return sb.toString();
    }
}
