/*
 * Immutable bundle of text styling attributes: color, font size and typeface settings, letter
 * spacing, baseline shift, geometric transform, locales, background color, decoration, shadow and
 * draw style. Equality has two halves: hasSameFont compares the font and layout attributes,
 * hasSameDecoration compares color, decoration, shadow and draw style, and equals requires both.
 * merge passes this style plus the other style's unpacked fields to SpanStyleMerger. The flags
 * constructor leads to the long-color constructor, which wraps the color and then calls the
 * constructor that stores the fields.
 */
package unnamed;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextGeometricTransform;

public final class SpanStyle {
    /**
     * Color held as a TimedSample. Its timestamp, source and weight are printed as color, brush
     * and alpha, and all three feed hashCode.
     */
    public final TimedSample color;
    /**
     * Packed text unit, compared with TextUnitUtils.isSameTextUnit rather than ==. letterSpacing
     * is handled the same way.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final FontIncludeMode fontSynthesis;
    public final FontFamily fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final LocaleList localeList;
    /**
     * Packed background color, compared with ColorUtils.colorsEqual.
     */
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;
    /**
     * Always null when the style comes from the flags constructor.
     */
    public final Button drawStyle;

    /**
     * A color of exactly 16 maps to the shared PolicyHolder.policyMode10 instead of a new ColorStyle.
     * Every other value is wrapped.
     */
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontIncludeMode fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, Button drawStyle) {
        this(color != 16L ? new ColorStyle(color) : PolicyHolder.policyMode10, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The color sample is printed as three entries (color, brush and alpha), and platformStyle
        // is always printed as null.
        StringBuilder sb = new StringBuilder("SpanStyle(color=");
        TimedSample timedSample = this.color;
        sb.append((Object) ColorUtils.toColorString(timedSample.getTimestamp()));
        sb.append(", brush=");
        sb.append((Object) timedSample.getSource());
        sb.append(", alpha=");
        sb.append(timedSample.getWeight());
        sb.append(", fontSize=");
        sb.append((Object) TextUnitUtils.textUnitToString(this.fontSize));
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        sb.append(this.fontStyle);
        sb.append(", fontSynthesis=");
        sb.append(this.fontSynthesis);
        sb.append(", fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontFeatureSettings=");
        sb.append(this.fontFeatureSettings);
        sb.append(", letterSpacing=");
        sb.append((Object) TextUnitUtils.textUnitToString(this.letterSpacing));
        sb.append(", baselineShift=");
        sb.append(this.baselineShift);
        sb.append(", textGeometricTransform=");
        sb.append(this.textGeometricTransform);
        sb.append(", localeList=");
        sb.append(this.localeList);
        sb.append(", background=");
        // appendColor writes the background color and then the given label, so the next append
        // writes the text decoration value.
        FloatHashUtils.appendColor(this.background, sb, ", textDecoration=");
        sb.append(this.textDecoration);
        sb.append(", shadow=");
        sb.append(this.shadow);
        sb.append(", platformStyle=null, drawStyle=");
        sb.append(this.drawStyle);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stores every argument as given, with no defaults applied and no checks.
     */
    public SpanStyle(TimedSample color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontIncludeMode fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, Button drawStyle) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.drawStyle = drawStyle;
    }

    /**
     * Bits of defaultFlags from 1 up to 8192 each replace one argument, in parameter order, with
     * its unspecified value or null. For example, defaultFlags = 3 sets bits 1 and 2, so color
     * becomes ColorUtils.UNSPECIFIED and fontSize becomes TextUnitUtils.UNSPECIFIED while every
     * other argument is kept. The final literal null cannot be an int, so the call resolves to the
     * constructor taking a Button drawStyle.
     */
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontIncludeMode fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, int defaultFlags) {
        this((defaultFlags & 1) != 0 ? ColorUtils.UNSPECIFIED : color, (defaultFlags & 2) != 0 ? TextUnitUtils.UNSPECIFIED : fontSize, (defaultFlags & 4) != 0 ? null : fontWeight, (defaultFlags & 8) != 0 ? null : fontStyle, (defaultFlags & 16) != 0 ? null : fontSynthesis, (defaultFlags & 32) != 0 ? null : fontFamily, (defaultFlags & 64) != 0 ? null : fontFeatureSettings, (defaultFlags & 128) != 0 ? TextUnitUtils.UNSPECIFIED : letterSpacing, (defaultFlags & 256) != 0 ? null : baselineShift, (defaultFlags & 512) != 0 ? null : textGeometricTransform, (defaultFlags & 1024) != 0 ? null : localeList, (defaultFlags & 2048) != 0 ? ColorUtils.UNSPECIFIED : background, (defaultFlags & 4096) != 0 ? null : textDecoration, (defaultFlags & 8192) != 0 ? null : shadow, null);
    }

    /**
     * Compares only the font and layout group, and the same reference returns true at once. A null
     * argument throws NullPointerException when its fontSize is read.
     */
    public final boolean hasSameFont(SpanStyle spanStyle) {
        if (this == spanStyle) {
            return true;
        }
        long otherFontSize = spanStyle.fontSize;
        // The packed longs (font size, letter spacing, background) use unit and color comparisons,
        // while reference fields use Checks.equalValues.
        if (!TextUnitUtils.isSameTextUnit(this.fontSize, otherFontSize)) {
            return false;
        }
        if (!Checks.equalValues(this.fontWeight, spanStyle.fontWeight)) {
            return false;
        }
        if (!Checks.equalValues(this.fontStyle, spanStyle.fontStyle)) {
            return false;
        }
        if (!Checks.equalValues(this.fontSynthesis, spanStyle.fontSynthesis)) {
            return false;
        }
        if (!Checks.equalValues(this.fontFamily, spanStyle.fontFamily)) {
            return false;
        }
        if (!Checks.equalValues(this.fontFeatureSettings, spanStyle.fontFeatureSettings)) {
            return false;
        }
        if (!TextUnitUtils.isSameTextUnit(this.letterSpacing, spanStyle.letterSpacing)) {
            return false;
        }
        if (!Checks.equalValues(this.baselineShift, spanStyle.baselineShift)) {
            return false;
        }
        if (!Checks.equalValues(this.textGeometricTransform, spanStyle.textGeometricTransform)) {
            return false;
        }
        if (!Checks.equalValues(this.localeList, spanStyle.localeList)) {
            return false;
        }
        if (!ColorUtils.colorsEqual(this.background, spanStyle.background)) {
            return false;
        }
        // the platform style is always null on both sides
        if (!Checks.equalValues(null, null)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike hasSameFont, there is no same-reference shortcut. A null argument throws
     * NullPointerException when its color is read.
     */
    public final boolean hasSameDecoration(SpanStyle spanStyle) {
        TimedSample otherColor = spanStyle.color;
        if (!Checks.equalValues(this.color, otherColor)) {
            return false;
        }
        if (!Checks.equalValues(this.textDecoration, spanStyle.textDecoration)) {
            return false;
        }
        if (!Checks.equalValues(this.shadow, spanStyle.shadow)) {
            return false;
        }
        if (!Checks.equalValues(this.drawStyle, spanStyle.drawStyle)) {
            return false;
        }
        return true;
    }

    public final SpanStyle merge(SpanStyle spanStyle) {
        // A null argument returns this unchanged. Otherwise the other style's color is unpacked
        // into timestamp, source and weight before SpanStyleMerger builds the result.
        if (spanStyle != null) {
            TimedSample color = spanStyle.color;
            long timestamp = color.getTimestamp();
            DbQueryUtil source = color.getSource();
            float weight = color.getWeight();
            TextDecoration textDecoration = spanStyle.textDecoration;
            Shadow shadow = spanStyle.shadow;
            return SpanStyleMerger.merge(this, timestamp, source, weight, spanStyle.fontSize, spanStyle.fontWeight, spanStyle.fontStyle, spanStyle.fontSynthesis, spanStyle.fontFamily, spanStyle.fontFeatureSettings, spanStyle.letterSpacing, spanStyle.baselineShift, spanStyle.textGeometricTransform, spanStyle.localeList, spanStyle.background, textDecoration, shadow, spanStyle.drawStyle);
        }
        return this;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        SpanStyle spanStyle;
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before either helper runs.
        if (!(other instanceof SpanStyle)) {
            return false;
        }
        spanStyle = (SpanStyle) other;
        if (this.hasSameFont(spanStyle) && this.hasSameDecoration(spanStyle)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in the same order toString prints them, and a null reference field adds
        // 0. Font weight, font style, synthesis, baseline shift, locale list and decoration hash
        // through their inner values rather than their own hashCode.
        TimedSample color = this.color;
        long timestamp = color.getTimestamp();
        int colorMarker = ColorUtils.marker;
        int result = Long.hashCode(timestamp) * 31;
        DbQueryUtil source = color.getSource();
        result = (result + (source != null ? source.hashCode() : 0)) * 31;
        result = (Float.hashCode(color.getWeight()) + result) * 31;
        TextUnitType[] unitTypes = TextUnitUtils.unitTypes;
        // HashUtils.combine folds the packed long fields: fontSize here, letterSpacing and
        // background below.
        result = HashUtils.combine(result, 31, this.fontSize);
        result = (result + (this.fontWeight != null ? this.fontWeight.getWeight() : 0)) * 31;
        result = (result + (this.fontStyle != null ? Integer.hashCode(this.fontStyle.value) : 0)) * 31;
        result = (result + (this.fontSynthesis != null ? Integer.hashCode(this.fontSynthesis.value) : 0)) * 31;
        result = (result + (this.fontFamily != null ? this.fontFamily.hashCode() : 0)) * 31;
        result = HashUtils.combine((result + (this.fontFeatureSettings != null ? this.fontFeatureSettings.hashCode() : 0)) * 31, 31, this.letterSpacing);
        result = (result + (this.baselineShift != null ? Float.hashCode(this.baselineShift.value) : 0)) * 31;
        result = (result + (this.textGeometricTransform != null ? this.textGeometricTransform.hashCode() : 0)) * 31;
        result = HashUtils.combine((result + (this.localeList != null ? this.localeList.list.hashCode() : 0)) * 31, 31, this.background);
        result = (result + (this.textDecoration != null ? this.textDecoration.mask : 0)) * 31;
        // 961 = 31 * 31: one slot for the always-null platform style
        result = (result + (this.shadow != null ? this.shadow.hashCode() : 0)) * 961;
        // drawStyle is added last, with no further multiplication.
        return result + (this.drawStyle != null ? this.drawStyle.hashCode() : 0);
    }
}
