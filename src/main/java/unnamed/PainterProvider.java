/*
 * Builds an animated color for a packed color value inside composition. A color animation spec is
 * cached in the composer's remembered slot. It is then passed to AnimatedColorFactory.create
 * together with the shared defaultCanvas spec and the caller's description.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class PainterProvider {
    public static final WeightedSpec defaultCanvas;

    static {
        defaultCanvas = WeightedSpecFactory.weightedSpecOf(0.0F, null, 7);
    }

    public static final AnimatedColor rememberPainter(long packedColor, String description, Composer composer) {
        PackedColor paletteColor = ColorUtils.unpack(packedColor);
        // The color spec is rebuilt only when the unpacked palette color changes or the slot still
        // holds the Composer.Empty sentinel.
        boolean invalidated = composer.changed(paletteColor);
        // changed must be called before rememberedValue, in the same order on every composition,
        // because each call reads the composer's next slot.
        Object localObject = composer.rememberedValue();
        if (invalidated || localObject == Composer.Companion.getEmpty()) {
            PackedColor color = ColorUtils.unpack(packedColor);
            AnimationTiming spec = new AnimationTiming(ColorToVector.INSTANCE, new ColorMapper(5, color));
            composer.updateRememberedValue(spec);
            localObject = spec;
        }
        AnimationTiming colorSpec = (AnimationTiming) localObject;

        ColorUtils tint = new ColorUtils(packedColor);
        return AnimatedColorFactory.create(tint, colorSpec, defaultCanvas, description, null, composer, 0x6000);
    }
}
