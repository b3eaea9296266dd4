package unnamed;

import androidx.compose.animation.core.Easing;

/**
 * An easing curve (androidx.compose.animation.core.Easing); a is transform.
 */
public interface hi extends Easing {
    float a(float fraction);

    @Override
    default float transform(float fraction) {
        return a(fraction);
    }
}
