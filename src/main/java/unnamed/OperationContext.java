package unnamed;

/**
 * What a recorded change is applied with besides the applier and the slots; the files call none of
 * its members.
 */
public interface OperationContext {
}
