/*
 * A cache key wrapping a font handle. Equality depends only on the font as compared by
 * Check.equal, the hash is the font's hash times 31, and toString shows a null loader key. A null
 * font makes hashCode throw NullPointerException.
 */
package unnamed;

public final class FontCacheKey {
    public final FontHandle font;

    public FontCacheKey(FontHandle fontHandle) {
        this.font = fontHandle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontCacheKey)) {
            return false;
        }
        FontCacheKey fontCacheKey = (FontCacheKey) other;
        if (!Check.equal(this.font, fontCacheKey.font)) {
            return false;
        }
        if (!Check.equal(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.font.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Key(font=" + this.font + ", loaderKey=null)";
    }
}
