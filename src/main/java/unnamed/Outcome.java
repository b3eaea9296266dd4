/*
 * Serializable wrapper around a result value, where a Result.Failure marks failure and any other
 * value marks success. Equality and hash follow the wrapped value, with null hashing to 0.
 * toString shows Success(value) or the failure's own text, and exceptionOf gives the failure's
 * exception or null.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Result.Failure;

public final class Outcome implements Serializable {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Outcome) && Checks.equal(this.value, ((Outcome) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        return "Success(" + obj + ")";
    }

    public static final Throwable exceptionOf(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}
