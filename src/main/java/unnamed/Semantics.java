package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * A density (Compose ui-unit Density). Implementations give the pixel scale and the font scale.
 */
public interface Semantics extends Density {
    float getScaleX();

    float getScaleY();

    @Override
    default float getDensity() {
        return getScaleX();
    }

    @Override
    default float getFontScale() {
        return getScaleY();
    }
}
