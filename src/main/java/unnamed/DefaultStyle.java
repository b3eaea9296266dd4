/*
 * Exposes Style.DEFAULT as a shared static constant.
 */
package unnamed;

public abstract class DefaultStyle {
    public static final Style defaultStyle = Style.DEFAULT;
}
