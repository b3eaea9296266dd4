package unnamed;

/** A long a lambda writes into (kotlin.jvm.internal.Ref.LongRef). */
public final class LongHolder {
    public long value;
}
