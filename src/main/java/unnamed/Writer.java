package unnamed;

/**
 * Writes encoded record fields (protobuf Writer).
 */
public interface Writer {
}
