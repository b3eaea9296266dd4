/*
 * FloatMapper that returns each input unchanged, NaN and infinities included.
 */
package unnamed;

public final class IdentityFloatMapper implements FloatMapper
{
    @Override
    public final float map(final float n) {
        return n;
    }
}
