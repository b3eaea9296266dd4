/*
 * Serializable, mutable holder of one double whose text form is the plain value.
 */
package unnamed;

import java.io.Serializable;

public final class BoxedDouble implements Serializable {
    public double value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
