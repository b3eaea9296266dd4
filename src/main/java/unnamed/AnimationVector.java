package unnamed;

/**
 * An animation vector (androidx.compose.animation.core.AnimationVector).
 */
public abstract class AnimationVector {
}
