/*
 * Base for objects that map one input to an output. toString prints the simple class name and
 * SpeedCalculator's identity hash.
 */
package unnamed;

public abstract class Transformer {
    public abstract Object transform(Object input);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + SpeedCalculator.identityHash(this);
    }
}
