package unnamed;

/** A boolean a lambda writes into (kotlin.jvm.internal.Ref.BooleanRef). */
public final class BooleanHolder {
    public boolean value;
}
