package unnamed;

/** String building as the files call it. */
public final class Texts {
    private Texts() {
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
