package unnamed;

/**
 * The Unit value: the result of a function that returns nothing.
 */
public final class uU {
    public static final uU a = new uU();

    private uU() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
