package unnamed;

/**
 * An immutable sequence of bytes (protobuf ByteString).
 */
public abstract class ByteChunk {
}
