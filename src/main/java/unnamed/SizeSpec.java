package unnamed;

public final class SizeSpec {
    /** The gap of a spacedBy arrangement, in dp (0 for the table holder). */
    public final float space;

    private SizeSpec() {
        this.space = 0;
    }

    /** Arrangement.spacedBy(space.dp), as the session files build it. */
    public SizeSpec(float space) {
        this.space = space;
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
