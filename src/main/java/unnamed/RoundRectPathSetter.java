/*
 * Static helpers that add a rounded or plain rectangle to a PathHolder's Path. The holder's RectF
 * and eight-float radii array are created on first use and reused later, so repeated shapes do not
 * allocate; each call adds a contour to the existing path instead of replacing it. The direction
 * comes from HashUtils.ordinalOf(1), mapped to counter-clockwise or clockwise. Both helpers need
 * the argument to be a PathHolder, or the cast throws.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public interface RoundRectPathSetter {
    static void setRoundRectPath(RoundRectPathSetter path, RoundRectSpec roundRect) {
        PathHolder holder = (PathHolder) path;
        if (holder.bounds == null) {
            holder.bounds = new RectF();
        }
        RectF rectF = holder.bounds;
        Checks.notNull(rectF);
        float bottom = roundRect.bottom;
        float top = roundRect.top;
        // The bounds are overwritten in place on every call, so earlier values do not carry over.
        rectF.set(roundRect.left, top, roundRect.right, bottom);
        if (holder.radii == null) {
            holder.radii = new float[8];
        }
        // Radii are stored as x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, the order Path.addRoundRect reads; PackedRadius splits each packed long into
        // its two halves.
        float[] stateRectCorners = holder.radii;
        Checks.notNull(stateRectCorners);
        long topLeft = roundRect.topLeftRadius;
        stateRectCorners[0] = PackedRadius.x(topLeft);
        stateRectCorners[1] = PackedRadius.y(topLeft);
        long topRight = roundRect.topRightRadius;
        stateRectCorners[2] = PackedRadius.x(topRight);
        stateRectCorners[3] = PackedRadius.y(topRight);
        long bottomRight = roundRect.bottomRightRadius;
        stateRectCorners[4] = PackedRadius.x(bottomRight);
        stateRectCorners[5] = PackedRadius.y(bottomRight);
        long bottomLeft = roundRect.bottomLeftRadius;
        stateRectCorners[6] = PackedRadius.x(bottomLeft);
        stateRectCorners[7] = PackedRadius.y(bottomLeft);
        RectF rectF2 = holder.bounds;
        Checks.notNull(rectF2);
        float[] radiiPaddedFloats = holder.radii;
        Checks.notNull(radiiPaddedFloats);
        int direction = HashUtils.ordinalOf(1);
        Path.Direction direction2 = null;
        if (direction == 0) {
            direction2 = Path.Direction.CCW;
        } else if (direction == 1) {
            direction2 = Path.Direction.CW;
        } else {
            // Any ordinal other than 0 or 1 is rejected before the path is touched.
            throw new UnexpectedStateException();
        }
        holder.path.addRoundRect(rectF2, radiiPaddedFloats, direction2);
    }

    static void setRectPath(RoundRectPathSetter path, RectSpec rect) {
        PathHolder holder = (PathHolder) path;
        float left = rect.left;
        // All four edges must be non-NaN. The check runs before the holder is touched, so a
        // rejected rectangle leaves the bounds and the path unchanged.
        if (!Float.isNaN(left)) {
            float top = rect.top;
            if (!Float.isNaN(top)) {
                float right = rect.right;
                if (!Float.isNaN(right)) {
                    float bottom = rect.bottom;
                    if (!Float.isNaN(bottom)) {
                        if (holder.bounds == null) {
                            holder.bounds = new RectF();
                        }
                        RectF rectF = holder.bounds;
                        Checks.notNull(rectF);
                        // The plain rectangle reuses the same bounds but never allocates radii.
                        rectF.set(left, top, right, bottom);
                        RectF rectF2 = holder.bounds;
                        Checks.notNull(rectF2);
                        int direction = HashUtils.ordinalOf(1);
                        Path.Direction direction2 = null;
                        if (direction == 0) {
                            direction2 = Path.Direction.CCW;
                        } else if (direction == 1) {
                            direction2 = Path.Direction.CW;
                        } else {
                            throw new UnexpectedStateException();
                        }
                        holder.path.addRect(rectF2, direction2);
                        return;
                    }
                }
            }
        }
        throw new IllegalStateException("Invalid rectangle, make sure no value is NaN");
    }
}
