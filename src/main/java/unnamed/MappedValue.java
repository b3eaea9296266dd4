package unnamed;

/**
 * What a ValueMapper maps to; the files call none of its members.
 */
public interface MappedValue {
}
