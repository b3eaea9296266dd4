/*
 * Draws a square chart in Compose. drawGTrail lays out a Box of side ChartSize with an outer
 * border, a centered half-size square and two center lines. Each trail point becomes a small dot
 * whose alpha grows with its position. The current point is drawn as a large faded halo with a
 * smaller white dot on top. drawDot maps two values, clamped to -2..2, onto offsets around the
 * chart's center. Both functions follow the Compose restart-group protocol: they compare
 * parameters through the composer to decide whether to skip, then register an update scope so the
 * composer can rerun them alone with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.collections.CollectionsKt;

public abstract class ChartKt {
    /**
     * Side of the square chart, 184. drawDot also uses it to scale and center dot positions.
     */
    public static final float ChartSize;

    static {
        float f = 184;
        ChartSize = f;
    }

    /**
     * Each parameter has its own bit group in i: 6 for gTrail, 48 for d and 384 for d2. When the
     * caller leaves a group at zero, the composer is asked about that value. The result is 4, 32
     * or 256 if it changed, and 2, 16 or 128 if it did not.
     */
    public static final void drawGTrail(List gTrail, double d, double d2, Modifier modifier, Composer composer, int i) {
        Checks.checkNotNullParameter(gTrail, "gTrail");
        composer.startRestartGroup(1659094716);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(gTrail) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(d) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(d2) ? 256 : 128;
        }
        // Both modifier bits are set unconditionally, so modifier never makes this function
        // recompose.
        i2 |= 3072;
        Modifier modifier2;
        // Skipping needs bit 1 clear and the "same" bits 2, 16, 128 and 1024 set. For example,
        // unchanged gTrail, d and d2 give 2+16+128+1024 = 1170, so it skips. If d changed, 32
        // replaces 16 and the masked value is 1154, so the chart is redrawn.
        if ((i2 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            Modifier companion = Modifier.Companion;
            float size = ChartSize;
            Modifier sized = androidx.compose.foundation.layout.b.n(companion, size);
            // Children are measured with top-left alignment and without propagating minimum
            // constraints.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Gate.TOP_LEFT, false);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap measurer = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Closeables.materialize(composer, sized);
            ComposeUiNode.Companion.getClass();
            NodeConstructor nodeFactory = ComposeNodes.Constructor;
            // The node must be opened, then created on first insertion or reused otherwise. Its
            // measure policy, locals, key hash and modifier are set before the children are
            // emitted, and endNode closes it after them.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.SetMeasurePolicy, measurePolicy);
            NodeSetter.set(composer, ComposeNodes.SetResolvedCompositionLocals, measurer);
            NodeUpdate nodeSlot = ComposeNodes.SetCompositeKeyHash;
            // The key hash is written only when the node is new or the remembered hash differs, so
            // unchanged recompositions skip the update.
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                HashUtils.updateNode(compoundKeyHash, composer, compoundKeyHash, nodeSlot);
            }
            NodeSetter.set(composer, ComposeNodes.SetModifier, materialized);
            androidx.compose.foundation.layout.a aVar = androidx.compose.foundation.layout.a.a;
            float f = 2;
            long j = HudTheme.darkGray;
            Shape shape = BasicShapes.RECTANGLE;
            // The first child fills the whole chart and goes through HudComposeKt.borderColor with
            // width 2, dark gray and a rectangle.
            BoxKt.Box(HudComposeKt.borderColor(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), f, j, shape), composer, 0);
            Alignment center = GateSeeder.CENTER;
            // The second child is centered and sized ChartSize / 2 = 92, with the same border
            // settings.
            BoxKt.Box(HudComposeKt.borderColor(androidx.compose.foundation.layout.b.n(aVar.a(center), size / f), f, j, shape), composer, 0);
            // This child and the next fill the height and the width from the center alignment,
            // forming two crossing center lines. Each gets thickness f = 2 and is passed charcoal
            // and a rectangle through a.a.
            Modifier modifierA = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.b.r(aVar.a(center), f), 1.0f);
            long j2 = HudTheme.charcoal;
            Shape shape2 = BasicShapes.RECTANGLE;
            BoxKt.Box(androidx.compose.foundation.a.a(modifierA, j2, shape2), composer, 0);
            BoxKt.Box(androidx.compose.foundation.a.a(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.b.d(aVar.a(center),
                    f), 1.0f), j2, shape2), composer, 0);
            // The trail is copied once, so the loop and the alpha denominator use one fixed size.
            List trail = CollectionsKt.toList(gTrail);
            // The dots sit in a replaceable group because their number can change between
            // compositions.
            composer.startReplaceableGroup(-1422513194);
            Iterator it = trail.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int position = index + 1;
                // The index goes negative only after integer overflow; throwIndexOverflow throws,
                // so the throw null that follows never runs.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                DoublePair doublePair = (DoublePair) next;
                Double d3 = doublePair.x;
                // A point with a null x or y is skipped but still advances position, so the points
                // after it keep their alpha.
                if (d3 != null) {
                    double d4 = d3;
                    Double d5 = doublePair.y;
                    if (d5 != null) {
                        double d6 = d5;
                        // Older points fade out along the trail
                        float alpha = (float) position / (trail.size() + 1) * 0.45f;
                        // Flag 3078 sets both bits of drawDot's size group, so the constant size 8
                        // is never compared; position and color still are.
                        drawDot(d4, d6, 8, ColorUtils.withAlpha(HudTheme.jet, alpha), composer, 3078);
                    }
                }
                index = position;
            }
            composer.endReplaceableGroup();
            long white = HudTheme.white;
            long faded = ColorUtils.withAlpha(white, 0.25f);
            // d and d2 occupy the same bit groups here as in drawDot, so their bits (112, 896)
            // pass straight through. 27654 marks the size and color groups as static.
            int dotFlags = i2 & 112 | 27654 | i2 & 896;
            // The 28-unit halo is emitted before the 16-unit white dot, so the white dot is drawn
            // on top.
            drawDot(d, d2, 28, faded, composer, dotFlags);
            drawDot(d, d2, 16, white, composer, dotFlags);
            composer.endNode();
            modifier2 = companion;
        }
        // A non-null scope gets a GTrailUpdate holding every argument, so the composer can rerun
        // this function on its own.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new GTrailUpdate(gTrail, d, d2, modifier2, i));
        }
    }

    /**
     * d and d2 are chart values, f is the dot diameter and j the color. Their bit groups in i are
     * 48, 384, 3072 and 24576.
     */
    public static final void drawDot(double d, double d2, float f, long j, Composer composer, int i) {
        composer.startRestartGroup(563217791);
        int i2;
        if ((i & 48) == 0) {
            i2 = (composer.changed(d) ? 32 : 16) | i;
        } else {
            i2 = i;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(d2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(f) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changed(j) ? 16384 : 8192;
        }
        // 9361 masks bit 1 and the four "same" bits 16, 128, 1024 and 8192. The dot skips only
        // when all four parameters are unchanged and the composer allows skipping.
        if ((i2 & 9361) == 9360 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float f2 = 2;
            float size = ChartSize;
            float f3 = size / f2;
            // Values are clamped to +-2 and mapped onto the chart around its center
            float x = (float) (Divider.clamp(d, -2.0, 2.0) / 2.0 * 0.46 * size) + f3;
            float y = f3 - (float) (Divider.clamp(d2, -2.0, 2.0) / 2.0 * 0.46 * size);
            Modifier companion = Modifier.Companion;
            // Half the diameter is subtracted from both offsets, so the dot is centered on (x, y);
            // for example, f = 16 shifts by 8.
            float f5 = f / f2;
            // The Box gets the offset point and diameter f, is clipped to a rectangle and given
            // color j.
            BoxKt.Box(androidx.compose.foundation.a.a(Checks.clip(androidx.compose.foundation.layout.b.n(androidx.compose.foundation.layout.b.f(companion,
                    x - f5, y - f5), f), BasicShapes.RECTANGLE), j, BasicShapes.RECTANGLE), composer, 0);
        }
        // The DotUpdate scope captures every argument, including the original flags, so a rerun
        // repeats the same comparisons.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new DotUpdate(d, d2, f, j, i));
        }
    }
}
