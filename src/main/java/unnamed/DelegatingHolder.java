/*
 * Holder that keeps a delegate; constructing one also touches HolderDefaults.Companion.
 */
package unnamed;

public final class DelegatingHolder extends Holder {
    public final Delegate delegate;

    public DelegatingHolder(Delegate delegate) {
        this.delegate = delegate;
        HolderDefaults.Companion.getClass();
    }
}
