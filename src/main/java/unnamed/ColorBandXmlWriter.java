/*
 * Builds one ColorBand XML element for a band index given as an Integer. The band covers
 * startValue + i·step to startValue + (i+1)·step. Its RGB color is interpolated along
 * MotecReportBuilder.PALETTE by the band's position among count bands.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class ColorBandXmlWriter implements Function1 {
    /**
     * count fixes the last index, count - 1, which gets the final palette color and the distinct
     * flag value.
     */
    public final int count;
    public final double startValue;
    public final double step;

    public ColorBandXmlWriter(double d, double d2, int i) {
        this.startValue = d;
        this.step = d2;
        this.count = i;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object o) {
        int i = (Integer) o;
        double d = i;
        double d2 = this.step;
        double d3 = this.startValue;
        double d4 = (d * d2) + d3;
        int last = this.count - 1;
        // Math.max avoids dividing by zero when count is 1 or less; a single band then gets
        // fraction 0.
        double fraction = d / Math.max(last, 1);
        List list = MotecReportBuilder.PALETTE;
        // Example: with a 5-color palette, count 11 and i = 3, the fraction is 0.3 and the
        // position 1.2. That gives lower = 1 and a weight of 0.2 toward color 2.
        double position = fraction * (list.size() - 1);
        int lower = (int) position;
        double d5 = position - lower;
        ColorRgb colorRgb = (ColorRgb) list.get(lower);
        // The upper color is clamped to the last palette entry. The last band lands exactly on it
        // with weight 0, so the index never runs past the list.
        ColorRgb colorRgb2 = (ColorRgb) list.get(Math.min(lower + 1, list.size() - 1));
        double dDoubleValue = colorRgb.red.doubleValue();
        int iIntValue = colorRgb2.red.intValue() - colorRgb.red.intValue();
        double d6 = (i + 1) * d2 + d3;
        // Each channel is lower + (upper - lower)·weight, rounded to the nearest int.
        int red = MathKt.roundToInt(iIntValue * d5 + dDoubleValue);
        Number number = colorRgb.green;
        double dDoubleValue2 = number.doubleValue();
        int green = MathKt.roundToInt((colorRgb2.green.intValue() - number.intValue()) * d5 + dDoubleValue2);
        Number number2 = (Number) colorRgb.blue;
        double dDoubleValue3 = number2.doubleValue();
        int blue = MathKt.roundToInt((((Number) colorRgb2.blue).intValue() - number2.intValue()) * d5 + dDoubleValue3);
        // The last band gets Flags 15; every other band gets 7.
        int i2 = i == last ? 15 : 7;
        MotecReportBuilder motecReportBuilder = MotecReportBuilder.INSTANCE;
        // Min and Max go through MotecReportBuilder.formatNumber, and the element is indented by
        // twelve spaces.
        return "            <ColorBand Flags=\"" + i2 + "\" Min=\"" + MotecReportBuilder.formatNumber(d4) + "\" Max=\""
                + MotecReportBuilder.formatNumber(d6) + "\" Color=\"" + red + "," + green + "," + blue + "\" Visible=\"1\"/>";
    }
}
