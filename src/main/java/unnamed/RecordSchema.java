package unnamed;

/**
 * How one record type is sized and written (protobuf Schema).
 */
public interface RecordSchema {
}
