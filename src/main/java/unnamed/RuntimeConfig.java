package unnamed;

/**
 * The app's runtime mode flag; reading it runs the class's initialization.
 */
public final class RuntimeConfig {
    public static int mode;
}
