/*
 * Builds the HUD's Material 3 theme from colours kept as packed Compose Color longs.
 * LimitRejectedException.color and SchemeTokens turn colours into those longs, ColorPalette turns
 * 36 of them back into a ColorScheme through c, and ThemeProvider.provide wraps content in
 * MaterialTheme with that scheme. SchemeTokens reads the Material dark defaults from
 * SchemeSpecs.BASE when it is first touched. The longs must stay packed values throughout, because
 * c reads any long, including a raw ARGB one, as a packed colour.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/** Compose's Color(argb) as the packed long the theme stores. */
object LimitRejectedException {
    /**
     * For an sRGB ARGB input, the packed value holds the ARGB bits in its upper 32 bits. So
     * color(0xFFFF0000L) gives 0xFFFF000000000000L, which is negative as a Long, and c turns it
     * back into the same colour.
     */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()
}

/** A base Material colour scheme. */
class SchemeSpec(@JvmField val scheme: ColorScheme)

object SchemeSpecs {
    /**
     * Built once, when SchemeSpecs is first used. darkColorScheme() with no arguments needs no
     * composition, so a plain field can hold it.
     */
    @JvmField
    val BASE = SchemeSpec(darkColorScheme())
}

/** Material 3's dark scheme colours, as packed longs, for the roles the HUD theme doesn't set. */
object SchemeTokens {
    /**
     * Reading this during SchemeTokens' initialisation makes SchemeSpecs initialise first, and
     * every token below is fixed from then on.
     */
    private val dark = SchemeSpecs.BASE.scheme
    /**
     * These 28 tokens cover every ColorPalette role except primary, secondary, background,
     * onBackground, surface, onSurface, surfaceTint and error, which callers must supply
     * themselves.
     */
    @JvmField val onPrimary = dark.onPrimary.value.toLong()
    @JvmField val primaryContainer = dark.primaryContainer.value.toLong()
    @JvmField val onPrimaryContainer = dark.onPrimaryContainer.value.toLong()
    @JvmField val inversePrimary = dark.inversePrimary.value.toLong()
    @JvmField val onSecondary = dark.onSecondary.value.toLong()
    @JvmField val secondaryContainer = dark.secondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer = dark.onSecondaryContainer.value.toLong()
    @JvmField val tertiary = dark.tertiary.value.toLong()
    @JvmField val onTertiary = dark.onTertiary.value.toLong()
    @JvmField val tertiaryContainer = dark.tertiaryContainer.value.toLong()
    @JvmField val onTertiaryContainer = dark.onTertiaryContainer.value.toLong()
    @JvmField val surfaceVariant = dark.surfaceVariant.value.toLong()
    @JvmField val onSurfaceVariant = dark.onSurfaceVariant.value.toLong()
    @JvmField val inverseSurface = dark.inverseSurface.value.toLong()
    @JvmField val inverseOnSurface = dark.inverseOnSurface.value.toLong()
    @JvmField val onError = dark.onError.value.toLong()
    @JvmField val errorContainer = dark.errorContainer.value.toLong()
    @JvmField val onErrorContainer = dark.onErrorContainer.value.toLong()
    @JvmField val outline = dark.outline.value.toLong()
    @JvmField val outlineVariant = dark.outlineVariant.value.toLong()
    @JvmField val scrim = dark.scrim.value.toLong()
    @JvmField val surfaceBright = dark.surfaceBright.value.toLong()
    @JvmField val surfaceContainerHigh = dark.surfaceContainerHigh.value.toLong()
    @JvmField val surfaceContainerHighest = dark.surfaceContainerHighest.value.toLong()
    @JvmField val surfaceContainerLow = dark.surfaceContainerLow.value.toLong()
    @JvmField val surfaceContainerLowest = dark.surfaceContainerLowest.value.toLong()
    @JvmField val surfaceDim = dark.surfaceDim.value.toLong()
    /**
     * Listed last here, but ColorPalette takes it between surfaceBright and surfaceContainerHigh,
     * so a positional call must follow the constructor's order, not this list.
     */
    @JvmField val surfaceContainer = dark.surfaceContainer.value.toLong()
}

/**
 * Reads a packed value back into a Color with its colour space intact, the inverse of the
 * .value.toLong() used above.
 */
private fun c(value: Long) = Color(value.toULong())

/** Material 3's ColorScheme from packed colours, in ColorScheme's constructor order. */
class ColorPalette(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
    secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
    tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
    surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long,
    onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long,
    surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long,
    surfaceDim: Long,
) {
    // Every argument is a Color, so two swapped positions still compile and silently exchange
    // roles. The scheme is built once per ColorPalette.
    @JvmField
    val scheme = ColorScheme(
        c(primary), c(onPrimary), c(primaryContainer), c(onPrimaryContainer), c(inversePrimary),
        c(secondary), c(onSecondary), c(secondaryContainer), c(onSecondaryContainer),
        c(tertiary), c(onTertiary), c(tertiaryContainer), c(onTertiaryContainer),
        c(background), c(onBackground), c(surface), c(onSurface), c(surfaceVariant), c(onSurfaceVariant),
        c(surfaceTint), c(inverseSurface), c(inverseOnSurface), c(error), c(onError), c(errorContainer),
        c(onErrorContainer), c(outline), c(outlineVariant), c(scrim), c(surfaceBright), c(surfaceContainer),
        c(surfaceContainerHigh), c(surfaceContainerHighest), c(surfaceContainerLow), c(surfaceContainerLowest),
        c(surfaceDim),
    )
}

/** The content that HudTheme.HudThemeContent wraps in the theme. */
class LocalKey(@JvmField val content: @Composable () -> Unit)

/**
 * Material 3's MaterialTheme with the HUD palette (what HudTheme.HudThemeContent provides) around
 * content; text with no colour of its own takes the palette's onBackground.
 */
object ThemeProvider {
    @Composable
    @JvmStatic
    fun provide(palette: ColorPalette, shapes: Shapes?, typography: Typography?, content: @Composable () -> Unit) {
        // A null shapes or typography falls back to the value of the enclosing MaterialTheme, or
        // to Material's defaults when no theme encloses this call.
        MaterialTheme(palette.scheme, shapes ?: MaterialTheme.shapes, typography ?: MaterialTheme.typography) {
            // Provided inside MaterialTheme's content lambda, so content sees this content colour
            // over any set outside this call.
            CompositionLocalProvider(LocalContentColor provides palette.scheme.onBackground, content)
        }
    }
}
