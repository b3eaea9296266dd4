package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Material 3 theme pieces of HudTheme: its colour scheme is the dark scheme with the HUD colours.

/** The dark scheme the HUD colours go into (Material 3's darkColorScheme()). */
class SchemeSpec(@JvmField val scheme: ColorScheme)

object SchemeSpecs {
    @JvmField val BASE = SchemeSpec(darkColorScheme())
}

/** The dark scheme's colours, packed as HudTheme holds colours. */
object SchemeTokens {
    @JvmField val onPrimary: Long = SchemeSpecs.BASE.scheme.onPrimary.value.toLong()
    @JvmField val primaryContainer: Long = SchemeSpecs.BASE.scheme.primaryContainer.value.toLong()
    @JvmField val onPrimaryContainer: Long = SchemeSpecs.BASE.scheme.onPrimaryContainer.value.toLong()
    @JvmField val inversePrimary: Long = SchemeSpecs.BASE.scheme.inversePrimary.value.toLong()
    @JvmField val onSecondary: Long = SchemeSpecs.BASE.scheme.onSecondary.value.toLong()
    @JvmField val secondaryContainer: Long = SchemeSpecs.BASE.scheme.secondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer: Long = SchemeSpecs.BASE.scheme.onSecondaryContainer.value.toLong()
    @JvmField val tertiary: Long = SchemeSpecs.BASE.scheme.tertiary.value.toLong()
    @JvmField val onTertiary: Long = SchemeSpecs.BASE.scheme.onTertiary.value.toLong()
    @JvmField val tertiaryContainer: Long = SchemeSpecs.BASE.scheme.tertiaryContainer.value.toLong()
    @JvmField val onTertiaryContainer: Long = SchemeSpecs.BASE.scheme.onTertiaryContainer.value.toLong()
    @JvmField val surfaceVariant: Long = SchemeSpecs.BASE.scheme.surfaceVariant.value.toLong()
    @JvmField val onSurfaceVariant: Long = SchemeSpecs.BASE.scheme.onSurfaceVariant.value.toLong()
    @JvmField val inverseSurface: Long = SchemeSpecs.BASE.scheme.inverseSurface.value.toLong()
    @JvmField val inverseOnSurface: Long = SchemeSpecs.BASE.scheme.inverseOnSurface.value.toLong()
    @JvmField val onError: Long = SchemeSpecs.BASE.scheme.onError.value.toLong()
    @JvmField val errorContainer: Long = SchemeSpecs.BASE.scheme.errorContainer.value.toLong()
    @JvmField val onErrorContainer: Long = SchemeSpecs.BASE.scheme.onErrorContainer.value.toLong()
    @JvmField val outline: Long = SchemeSpecs.BASE.scheme.outline.value.toLong()
    @JvmField val outlineVariant: Long = SchemeSpecs.BASE.scheme.outlineVariant.value.toLong()
    @JvmField val scrim: Long = SchemeSpecs.BASE.scheme.scrim.value.toLong()
    @JvmField val surfaceBright: Long = SchemeSpecs.BASE.scheme.surfaceBright.value.toLong()
    @JvmField val surfaceContainerHigh: Long = SchemeSpecs.BASE.scheme.surfaceContainerHigh.value.toLong()
    @JvmField val surfaceContainerHighest: Long = SchemeSpecs.BASE.scheme.surfaceContainerHighest.value.toLong()
    @JvmField val surfaceContainerLow: Long = SchemeSpecs.BASE.scheme.surfaceContainerLow.value.toLong()
    @JvmField val surfaceContainerLowest: Long = SchemeSpecs.BASE.scheme.surfaceContainerLowest.value.toLong()
    @JvmField val surfaceDim: Long = SchemeSpecs.BASE.scheme.surfaceDim.value.toLong()
    @JvmField val surfaceContainer: Long = SchemeSpecs.BASE.scheme.surfaceContainer.value.toLong()
}

/** A Material 3 ColorScheme from packed colours, in ColorScheme's constructor order. */
class ColorPalette(vararg c: Long) {
    @JvmField
    val scheme = ColorScheme(
        colorOf(c[0]),
        colorOf(c[1]),
        colorOf(c[2]),
        colorOf(c[3]),
        colorOf(c[4]),
        colorOf(c[5]),
        colorOf(c[6]),
        colorOf(c[7]),
        colorOf(c[8]),
        colorOf(c[9]),
        colorOf(c[10]),
        colorOf(c[11]),
        colorOf(c[12]),
        colorOf(c[13]),
        colorOf(c[14]),
        colorOf(c[15]),
        colorOf(c[16]),
        colorOf(c[17]),
        colorOf(c[18]),
        colorOf(c[19]),
        colorOf(c[20]),
        colorOf(c[21]),
        colorOf(c[22]),
        colorOf(c[23]),
        colorOf(c[24]),
        colorOf(c[25]),
        colorOf(c[26]),
        colorOf(c[27]),
        colorOf(c[28]),
        colorOf(c[29]),
        colorOf(c[30]),
        colorOf(c[31]),
        colorOf(c[32]),
        colorOf(c[33]),
        colorOf(c[34]),
        colorOf(c[35]),
    )
}

/** MaterialTheme with the palette; shapes and typography stay the theme's when null. */
object ThemeProvider {
    @JvmStatic
    @Composable
    fun provide(colorScheme: ColorPalette, shapes: Shapes?, typography: Typography?) {
        MaterialTheme(colorScheme.scheme, shapes ?: MaterialTheme.shapes, typography ?: MaterialTheme.typography) {}
    }
}
