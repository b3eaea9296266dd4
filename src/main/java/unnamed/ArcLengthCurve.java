/*
 * Models one segment of a two-dimensional path over the progress interval left to right, either as
 * a straight line or as a quarter ellipse between (top, bottom) and (endX, endY). The constructor
 * builds a 101-entry table that maps a fraction of the interval to a fraction of the quarter-turn
 * angle, so equal steps of progress cover equal arc length. setProgress turns a progress value
 * into a stored sine and cosine. getDeltaX and getDeltaY read those values to give a tangent
 * vector whose length is the speed in scale, so setProgress must run first.
 */
package unnamed;

import java.util.Arrays;

public final class ArcLengthCurve {
    public float cosValue;
    public final float left;
    public final float[] lookup;
    public final boolean reversed;
    public final boolean linear;
    public final float totalLength;
    public float sinValue;
    public static float[] table = null;
    public final float scale;
    public final float invRange;
    public final float scaleX;
    public final float scaleY;
    public final float originX;
    public final float originY;
    public final float endX;
    public final float endY;
    public final float right;
    public final float bottom;
    public final float top;

    public ArcLengthCurve(int mode, float left, float right, float top, float bottom, float endX, float endY) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.endX = endX;
        this.endY = endY;
        float dx = endX - top;
        float dy = endY - bottom;
        boolean isReversed = false;
        // Mode 1 always reverses; mode 4 reverses only when the y change is positive, and mode 5
        // only when it is negative. Reversal swaps which corner is the ellipse centre and measures
        // progress back from right.
        if (mode == 1 || (mode == 4 ? dy > 0.0f : mode == 5 && dy < 0.0f)) {
            isReversed = true;
        }
        this.reversed = isReversed;
        this.invRange = 1 / (right - left);
        // Mode 3, or a change below 0.001 on either axis, gives a straight segment; otherwise both
        // changes are nonzero, so the arc length divided by below cannot be zero.
        boolean isLinear = 3 == mode || Math.abs(dx) < 0.001f || Math.abs(dy) < 0.001f;
        this.linear = isLinear;
        if (isLinear) {
            float length = (float) Math.hypot(dy, dx);
            this.totalLength = length;
            this.scale = length * this.invRange;
            // In the straight case originX and originY hold the change per unit of progress rather
            // than a point, and scaleX and scaleY are NaN.
            this.originX = dx / (right - left);
            this.originY = dy / (right - left);
            this.lookup = new float[101];
            this.scaleX = Float.NaN;
            this.scaleY = Float.NaN;
            return;
        }
        this.lookup = new float[101];
        this.scaleX = (isReversed ? -1 : 1) * dx;
        this.scaleY = dy * (isReversed ? 1 : -1);
        this.originX = isReversed ? endX : top;
        this.originY = isReversed ? bottom : endY;
        float height = bottom - endY;
        // Accumulate the arc length of a quarter ellipse into the shared table.
        int length = SizeSpec.getCachedFloatArray().length;
        float arcLength = 0.0f;
        float prevX = 0.0f;
        float prevY = 0.0f;
        // Each step adds the chord between points at consecutive angles from 0 to 90 degrees, so
        // the entries grow and the table stays sorted for the binary search below.
        for (int step = 0; step < length; step++) {
            double angle = (float) Math.toRadians((step * 90.0d) / (SizeSpec.getCachedFloatArray().length - 1));
            float sin = (float) Math.sin(angle);
            float cos = (float) Math.cos(angle);
            float x = sin * dx;
            float y = cos * height;
            if (step > 0) {
                arcLength += (float) Math.hypot(x - prevX, y - prevY);
                SizeSpec.getCachedFloatArray()[step] = arcLength;
            }
            prevX = x;
            prevY = y;
        }
        this.totalLength = arcLength;
        // Dividing by the total makes the last entry exactly 1, which is the largest fraction
        // searched for below.
        int length2 = SizeSpec.getCachedFloatArray().length;
        for (int step = 0; step < length2; step++) {
            SizeSpec.getCachedFloatArray()[step] /= arcLength;
        }
        // Invert the normalized arc length table into evenly spaced samples.
        float[] samples = this.lookup;
        int length3 = samples.length;
        for (int index = 0; index < length3; index++) {
            float fraction = (float) index / (samples.length - 1);
            float[] arcTable = SizeSpec.getCachedFloatArray();
            int found = Arrays.binarySearch(arcTable, 0, arcTable.length, fraction);
            // An exact hit gives the table position directly; otherwise the insertion point ip is
            // -found - 1, and the value is interpolated between entries ip - 1 and ip. For
            // example, fraction 0.5 between entries 10 and 11 at 0.45 and 0.55 gives (10 + 0.5)
            // over the last table index.
            if (found >= 0) {
                samples[index] = (float) found / (SizeSpec.getCachedFloatArray().length - 1);
            } else if (found == -1) {
                samples[index] = 0.0f;
            } else {
                int insertion = -found;
                int lower = insertion - 2;
                samples[index] = (((fraction - SizeSpec.getCachedFloatArray()[lower]) / (SizeSpec.getCachedFloatArray()[insertion - 1] - SizeSpec.getCachedFloatArray()[lower])) + lower) / (SizeSpec.getCachedFloatArray().length - 1);
            }
        }
        // Arc length per unit of progress, the speed the getters scale to.
        this.scale = arcLength * this.invRange;
    }

    public final float getDeltaX() {
        // Scaling the tangent by scale over its own length gives a vector whose length equals
        // scale; reversed flips the sign.
        float length = (float) Math.hypot(this.scaleX * this.cosValue, (-this.scaleY) * this.sinValue);
        float f = this.scale / length;
        return this.reversed ? (-this.scaleX) * this.cosValue * f : this.scaleX * this.cosValue * f;
    }

    public final float getDeltaY() {
        float length = (float) Math.hypot(this.scaleX * this.cosValue, (-this.scaleY) * this.sinValue);
        float f = this.scale / length;
        return this.reversed ? this.scaleY * this.sinValue * f : (-this.scaleY) * this.sinValue * f;
    }

    public final void setProgress(float progress) {
        // Outside the open range 0 to 1 the angle fraction clamps to 0 or 1. Inside it, fraction
        // 0.255 gives position 25.5, so the result lies halfway between lookup[25] and lookup[26];
        // index stays at most 99 because fraction is below 1.
        float fraction = (this.reversed ? this.right - progress : progress - this.left) * this.invRange;
        boolean outside = (fraction <= 0.0f) | (fraction >= 1.0f);
        float[] samples = this.lookup;
        float f = 1.0f;
        if (!outside) {
            float position = fraction * (samples.length - 1);
            int index = (int) position;
            float start = samples[index];
            f = ((samples[index + 1] - start) * (position - index)) + start;
        } else if (fraction <= 0.0f) {
            f = 0.0f;
        }
        // 1.5707964 is pi over two, so f from 0 to 1 sweeps a quarter turn.
        double d = f * 1.5707964f;
        this.sinValue = (float) Math.sin(d);
        this.cosValue = (float) Math.cos(d);
    }
}
