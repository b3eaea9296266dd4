package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.OutputStream

/**
 * Stand-in for android.graphics.pdf.PdfDocument, whose PDF engine is native code that Robolectric
 * lacks: pages are drawn on a canvas that records the texts drawn on it, and writeTo writes a plain PDF (one
 * Helvetica text object per drawn text, at its place on the page).
 */
@Implements(PdfDocument::class)
class ExportsPdfStandIn {
	private val pages = mutableListOf<Pair<PdfDocument.PageInfo, List<Triple<Float, Float, String>>>>()

	@Implementation
	fun __constructor__() {}

	@Implementation
	fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page = ReflectionHelpers.callConstructor(
		PdfDocument.Page::class.java,
		ClassParameter.from(Canvas::class.java, TextCanvas()),
		ClassParameter.from(PdfDocument.PageInfo::class.java, info),
	)

	@Implementation
	fun finishPage(page: PdfDocument.Page) {
		pages += page.info to (page.canvas as TextCanvas).texts
	}

	/** A page's canvas in either graphics mode: it keeps each drawn text with its place. */
	private class TextCanvas : Canvas() {
		val texts = mutableListOf<Triple<Float, Float, String>>()

		override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
			texts += Triple(x, y, text)
			super.drawText(text, x, y, paint)
		}
	}

	@Implementation
	fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

	@Implementation
	fun close() {}

	@Implementation
	fun writeTo(out: OutputStream) {
		val objects = mutableListOf("<< /Type /Catalog /Pages 2 0 R >>", "", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
		val kids = pages.map { (info, texts) ->
			val content = texts.joinToString("\n") { (x, y, text) ->
				val escaped = text.map { if (it in "\\()") "\\$it" else if (it.code < 256) "$it" else "?" }.joinToString("")
				"BT /F1 10 Tf $x ${info.pageHeight - y} Td ($escaped) Tj ET"
			}
			objects += "<< /Length ${content.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$content\nendstream"
			objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${info.pageWidth} ${info.pageHeight}] " +
				"/Resources << /Font << /F1 3 0 R >> >> /Contents ${objects.size} 0 R >>"
			"${objects.size} 0 R"
		}
		objects[1] = "<< /Type /Pages /Kids [${kids.joinToString(" ")}] /Count ${kids.size} >>"
		val pdf = StringBuilder("%PDF-1.4\n")
		val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
		val xref = pdf.length
		pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
		offsets.forEach { pdf.append(String.format("%010d 00000 n \n", it)) }
		pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
		out.write(pdf.toString().toByteArray(Charsets.ISO_8859_1))
	}
}
