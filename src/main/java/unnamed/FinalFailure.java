/*
 * A data-store state holding a non-null exception; it passes the largest int value to the parent
 * constructor.
 */
package unnamed;

public final class FinalFailure extends DataStoreState {
    public final Throwable finalException;

    public FinalFailure(Throwable finalException) {
        super(Integer.MAX_VALUE);
        Checks.notNullParam(finalException, "finalException");
        this.finalException = finalException;
    }
}
