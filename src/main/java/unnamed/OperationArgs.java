package unnamed;

/**
 * The arguments recorded for one change-list operation.
 */
public interface OperationArgs {
    int getInt(int parameter);

    /** getInt as RemoveIndexCountOp names it. */
    default int intAt(int parameter) {
        return getInt(parameter);
    }
}
