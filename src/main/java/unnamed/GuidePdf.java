/*
 * Builds a one-page PDF guide in memory with the platform PdfDocument: a bold title and five fixed
 * lines of black text, returned as bytes. It also forwards two calls unchanged, Kotlin's setOf and
 * the HUD speed readout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * setOf(elements) of the Kotlin collections library; the getting-started guide of the MoTeC bundle.
 */
public final class GuidePdf {
    private GuidePdf() {
    }

    public static Set setOf(Object[] elements) {
        // The array goes to Kotlin's vararg setOf; duplicate elements collapse into one.
        return SetsKt.setOf(elements);
    }

    /** The getting-started guide packed into the MoTeC bundle: PDF bytes of one A4 page. */
    public static byte[] build(Context context) throws IOException {
        PdfDocument document = new PdfDocument();
        // PDF units are 1/72 inch, so 595 by 842 is about 210 by 297 mm; this is page number 1.
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1).create());
        Canvas canvas = page.getCanvas();
        // -16777216 is 0xFF000000, opaque black, at 18 units.
        Paint title = HashUtils.textPaint(-16777216, 18.0F, true);
        title.setFakeBoldText(true);
        canvas.drawText("GETTING STARTED WITH MOTEC i2", 40.0F, 60.0F, title);
        String[] lines = {
                "1. Unzip this bundle into one folder and keep the files together.",
                "2. Open \"Trackbox Workspace/Workspace.i2wsp\" in MoTeC i2.",
                "3. Open the .ld log file; the .ldx file beside it holds the lap markers.",
                "4. The trackbox workbook shows speed, G-force, gyro and lap distance per lap.",
                "G-force is derived from GPS speed and heading; all channels run on the GPS clock."};
        Paint body = HashUtils.textPaint(-16777216, 11.0F, true);
        for (int i = 0; i < lines.length; i++) {
            // Baselines fall at 100, 120, 140, 160 and 180, below the title's 60, with a 40-unit
            // left margin.
            canvas.drawText(lines[i], 40.0F, 100.0F + i * 20.0F, body);
        }
        // The page must be finished before writeTo, which fails while a page is still open.
        document.finishPage(page);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            document.writeTo(out);
        } finally {
            // Closing in finally frees the document even when writeTo throws.
            document.close();
        }
        return out.toByteArray();
    }

    /** The live speed readout of the HUD (HudWidgetsKt.speedReadout). */
    public static void speedReadout(double speed, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        HudWidgetsKt.speedReadout(speed, modifier, composer, changed);
    }
}
