package unnamed;

/**
 * One of the four values a Quad holds; the files call none of its members.
 */
public interface QuadValue {
}
