package unnamed;

import androidx.compose.animation.core.VectorizedTweenSpec;

/**
 * A vectorized tween (androidx.compose.animation.core.VectorizedTweenSpec) of the given duration,
 * delay and easing.
 */
public final class VectorizedTween implements VectorizedDurationBasedAnimationSpec {
    public final VectorizedTweenSpec spec;

    public VectorizedTween(int durationMillis, int delayMillis, hi easing) {
        this.spec = new VectorizedTweenSpec(durationMillis, delayMillis, easing);
    }
}
