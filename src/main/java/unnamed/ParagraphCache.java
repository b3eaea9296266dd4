/*
 * Caches text layout for one annotated string. It keeps a paragraph (DatabaseHolder) built for the
 * current layout direction and density, plus the height measured for the last width.
 * setConstraints must be called with a non-null value before getParagraph or
 * createParagraphResult, which check it. A change in packed density and font scale, or clearing
 * the constraints, drops the paragraph, the result and the height cache. getParagraph rebuilds the
 * paragraph when it is missing, the direction changed or it reports stale.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import java.util.List;
import kotlin.collections.EmptyList;

public final class ParagraphCache {
    public Density density;
    public Semantics constraints;
    /**
     * Density and font scale packed by InlineDensity; UNSPECIFIED when no constraints are set.
     */
    public long cachedSize;
    public DatabaseHolder paragraph;
    public Direction layoutDirection;
    public ParagraphResult paragraphResult;
    public int overflow;
    /**
     * -1 in cachedWidth or cachedHeight means no measurement is cached.
     */
    public int cachedWidth;
    public int cachedHeight;
    public AnnotatedString text;
    public TextStyle textStyle;
    public FontFamilyResolver fontFamilyResolver;
    public boolean softWrap;
    public int minLines;
    public int maxLines;
    public List placeholders;

    public ParagraphCache(AnnotatedString text, TextStyle style, FontFamilyResolver fontFamilyResolver, int overflow, boolean softWrap, int minLines, int maxLines, List placeholders) {
        this.text = text;
        this.textStyle = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.placeholders = placeholders;
        this.cachedSize = InlineDensity.UNSPECIFIED;
        this.cachedWidth = -1;
        this.cachedHeight = -1;
    }

    public final int getLineCountForWidth(int width, Direction layoutDirection) {
        int i = this.cachedHeight;
        // A width of -1 never hits the cache, even though -1 is also the empty marker.
        if (width == this.cachedWidth && width != -1) {
            return i;
        }
        // Layout gets a width from 0 to width and unbounded height, and the height is rounded up;
        // for example, 37.2 becomes 38.
        int iCeilToInt = AppUtilsKt.ceilToInt(createLayoutRequest(Dp.createConstraints(0, width, 0, Integer.MAX_VALUE), layoutDirection).height);
        this.cachedWidth = width;
        this.cachedHeight = iCeilToInt;
        return iCeilToInt;
    }

    public final LayoutRequest createLayoutRequest(long constraints, Direction layoutDirection) {
        DatabaseHolder paragraph = getParagraph(layoutDirection);
        // The final constraints depend on soft wrap, overflow mode and the paragraph's intrinsic
        // width.
        long layoutSize = LayoutUtils.finalConstraints(constraints, this.softWrap, this.overflow, paragraph.getIntrinsicWidth());
        boolean softWrap = this.softWrap;
        int overflow = this.overflow;
        int maxLines = this.maxLines;
        // Lines are 1 when soft wrap is off and overflow is 2 (Ellipsis). Otherwise maxLines is used,
        // raised to at least 1: maxLines 0 gives 1, and 3 gives 3.
        int lines = softWrap || !TextOverflows.equals(overflow, 2) ? maxLines < 1 ? 1 : maxLines : 1;
        // The ellipsis flag depends only on overflow 2, whatever softWrap is.
        boolean ellipsis = TextOverflows.equals(this.overflow, 2);
        return new LayoutRequest(paragraph, layoutSize, lines, ellipsis);
    }

    public final void setConstraints(Semantics constraints) {
        // On the first call, with no earlier constraints, the value is stored without clearing any
        // cache.
        Semantics semantics = this.constraints;
        long j;
        if (constraints != null) {
            j = InlineDensity.pack(constraints.getDensity(), constraints.getFontScale());
        } else {
            j = InlineDensity.UNSPECIFIED;
        }
        if (semantics == null) {
            this.constraints = constraints;
            this.cachedSize = j;
            return;
        }
        // If the new object packs to the same density and font scale, nothing changes and the
        // earlier object stays stored. Null or a different pack clears all cached layout.
        if (constraints == null || this.cachedSize != j) {
            this.constraints = constraints;
            this.cachedSize = j;
            this.paragraph = null;
            this.paragraphResult = null;
            this.cachedHeight = -1;
            this.cachedWidth = -1;
        }
    }

    public final DatabaseHolder getParagraph(Direction layoutDirection) {
        DatabaseHolder paragraph = this.paragraph;
        // The direction is compared by identity, and a stale paragraph is rebuilt even when
        // direction and density are unchanged.
        if (paragraph == null || layoutDirection != this.layoutDirection || paragraph.isStale()) {
            this.layoutDirection = layoutDirection;
            AnnotatedString text = this.text;
            // The style is resolved for the current direction before the paragraph is built.
            TextStyle style = Divider.resolveTextStyle(this.textStyle, layoutDirection);
            Semantics constraints = this.constraints;
            Checks.checkNotNull(constraints);
            FontFamilyResolver fontFamilyResolver = this.fontFamilyResolver;
            List placeholders = this.placeholders;
            // Null placeholders are replaced by an empty list.
            List list = placeholders == null ? EmptyList.INSTANCE : placeholders;
            paragraph = new DatabaseHolder(text, style, list, constraints, fontFamilyResolver);
        }
        this.paragraph = paragraph;
        return paragraph;
    }

    public final ParagraphResult createParagraphResult(Direction layoutDirection, long constraints, LayoutRequest request) {
        float width = Math.min(request.paragraph.getIntrinsicWidth(), request.maxLines);
        AnnotatedString text = this.text;
        TextStyle style = this.textStyle;
        List placeholders = this.placeholders;
        List list = placeholders == null ? EmptyList.INSTANCE : placeholders;
        int maxLines = this.maxLines;
        boolean softWrap = this.softWrap;
        int overflow = this.overflow;
        Semantics semantics = this.constraints;
        Checks.checkNotNull(semantics);
        FontFamilyResolver fontFamilyResolver = this.fontFamilyResolver;
        ParagraphImpl paragraphImpl = new ParagraphImpl(text, style, list, maxLines, softWrap, overflow, semantics, layoutDirection, fontFamilyResolver, constraints);
        // The size is rounded up in both dimensions and then fitted into the given constraints.
        long size = Dp.constrain(constraints, StringsKt.createSize(AppUtilsKt.ceilToInt(width), AppUtilsKt.ceilToInt(request.height)));
        return new ParagraphResult(paragraphImpl, request, size);
    }
}
