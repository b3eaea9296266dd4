/*
 * Draws the GPX import review panel inside a HUD box. It is a full-width, vertically scrolling
 * column that shows the point count and rounded lap length, optional notices for missing
 * timestamps and for an error, and a horizontally scrolling row of chips for named start points.
 * Below those come four numeric gate fields and a CANCEL/CONFIRM row. Every shown value is read
 * from the summary snapshot, and edits leave only through the callbacks given to the constructor.
 * Tapping a start chip and typing in the S1 field both go to onStartChanged, so the selected chip
 * follows whatever startOffsetText the caller sends back. Each layout node in g is opened, filled
 * with its policy, locals, hash and modifier, then given children and closed, so the steps must
 * keep their order.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.math.MathKt;

/**
 * All fields are final, so showing a changed summary or wiring different callbacks takes a new
 * instance.
 */
public final class ExportSummaryHud implements jm {
    /**
     * The single source of every number, text and flag drawn by g; it is read once into a local
     * per call.
     */
    public final GpxImportUiState summary;

    /**
     * Passed both to the S1 number field and, through CallbackBinder, to each start chip, so both
     * routes end in this one callback.
     */
    public final gm onStartChanged;

    public final gm onSplit1Changed;

    public final gm onSplit2Changed;

    public final gm onGateWidthChanged;

    /**
     * Handed unchanged to the CANCEL button as its click handler.
     */
    public final em onCancel;

    /**
     * Handed unchanged to the CONFIRM button as its click handler.
     */
    public final em onConfirm;

    /**
     * Stores the arguments as given, with no checks or copies.
     */
    public ExportSummaryHud(GpxImportUiState gpxImportUiState, gm action, gm action2, gm action3, gm action4, em clickHandler, em clickHandler2) {
        this.summary = gpxImportUiState;
        this.onStartChanged = action;
        this.onSplit1Changed = action2;
        this.onSplit2Changed = action3;
        this.onGateWidthChanged = action4;
        this.onCancel = clickHandler;
        this.onConfirm = clickHandler2;
    }

    @Override
    public final Object g(Object hudBox, Object composer, Object changed) {
        BoxScope boxScope = (BoxScope) hudBox;
        Composer c = (Composer) composer;
        int changed1 = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$HudBox");
        // When the low flag bits equal exactly 16 (bit 1 clear) and c.getSkipping() returns true, the whole
        // body is bypassed through c.skipToGroupEnd() and nothing below is emitted.
        if ((changed1 & 17) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            final Object columnPolicy = Arrangement.INSTANCE.getTop();
            // This spacing value of 12 sets the gap in the outer column and is reused for the
            // button row.
            float spacing = 12;
            final Spacing spacingSpec = new Spacing(spacing);
            Defaults4 defaults4 = Defaults4.INSTANCE;
            // The outer column's modifier applies full width first, then vertical scrolling on top
            // of it.
            Modifier interactionModifier = NodeSetter.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults4, 1.0F), ScrollStates.rememberScrollState(c));
            Alignment.Horizontal biasQuarter = Alignment.Companion.getStart();
            // Children stack from the top with 12 between them and align to the start edge;
            // biasQuarter is reused by the nested start-point column.
            MeasurePolicy measurePolicy = ColumnMeasurePolicies.measurePolicy(spacingSpec, biasQuarter, c, 6);
            // The hash, the composition locals and the materialized modifier are read before the
            // node opens, because they are written into it right after it is created or reused.
            int hash = c.getCompoundKeyHash();
            CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
            Modifier outerContainerModifier = Closeables.materializeModifier(c, interactionModifier);
            ComposeUiNode.Companion.getClass();
            Function0 ctor = ComposeUiNode.Companion.getConstructor();
            // Every c.startReusableNode() here is closed by a ComposerEndKt.end(c, true) and every c.startReplaceGroup(...) by a ComposerEndKt.end(c, false), in
            // nested order. Any branch added or removed must keep these pairs balanced.
            c.startReusableNode();
            // A new node is built only while the composer is inserting; on recomposition the
            // existing node is reused and the setters below refresh it.
            if (c.getInserting()) {
                c.createNode(ctor);
            } else {
                c.useNode();
            }

            // These four setter slots and ctor are fetched once and reused for the nested
            // start-point column and the chip row.
            Function2 policySlot = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeSetter.set(c, policySlot, measurePolicy);
            Function2 localMapSlot = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeSetter.set(c, localMapSlot, localMap);
            Function2 keyHashSlot = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash slot is written only when c.getInserting() is set or the stored value differs from the
            // current key hash.
            if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), hash)) {
                ComposerSteps.setCompoundKeyHash(hash, c, hash, keyHashSlot);
            }

            Function2 modifierSlot = ComposeUiNode.Companion.getSetModifier();
            NodeSetter.set(c, modifierSlot, outerContainerModifier);
            GpxImportUiState gpxImportUiState = this.summary;
            // Example: totalDistanceM 1234.6 rounds to 1235, and with pointCount 812 the line
            // reads "812 points · 1235m lap".
            int lengthMeters = MathKt.roundToInt(gpxImportUiState.totalDistanceM);
            String summaryText = gpxImportUiState.pointCount + " points \u00b7 " + lengthMeters + "m lap";
            long textColor = HudTheme.silver;
            TextStyle baseStyle = TextStyles.base;
            FontWeight bodyWeight = FontWeight.Companion.getMedium();
            StatusChipText.text(summaryText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.style(bodyWeight, ComposeUtils.sp(14), ComposeUtils.sp(1)), c, 0, 0, 65530);
            // Each optional block sits in its own replace group, so showing or hiding it does not
            // shift the slots of the content that follows.
            c.startReplaceGroup(1902743221);
            // The note appears only when the imported file has no timestamps; otherwise the group
            // stays empty.
            if (!gpxImportUiState.hasTimestamps) {
                StatusChipText.text("No timestamps in this file. Sector gates only, no custom-time baseline", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.style(FontWeight.Companion.getNormal(), ComposeUtils.sp(13), ComposeUtils.sp(1)), c, 6, 0, 65530);
            }

            ComposerEndKt.end(c, false);

            c.startReplaceGroup(1902754329);
            String warning = gpxImportUiState.error;
            // A non-null error is drawn in coral with the same medium-weight style as the summary
            // line; null draws nothing.
            if (warning != null) {
                StatusChipText.text(warning, null, HudTheme.coral, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.style(bodyWeight, ComposeUtils.sp(14), ComposeUtils.sp(1)), c, 0, 0, 65530);
            }

            ComposerEndKt.end(c, false);

            c.startReplaceGroup(1902760726);
            List namedWaypoints = gpxImportUiState.waypoints;
            boolean empty = namedWaypoints.isEmpty();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            gm startAction = this.onStartChanged;
            // With no named starts the caption and chip row are skipped entirely. The group opened
            // just above still closes at the ComposerEndKt.end(c, false) after this block.
            if (!empty) {
                // A nested column with 6 spacing holds the caption and the chip row, and it reuses
                // the outer node constructor and setter slots.
                MeasurePolicy listPolicy = ColumnMeasurePolicies.measurePolicy(new Spacing(6), biasQuarter, c, 6);
                int listHash = c.getCompoundKeyHash();
                CompositionLocalMap listLocalMap = c.getCurrentCompositionLocalMap();
                Modifier listModifier = Closeables.materializeModifier(c, defaults4);
                c.startReusableNode();
                if (c.getInserting()) {
                    c.createNode(ctor);
                } else {
                    c.useNode();
                }

                NodeSetter.set(c, policySlot, listPolicy);
                NodeSetter.set(c, localMapSlot, listLocalMap);
                if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), listHash)) {
                    ComposerSteps.setCompoundKeyHash(listHash, c, listHash, keyHashSlot);
                }

                NodeSetter.set(c, modifierSlot, listModifier);
                TextStyle captionStyle = TextStyles.style(bodyWeight, ComposeUtils.sp(12), ComposeUtils.sp(1));
                StatusChipText.text("NAMED START POINTS IN THIS FILE \u00b7 tap to use as S1", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, c, 6, 0, 65530);
                Spacing chipSpacing = new Spacing(8);
                ScrollState scrollPosition = ScrollStates.rememberScrollState(c);
                // The chip row scrolls sideways, so any number of waypoints fits on a single line.
                Modifier clickModifier = NodeSetter.horizontalScroll(defaults4, scrollPosition);
                // Chips sit 8 apart and are centered vertically in the row.
                MeasurePolicy chipRowPolicy = RowKt.rowMeasurePolicy(chipSpacing, centerVertically, c, 6);
                int rowHash = c.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = c.getCurrentCompositionLocalMap();
                Modifier rowModifier = Closeables.materializeModifier(c, clickModifier);
                c.startReusableNode();
                if (c.getInserting()) {
                    c.createNode(ctor);
                } else {
                    c.useNode();
                }

                NodeSetter.set(c, policySlot, chipRowPolicy);
                NodeSetter.set(c, localMapSlot, rowLocalMap);
                if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), rowHash)) {
                    ComposerSteps.setCompoundKeyHash(rowHash, c, rowHash, keyHashSlot);
                }

                NodeSetter.set(c, modifierSlot, rowModifier);
                // This group wraps the whole chip loop, so the number of chips can change between
                // compositions.
                c.startReplaceGroup(1882469536);
                for (NamedStart namedStart : (Iterable<NamedStart>) namedWaypoints) {
                    // Locale.ROOT keeps the uppercasing independent of the device language.
                    // Example: a name of "pit exit" at 149.6 gives "PIT EXIT · 150M".
                    String label = namedStart.name.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(label, "toUpperCase(...)");
                    double distance = namedStart.distance;
                    String lapLabel = label + " \u00b7 " + MathKt.roundToInt(distance) + "M";
                    // The current start text is parsed again for each chip. Example: "150.4"
                    // rounds to 150, which matches a waypoint at 149.6, so that chip is selected.
                    Double startMeters = StringsKt.toDoubleOrNull(gpxImportUiState.startOffsetText);
                    // Both sides are compared as rounded whole meters. A null from toDoubleOrNull leaves
                    // every chip unselected.
                    boolean isSelected = startMeters != null && MathKt.roundToInt(startMeters.doubleValue()) == MathKt.roundToInt(distance);
                    c.startReplaceGroup(237160044);
                    // A new CallbackBinder is built only when c.g flags startAction or namedStart,
                    // or the slot still holds Composer.Companion.getEmpty(). Otherwise the handler stored earlier is
                    // reused.
                    boolean changed2 = c.changedInstance(startAction) | c.changedInstance(namedStart);
                    Object action = c.rememberedValue();
                    if (changed2 || action == Composer.Companion.getEmpty()) {
                        // The new handler binds startAction to this chip's waypoint and is stored
                        // for reuse on later compositions.
                        action = new CallbackBinder(startAction, 1, namedStart);
                        c.updateRememberedValue(action);
                    }

                    em actionHandler = (em) action;
                    ComposerEndKt.end(c, false);
                    TextStyle chipBaseStyle = TextStyles.base;
                    // isSelected goes into the same boolean slot of labelButton that CONFIRM fills
                    // with true and CANCEL with false.
                    Button.labelButton(lapLabel, isSelected, null, actionHandler, false, 0L, 0L, 0L, TextStyles.styleWithColor(FontWeight.Companion.getBold(), ComposeUtils.sp(12), ComposeUtils.sp(1), 0L, 8), 0.0F, 0.0F, null, null, c, 0, 0, 7924);
                }

                // These close, in order, the chip loop group, the chip row node and the
                // start-point column node.
                ComposerEndKt.end(c, false);
                ComposerEndKt.end(c, true);
                ComposerEndKt.end(c, true);
            }

            ComposerEndKt.end(c, false);
            // Each field shows the raw text from the summary and sends edits to its callback;
            // apart from the chip match above, this class does not parse these values.
            GateInputs.numberField("S1 \u00b7 START/FINISH (m)", gpxImportUiState.startOffsetText, false, startAction, c, 6);
            gm split1Action = this.onSplit1Changed;
            GateInputs.numberField("S2 \u00b7 SPLIT 1 (m)", gpxImportUiState.split1Text, false, split1Action, c, 6);
            gm split2Action = this.onSplit2Changed;
            GateInputs.numberField("S3 \u00b7 SPLIT 2 (m)", gpxImportUiState.split2Text, false, split2Action, c, 6);
            gm gateWidthAction = this.onGateWidthChanged;
            GateInputs.numberField("GATE WIDTH (m, half)", gpxImportUiState.halfWidthText, false, gateWidthAction, c, 6);
            Object actionRowArrangement = Arrangement.INSTANCE.getTop();
            Spacing actionRowSpacing = new Spacing(spacing);
            Modifier actionRowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults4, 1.0F), 48);
            // The button row centers its children vertically, using the same 12 spacing as the
            // outer column.
            MeasurePolicy actionRowPolicy = RowKt.rowMeasurePolicy(actionRowSpacing, centerVertically, c, 6);
            int actionRowHash = c.getCompoundKeyHash();
            CompositionLocalMap actionRowLocalMap = c.getCurrentCompositionLocalMap();
            Modifier actionRowFinalModifier = Closeables.materializeModifier(c, actionRowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 actionRowCtor = ComposeUiNode.Companion.getConstructor();
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(actionRowCtor);
            } else {
                c.useNode();
            }

            NodeSetter.set(c, ComposeUiNode.Companion.getSetMeasurePolicy(), actionRowPolicy);
            NodeSetter.set(c, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), actionRowLocalMap);
            Function2 actionRowHashSlot = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), actionRowHash)) {
                ComposerSteps.setCompoundKeyHash(actionRowHash, c, actionRowHash, actionRowHashSlot);
            }

            NodeSetter.set(c, ComposeUiNode.Companion.getSetModifier(), actionRowFinalModifier);
            TextStyle actionBaseStyle = TextStyles.base;
            FontWeight buttonWeight = FontWeight.Companion.getBold();
            TextStyle cancelTextStyle = TextStyles.styleWithColor(buttonWeight, ComposeUtils.sp(15), ComposeUtils.sp(1), 0L, 8);
            // Giving both buttons weight 1 and full width splits the row equally between CANCEL
            // and CONFIRM.
            Button.labelButton("CANCEL", false, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(RowWeights.weight(1.0F), 1.0F), this.onCancel, false, 0L, 0L, 0L, cancelTextStyle, 0.0F, 0.0F, null, null, c, 54, 0, 7920);
            long confirmColor = HudTheme.accentRed;
            TextStyle confirmTextStyle = TextStyles.styleWithColor(buttonWeight, ComposeUtils.sp(15), ComposeUtils.sp(1), 0L, 8);
            // CONFIRM passes accentRed as its color and true as its boolean, while CANCEL leaves
            // the color at 0 and the boolean false.
            Button.labelButton("CONFIRM", true, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(RowWeights.weight(1.0F), 1.0F), this.onConfirm, false, confirmColor, 0L, 0L, confirmTextStyle, 0.0F, 0.0F, null, null, c, 54, 0, 7888);
            // This closes the button row node, and the next end closes the outer column node
            // opened at the top of g.
            ComposerEndKt.end(c, true);

            ComposerEndKt.end(c, true);
        }

        return uU.a;
    }
}
