package unnamed;

/**
 * Gives two Color2 constants role names for callers to refer to.
 */
public abstract class ThemeColors {
    public static final Color2 primaryColor = Color2.i;
    public static final Color2 secondaryColor = Color2.h;
}
