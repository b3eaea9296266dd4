package unnamed;

public final class CallbackException extends RuntimeException {
    public final int callbackId;
    public final Throwable cause;

    public CallbackException(int callbackId, Throwable cause) {
        super(cause);
        HashUtils.checkValid("callbackName", callbackId);
        this.callbackId = callbackId;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        // Returns the stored field, which holds the same Throwable that was passed to super.
        return this.cause;
    }
}
