/*
 * Holds the app's fixed colour constants, built once in a static initializer, and aliases several
 * of them as role colours. It also assembles a single ColorPalette from a mix of these colours and
 * SchemeTokens values. HudThemeContent provides that palette under the ThemeLocals.COLOR_SCHEME
 * key through ThemeProvider.provide. It runs inside a restart group, so the runtime can re-run it
 * later with the original flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class HudTheme {
    /**
     * Each base colour holds what LimitRejectedException.color returns for its literal in the
     * static block; the other fields and the palette reuse these results rather than the literals.
     */
    public static final long black;
    public static final long white;
    public static final long silver;
    public static final long steel;
    public static final long slate;
    public static final long gray;
    public static final long lightGray;
    public static final long darkGray;
    public static final long charcoal;
    public static final long jet;
    public static final long accentRed;
    public static final long coral;
    public static final long accentBlue;
    public static final long mint;
    public static final long navy;
    // The track list's and update prompt's colours.
    public static final long textColor;
    /**
     * secondaryColor and arrowColor share steel's value, buttonColor takes charcoal's and
     * buttonContentColor takes silver's.
     */
    public static final long secondaryColor;
    public static final long buttonColor;
    public static final long buttonContentColor;
    public static final long arrowColor;
    /**
     * Assigned once in the static block; HudThemeContent passes this same instance on every
     * composition.
     */
    public static final ColorPalette colorScheme;

    static {
        long color = LimitRejectedException.color(4278190080L);
        black = color;
        long color2 = LimitRejectedException.color(4294309365L);
        white = color2;
        long color3 = LimitRejectedException.color(4288323750L);
        silver = color3;
        long color4 = LimitRejectedException.color(4286218119L);
        steel = color4;
        long color5 = LimitRejectedException.color(4283059538L);
        slate = color5;
        long color6 = LimitRejectedException.color(4284441448L);
        gray = color6;
        long color7 = LimitRejectedException.color(4282006850L);
        lightGray = color7;
        long color8 = LimitRejectedException.color(4280690732L);
        darkGray = color8;
        long color9 = LimitRejectedException.color(4280032802L);
        charcoal = color9;
        long color10 = LimitRejectedException.color(4278248058L);
        jet = color10;
        long color11 = LimitRejectedException.color(4294917542L);
        accentRed = color11;
        long color12 = LimitRejectedException.color(4294919750L);
        coral = color12;
        long color13 = LimitRejectedException.color(4278232063L);
        accentBlue = color13;
        long color14 = LimitRejectedException.color(4287270808L);
        mint = color14;
        long color15 = LimitRejectedException.color(4279050006L);
        navy = color15;
        // The aliases copy primitive longs, so they stay equal to the base colours they were taken
        // from.
        textColor = color2;
        secondaryColor = color4;
        buttonColor = color9;
        buttonContentColor = color3;
        arrowColor = color4;
        SchemeSpec baseScheme = SchemeSpecs.BASE;
        long onPrimary = SchemeTokens.onPrimary;
        long primaryContainer = SchemeTokens.primaryContainer;
        long onPrimaryContainer = SchemeTokens.onPrimaryContainer;
        long inversePrimary = SchemeTokens.inversePrimary;
        long onSecondary = SchemeTokens.onSecondary;
        long secondaryContainer = SchemeTokens.secondaryContainer;
        long onSecondaryContainer = SchemeTokens.onSecondaryContainer;
        long tertiary = SchemeTokens.tertiary;
        long onTertiary = SchemeTokens.onTertiary;
        long tertiaryContainer = SchemeTokens.tertiaryContainer;
        long onTertiaryContainer = SchemeTokens.onTertiaryContainer;
        long surfaceVariant = SchemeTokens.surfaceVariant;
        long onSurfaceVariant = SchemeTokens.onSurfaceVariant;
        long inverseSurface = SchemeTokens.inverseSurface;
        long inverseOnSurface = SchemeTokens.inverseOnSurface;
        long onError = SchemeTokens.onError;
        long errorContainer = SchemeTokens.errorContainer;
        long onErrorContainer = SchemeTokens.onErrorContainer;
        long outline = SchemeTokens.outline;
        long outlineVariant = SchemeTokens.outlineVariant;
        long scrim = SchemeTokens.scrim;
        long surfaceBright = SchemeTokens.surfaceBright;
        long surfaceContainerHigh = SchemeTokens.surfaceContainerHigh;
        long surfaceContainerHighest = SchemeTokens.surfaceContainerHighest;
        long surfaceContainerLow = SchemeTokens.surfaceContainerLow;
        long surfaceContainerLowest = SchemeTokens.surfaceContainerLowest;
        long surfaceDim = SchemeTokens.surfaceDim;
        long surfaceContainer = SchemeTokens.surfaceContainer;
        // Argument positions decide each colour's role: jet fills slots 1 and 20, accentRed slot
        // 6, black and white alternate through slots 14 to 17, and coral fills slot 23. The
        // remaining slots of the 36 come from SchemeTokens.
        colorScheme = new ColorPalette(color10, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, color11, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, color, color2, color, color2, surfaceVariant, onSurfaceVariant, color10, inverseSurface, inverseOnSurface, color12, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim);
    }

    public static final void HudThemeContent(int i, Composer composer) {
        LocalKey COMPOSITION_LOCAL_COLOR_SCHEME = ThemeLocals.COLOR_SCHEME;
        // The fixed key matches this call site across compositions; both paths below reach
        // endRestartGroup, which closes the group.
        composer.startRestartGroup(-183934271);
        int i2;
        // With neither bit of 6 set by the caller, records 4 when COLOR_SCHEME changed and 2 when
        // it did not.
        if ((i & 6) == 0) {
            i2 = (composer.changed(COMPOSITION_LOCAL_COLOR_SCHEME) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // E.g. incoming 0 with an unchanged key gives 2, and 2&3 = 2, so it skips when allowed; a
        // changed key gives 4, and 4&3 = 0, so the palette is provided again.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            // Shifts the change bits up by 9, masks them with 7168 and ORs in 6; e.g. i2 = 4 gives
            // 4<<9 = 2048, 2048&7168 = 2048, and 2048|6 = 2054.
            ThemeProvider.provide(colorScheme, null, null, COMPOSITION_LOCAL_COLOR_SCHEME.content, composer, ((i2 << 9) & 7168) | 6);
        } else {
            composer.skipToGroupEnd();
        }
        // Lets the runtime re-run this content with the same flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the caller's i rather than i2, so a re-run recomputes the change bits from
            // scratch.
            scope.updateScope(new HudThemeRestart(i));
        }
    }
}
