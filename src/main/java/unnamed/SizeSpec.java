package unnamed;

public final class SizeSpec {
    private SizeSpec() {
    }

    /**
     * The one shared 91-entry arc length table, created on first use (as
     * PolicyHolder.getCachedFloatArray).
     */
    public static float[] getCachedFloatArray() {
        float[] cached = ArcLengthCurve.table;
        if (cached == null) {
            ArcLengthCurve.table = cached = new float[91];
        }
        return cached;
    }
}
