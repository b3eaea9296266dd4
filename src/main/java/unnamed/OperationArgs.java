package unnamed;

/**
 * The arguments recorded for one change-list operation.
 */
public interface OperationArgs {
    int getInt(int parameter);
}
