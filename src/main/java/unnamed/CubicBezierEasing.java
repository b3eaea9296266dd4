/*
 * Builds, once at class load, a 101-entry table from evenly spaced inputs to eased outputs, then
 * reads it by linear interpolation. For each input the static block finds by bisection the
 * parameter at which the first cubic equals the input, then stores a second cubic at that
 * parameter. evaluate is the only reader and returns both the interpolated value and the local
 * slope.
 */
package unnamed;

/**
 * Lookup table of a fixed cubic-bezier curve, sampled at 101 evenly spaced
 * positions by bisection, and linear interpolation over it.
 */
public abstract class CubicBezierEasing {
    public static final float[] TABLE = new float[101];

    static {
        float[] table = new float[101];
        // lo is not reset per entry: the first cubic rises with its parameter, so each later
        // input's parameter lies at or above the previous one and the search can start there.
        float lo = 0f;
        float yLo = 0f;
        for (int i = 0; i < 100; i++) {
            float time = (float) i / 100;
            float upper = 1f;
            float middle = 0f;
            while (true) {
                middle = lo + (upper - lo) / 2f;
                float oneMinus = 1f - middle;
                float basis = (3f * middle) * oneMinus;
                float term = middle * middle * middle;
                float bezier = term
                        + ((middle * 0.35000002f + oneMinus * 0.175f) * basis);
                if (Math.abs(bezier - time) < 1.0E-5d) {
                    break;
                }
                if (bezier > time) {
                    upper = middle;
                } else {
                    lo = middle;
                }
            }
            float oneMinus0 = 1f - middle;
            float basis0 = (3f * middle) * oneMinus0;
            TABLE[i] = (middle * middle * middle)
                    + ((oneMinus0 * 0.5f + middle) * basis0);

            float bUpper = 1f;
            float bMiddle = 0f;
            while (true) {
                bMiddle = yLo + (bUpper - yLo) / 2f;
                float bOneMinus = 1f - bMiddle;
                float bBasis = (3f * bMiddle) * bOneMinus;
                float bTerm = bMiddle * bMiddle * bMiddle;
                float derivative = bTerm
                        + ((bOneMinus * 0.5f + bMiddle) * bBasis);
                if (Math.abs(derivative - time) < 1.0E-5d) {
                    break;
                }
                if (derivative > time) {
                    bUpper = bMiddle;
                } else {
                    yLo = bMiddle;
                }
            }
            float bOneMinus = 1f - bMiddle;
            float bBasis = (3f * bMiddle) * bOneMinus;
            table[i] =
                    (bMiddle * bMiddle * bMiddle)
                    + ((bMiddle * 0.35000002f + bOneMinus * 0.175f) * bBasis);
        }
        table[100] = 1f;
        TABLE[100] = 1f;
    }

    /**
     * Interpolates the table linearly at x, clamped to [0, 1].
     * Returns the value and the slope of the segment it falls in.
     */
    public static ValueAndSlope evaluate(float x) {
        float clampedX = Divider.clamp(x, 0f, 1f);
        int lower = 100;
        // Example: x = 0.255 gives idx 25, slope (TABLE[26] - TABLE[25]) / 0.01 and value
        // TABLE[25] + 0.005 * slope. x = 1 gives idx 100, which skips the branch and returns value
        // 1 with slope 0, matching TABLE[100].
        int idx = (int) (lower * clampedX);
        float a = 0f;
        float b = 1f;
        if (idx < 100) {
            int next = idx + 1;
            a = (TABLE[next] - TABLE[idx]) / (next / 100f - idx / 100f);
            b = ((clampedX - idx / 100f) * a) + TABLE[idx];
        }
        return new ValueAndSlope(b, a);
    }
}
