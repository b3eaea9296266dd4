/*
 * Bundles several composable bodies behind one Function3 type, choosing the body by id and casting
 * its two captured arguments to types that depend on that id. Id 0 and the default branch decorate
 * an inner field with a placeholder that appears only while the text is empty. Id 1 lays out a
 * disclaimer column with a confirm button, and ids 2 and 3 fill flow rows with lap and session
 * figures. Every branch receives a scope or inner content, the Composer and the changed flags, and
 * returns Unit after either skipping or emitting content.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda implements Function3 {
    /**
     * arg0 and arg1 are cast per branch: text and placeholder, click handler and localized
     * strings, lap and summary, summary and optional consistency stats, or placeholder and text
     * state.
     */
    public final Object arg0;
    public final Object arg1;
    /**
     * Selects the branch in invoke; any id other than 0 to 3 runs the default branch.
     */
    public final int id;

    public ComposeLambda(Object obj, int id, Object obj2) {
        this.id = id;
        this.arg0 = obj;
        this.arg1 = obj2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Defaults4 defaults4 = Defaults4.INSTANCE;
        switch (this.id) {
            case 0:
                Function2 inner = (Function2) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(inner, "inner");
                // When the flags do not yet say whether inner changed, the composer is asked and
                // the answer is recorded as 4 for changed or 2 for unchanged in the same bits.
                if ((flags & 6) == 0) {
                    flags |= composer.changedInstance(inner) ? 4 : 2;
                }
                // The body is skipped only when the flags mark the inputs unchanged and the
                // composer allows skipping; skipToGroupEnd then keeps the previous output.
                if ((flags & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replace group must be closed on every path, so endReplaceGroup follows
                    // the conditional placeholder whether or not it was drawn.
                    composer.startReplaceGroup(-1671205498);
                    // Here arg0 is the current text and arg1 the placeholder, which fills the
                    // width and is emitted before inner.
                    if (((String) this.arg0).length() == 0) {
                        long j = HudTheme.slate;
                        TextStyle textStyle = TextStyles.base;
                        TextStyle style = TextStyles.withDefaults(HudFonts.strong, Dp.ofInt(24), 0L, 0L, 12);
                        Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults4, 1.0f);
                        TextAlignment textAlignment = new TextAlignment(3);
                        String str = (String) this.arg1;
                        Text.render(str, modifier, j, 0L, null, null, null, 0L, null, textAlignment, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65016);
                    }
                    composer.endReplaceGroup();
                    // Only the bits describing inner are passed on as its own changed flags.
                    inner.invoke(composer, flags & 14);
                }
                return Unit.INSTANCE;
            case 1:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int flags2 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(boxScope, "$this$HudBox");
                // As in the other scope branches, the column is skipped only when the flags mark
                // the scope unchanged and the composer allows it.
                if ((flags2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Arrangement.Horizontal sizeSpec = Layouts.start;
                    Spacing spacing = new Spacing(14);
                    Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults4, 1.0f);
                    // A column with 14 spacing aligned to the start axis; its measure policy, the
                    // composition locals and the materialized modifier are all attached to the
                    // node below.
                    MeasurePolicy placeable = ColumnKt.columnMeasurePolicy(spacing, GateSeeder.AXIS_START, composer2, 6);
                    int keyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = Closeables.materialize(composer2, columnModifier);
                    Materials.instance.getClass();
                    Function0 nodeFactory = ComposeNodes.constructor;
                    // Creating the node on first insertion and reusing it on recomposition is
                    // bracketed by startNode and endNode, and every text and the button are
                    // emitted in between so they become the column's children.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter.set(composer2, ComposeNodes.setMeasurePolicy, placeable);
                    NodeSetter.set(composer2, ComposeNodes.setCompositionLocals, localMap);
                    Function2 nodeSlot = ComposeNodes.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered hash
                    // differs, so it is not reset on every recomposition.
                    if (composer2.getInserting() || !Checks.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash))) {
                        HashUtils.applyKeyHash(keyHash, composer2, keyHash, nodeSlot);
                    }
                    NodeSetter.set(composer2, ComposeNodes.setModifier, materialized);
                    StringKey bugsKey = StringKey.DISCLAIMER_PARA_BUGS;
                    LocalizedStrings strings = (LocalizedStrings) this.arg1;
                    // Four paragraphs are looked up from arg1; all use regular weight with 0.3
                    // spacing, and the third is smaller and drawn in slate.
                    String bugsText = LdWriter.lookup(strings, bugsKey);
                    long j2 = HudTheme.steel;
                    TextStyle textStyle2 = TextStyles.base;
                    FontWeight color2 = HudFonts.regular;
                    Text.render(bugsText, null, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.withSpacing(color2, Dp.ofDouble(13.5d), Dp.ofDouble(0.3d)), composer2, 0, 0, 65530);
                    Text.render(LdWriter.lookup(strings, StringKey.DISCLAIMER_PARA_KEY), null, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.withSpacing(color2, Dp.ofDouble(13.5d), Dp.ofDouble(0.3d)), composer2, 0, 0, 65530);
                    Text.render(LdWriter.lookup(strings, StringKey.DISCLAIMER_PARA_LITE), null, HudTheme.slate, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.withSpacing(color2, Dp.ofInt(12), Dp.ofDouble(0.3d)), composer2, 0, 0, 65530);
                    Text.render(LdWriter.lookup(strings, StringKey.DISCLAIMER_PARA_THANKS), null, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.withSpacing(color2, Dp.ofDouble(13.5d), Dp.ofDouble(0.3d)), composer2, 0, 0, 65530);
                    String gotItText = LdWriter.lookup(strings, StringKey.DISCLAIMER_GOT_IT);
                    long j3 = HudTheme.jet;
                    TextStyle buttonStyle = TextStyles.withDefaults(HudFonts.strong, Dp.ofInt(15), Dp.ofInt(1), 0L, 8);
                    // The full-width button, 46 high, is enabled and invokes the arg0 click
                    // handler.
                    Button.labelButton(gotItText, true, androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults4, 1.0f), 46), (ClickHandler) this.arg0, false, j3, 0L, 0L, buttonStyle, 0.0f, 0.0f, null, null, composer2, 432, 0, 7888);
                    composer2.endNode();
                }
                return Unit.INSTANCE;
            case 2:
                FlowRowScope layoutWeights = (FlowRowScope) obj;
                Composer composer3 = (Composer) obj2;
                int flags3 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(layoutWeights, "$this$FlowRow");
                if ((flags3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Three sector times, each highlighted by the summary for sector index 0, 1
                    // and 2, followed by top and average speed.
                    Lap fixRecord = (Lap) this.arg0;
                    SessionComposablesKt.LapTimeText(fixRecord.sector1Ms, ((SessionSummary) this.arg1).sectorHighlight(fixRecord, 0), composer3, 0);
                    SessionComposablesKt.LapTimeText(fixRecord.sector2Ms, ((SessionSummary) this.arg1).sectorHighlight(fixRecord, 1), composer3, 0);
                    SessionComposablesKt.LapTimeText(fixRecord.sector3Ms, ((SessionSummary) this.arg1).sectorHighlight(fixRecord, 2), composer3, 0);
                    SessionComposablesKt.SummaryStat("TOP", fixRecord.maxSpeedKmh, composer3, 6);
                    SessionComposablesKt.SummaryStat("AVG", fixRecord.avgSpeedKmh, composer3, 6);
                }
                return Unit.INSTANCE;
            case 3:
                FlowRowScope layoutWeights2 = (FlowRowScope) obj;
                Composer composer4 = (Composer) obj2;
                int flags4 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(layoutWeights2, "$this$FlowRow");
                if ((flags4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Best, average and ideal lap times always appear; the consistency row appears
                    // only when arg1 is not null.
                    SessionSummary composeItem = (SessionSummary) this.arg0;
                    SessionComposablesKt.MetricRow("BEST", OffsetChecks.format(composeItem.bestLapMs), HudTheme.jet, composer4, 6);
                    String averageText = OffsetChecks.format(composeItem.avgLapMs);
                    long j4 = HudTheme.steel;
                    SessionComposablesKt.MetricRow("AVG", averageText, j4, composer4, 6);
                    SessionComposablesKt.MetricRow("THEO", OffsetChecks.format(composeItem.idealMs), j4, composer4, 6);
                    ConsistencyStats consistencyStats = (ConsistencyStats) this.arg1;
                    if (consistencyStats != null) {
                        SessionComposablesKt.MetricRow("CONS", SessionComposablesKt.formatDeviation(consistencyStats.stdDevMs), j4, composer4, 6);
                    }
                }
                return Unit.INSTANCE;
            default:
                Function2 inner2 = (Function2) obj;
                Composer composer5 = (Composer) obj2;
                int flags5 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(inner2, "inner");
                if ((flags5 & 6) == 0) {
                    flags5 |= composer5.changedInstance(inner2) ? 4 : 2;
                }
                if ((flags5 & 19) == 18 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    composer5.startReplaceGroup(-1514713733);
                    // Same placeholder rule as branch 0, but arg1 is a state holding the text,
                    // read during composition so a change recomposes this block, and arg0 is the
                    // placeholder.
                    if (((String) ((MutableState) this.arg1).getValue()).length() == 0) {
                        long j5 = HudTheme.slate;
                        TextStyle textStyle4 = TextStyles.base;
                        TextStyle style2 = TextStyles.withDefaults(HudFonts.strong, Dp.ofInt(15), 0L, 0L, 12);
                        String str2 = (String) this.arg0;
                        Text.render(str2, null, j5, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style2, composer5, 0, 0, 65530);
                    }
                    composer5.endReplaceGroup();
                    inner2.invoke(composer5, flags5 & 14);
                }
                return Unit.INSTANCE;
        }
    }
}
