/*
 * Draws one of two composable bodies for a session, picked by mode. Mode 0 fills a HudBox with a
 * delete confirmation: a question, a fixed warning, then a row holding CANCEL and DELETE. Every
 * other mode fills a BoxWithConstraints with export cards and a delete button, laid out in a
 * column or a row depending on the measured width. The three stored objects are read differently
 * per mode: mode 0 treats sessionName as a String and the two actions as ClickHandlers, while the
 * other mode casts all three to Action and wraps each one in a remembered ClickAction bound to the
 * session.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function3;

public final class SessionActionsContent implements Function3 {
    /**
     * Mode 0 uses it as the CANCEL button's handler; the other mode uses it as the Action behind
     * the PDF card.
     */
    public final Object cancelAction;
    /**
     * Mode 0 uses it as the DELETE button's handler; the other mode uses it as the Action behind
     * the second export card.
     */
    public final Object deleteAction;
    /**
     * Mode 0 reads it as the String named in the delete question; the other mode reads it as the
     * Action behind DeleteSessionButton.
     */
    public final Object sessionName;
    public final int mode;
    /**
     * Supplies the lap count for the question in mode 0. In the other mode it is bound into every
     * ClickAction, and a new instance makes each one be rebuilt.
     */
    public final SessionSummary session;

    /**
     * Argument order differs from field order: obj, composeItem, lambda, lambda2 and mode go to
     * sessionName, session, cancelAction, deleteAction and mode.
     */
    public SessionActionsContent(Object obj, SessionSummary composeItem, Object lambda, Object lambda2, int mode) {
        this.mode = mode;
        this.sessionName = obj;
        this.session = composeItem;
        this.cancelAction = lambda;
        this.deleteAction = lambda2;
    }

    @Override
    public final Object invoke(Object obj, Object composer, Object obj3) {
        uU unit = uU.a;
        Object obj2 = this.sessionName;
        SessionSummary composeItem = this.session;
        Object lambda = this.cancelAction;
        Object lambda2 = this.deleteAction;
        Defaults4 defaults4 = Defaults4.INSTANCE;
        switch (this.mode) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer2 = (Composer) composer;
                int changed = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(boxScope, "$this$HudBox");
                // When the changed bits show nothing new and composer.getSkipping() allows it, N() skips the
                // whole content. Otherwise everything below is re-emitted.
                if ((changed & 17) == 16 && composer2.getSkipping()) {
                    // On a skip nothing below runs, so no node is started or ended and the nodes
                    // from the last pass stay in place.
                    composer2.skipToGroupEnd();
                } else {
                    Arrangement layouts = Arrangement.INSTANCE;
                    // Spacing(16) becomes the arrangement of the column that holds the question,
                    // the warning and the button row.
                    Spacing arrangement = new Spacing(16);
                    Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults4, 1.0f);
                    MeasurePolicy columnPolicy = ColumnPolicy.measure(arrangement, GateSeeder.AXIS_START, composer2, 6);
                    // The key hash, locals and materialized modifier are read before startNode,
                    // while the composer still sits at the parent position.
                    int compositeKey = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = Closeables.materialize(composer2, fillWidth);
                    Materials.b.getClass();
                    NodeConstructor composeScope = ComposeNodes.Constructor;
                    // While inserting, a new node is built from ComposeNodes.Constructor; on later
                    // passes the node already in the slot is reused.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeScope);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter.l(composer2, ComposeNodes.SetMeasurePolicy, columnPolicy);
                    NodeSetter.l(composer2, ComposeNodes.SetResolvedCompositionLocals, localMap);
                    NodeSlot nodeSlot = ComposeNodes.setKeyHash;
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current hash; a matching stored hash is left alone.
                    if (composer2.getInserting() || !Checks.isEqual(composer2.rememberedValue(), Integer.valueOf(compositeKey))) {
                        HashUtils.updateNode(compositeKey, composer2, compositeKey, nodeSlot);
                    }
                    NodeSetter.l(composer2, ComposeNodes.SetModifier, materialized);
                    // For sessionName "Track" and 12 laps this yields "Permanently delete the
                    // session from Track (12 laps)?". A null name prints as "null", and a
                    // non-String value throws ClassCastException at the cast.
                    int size = composeItem.laps.size();
                    String message = "Permanently delete the session from " + (String) obj2 + " (" + size + " laps)?";
                    TextStyle defaultStyle = TextStyles.DEFAULT;
                    // The question is drawn in HudTheme.steel with the medium font; the fixed
                    // warning below it uses HudTheme.slate and the regular font.
                    StatusChipText.text(message, null, HudTheme.steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.a(HudFonts.MEDIUM, ComposeUtils.sp(14), Units.sp(0.5d)), composer2, 384, 0, 65530);
                    StatusChipText.text("This removes its laps, GPS/gyro data, and Apex Timing leaderboard permanently. This cannot be undone.", null, HudTheme.slate, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.a(HudFonts.REGULAR, ComposeUtils.sp(11), Units.sp(0.3d)), composer2, 390, 0, 65530);
                    Spacing rowArrangement = new Spacing(12);
                    Modifier rowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults4, 1.0f), 48);
                    // This row is started before the column's endNode, so it becomes the column's
                    // third child, after the two texts.
                    MeasurePolicy rowPolicy = RowPolicy.measure(rowArrangement, GateSeeder.LINE_START, composer2, 6);
                    int rowKey = composer2.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = Closeables.materialize(composer2, rowModifier);
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeScope);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter.l(composer2, ComposeNodes.SetMeasurePolicy, rowPolicy);
                    NodeSetter.l(composer2, ComposeNodes.SetResolvedCompositionLocals, rowLocalMap);
                    if (composer2.getInserting() || !Checks.isEqual(composer2.rememberedValue(), Integer.valueOf(rowKey))) {
                        HashUtils.updateNode(rowKey, composer2, rowKey, nodeSlot);
                    }
                    NodeSetter.l(composer2, ComposeNodes.SetModifier, rowMaterialized);
                    // Despite its name this holds a FontWeight, HudFonts.BOLD, which styles both
                    // button labels.
                    FontWeight buttonColor = HudFonts.BOLD;
                    TextStyle cancelStyle = TextStyles.c(buttonColor, ComposeUtils.sp(15), ComposeUtils.sp(1), 0L, 8);
                    // Both buttons get the same LayoutWeights.weight(1.0f) and fill their width
                    // inside it.
                    Modifier cancelModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(LayoutWeights.weight(1.0f), 1.0f);
                    Button.labelButton("CANCEL", false, cancelModifier, (ClickHandler) lambda, false, 0L, 0L, 0L, cancelStyle, 0.0f, 0.0f, null, null, composer2, 54, 0, 7920);
                    long deleteColor = HudTheme.coral;
                    TextStyle deleteStyle = TextStyles.c(buttonColor, ComposeUtils.sp(15), ComposeUtils.sp(1), 0L, 8);
                    Modifier deleteModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(LayoutWeights.weight(1.0f), 1.0f);
                    // DELETE differs from CANCEL in its true flag and its HudTheme.coral colour;
                    // its label style is built the same way.
                    Button.labelButton("DELETE", true, deleteModifier, (ClickHandler) lambda2, false, deleteColor, 0L, 0L, deleteStyle, 0.0f, 0.0f, null, null, composer2, 196662, 0, 7888);
                    // The first endNode closes the button row and the second closes the column;
                    // dropping or swapping either one misnests every node emitted after them.
                    composer2.endNode();
                    composer2.endNode();
                }
                return unit;
            default:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                Composer composer4 = (Composer) composer;
                int changed2 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // If bits 1–2 are still clear, bit 2 (4) is added when the scope changed and bit 1
                // (2) when it did not. Skipping needs bits 1 and 4 set and bit 0 clear: with
                // changed2 = 16 and an unchanged scope, 16|2 = 18 and 18 & 19 = 18, so it may
                // skip; with a changed scope, 16|4 = 20 and 20 & 19 = 16, so it recomposes.
                if ((((changed2 & 6) == 0 ? changed2 | (composer4.changed(boxWithConstraintsScope) ? 4 : 2) : changed2) & 19) == 18 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // A width of 599.5 compares as −1 and takes the column; exactly 600 compares
                    // as 0 and takes the row, and so does NaN, because Float.compare orders NaN
                    // above every number.
                    int compare = Float.compare(TrackUiKt.maxWidthOf(boxWithConstraintsScope), 600);
                    // A remembered slot that holds this marker has never been filled, so the first
                    // pass always builds its ClickAction.
                    Object empty = Composer.Companion.getEmpty();
                    // The three stored objects become Action handlers here: deleteAction drives
                    // the second card, cancelAction the PDF card and sessionName the delete
                    // button.
                    Action motecHandler = (Action) lambda2;
                    Action pdfHandler = (Action) lambda;
                    Action extraHandler = (Action) obj2;
                    if (compare < 0) {
                        // Narrow layout: header and buttons stacked in a column
                        composer4.startReplaceGroup(1327398561);
                        Arrangement layouts2 = Arrangement.INSTANCE;
                        float spacing = 8;
                        // The same spacing of 8 is used for this column and for the card row
                        // inside it.
                        MeasurePolicy columnPolicy2 = ColumnPolicy.measure(new Spacing(spacing), GateSeeder.AXIS_START, composer4, 6);
                        int compositeKey3 = composer4.getCompoundKeyHash();
                        CompositionLocalMap localMap3 = composer4.getCurrentCompositionLocalMap();
                        // The column is materialized from the bare Defaults4 modifier, without any
                        // fill.
                        Modifier materialized3 = Closeables.materialize(composer4, defaults4);
                        Materials.b.getClass();
                        NodeConstructor composeScope2 = ComposeNodes.Constructor;
                        composer4.startNode();
                        if (composer4.getInserting()) {
                            composer4.createNode(composeScope2);
                        } else {
                            composer4.useNode();
                        }
                        NodeSetter.l(composer4, ComposeNodes.SetMeasurePolicy, columnPolicy2);
                        NodeSetter.l(composer4, ComposeNodes.SetResolvedCompositionLocals, localMap3);
                        NodeSlot nodeSlot2 = ComposeNodes.setKeyHash;
                        if (composer4.getInserting() || !Checks.isEqual(composer4.rememberedValue(), Integer.valueOf(compositeKey3))) {
                            HashUtils.updateNode(compositeKey3, composer4, compositeKey3, nodeSlot2);
                        }
                        NodeSetter.l(composer4, ComposeNodes.SetModifier, materialized3);
                        TextStyle headerStyle = TextStyles.DEFAULT;
                        StatusChipText.text("EXPORT SESSION", null, HudTheme.steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.a(HudFonts.MEDIUM, ComposeUtils.sp(13), ComposeUtils.sp(2)), composer4, 6, 0, 65530);
                        Modifier rowModifier2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults4, 1.0f);
                        MeasurePolicy rowPolicy2 = RowPolicy.measure(new Spacing(spacing), GateSeeder.LINE_START, composer4, 6);
                        int compositeKey4 = composer4.getCompoundKeyHash();
                        CompositionLocalMap localMap4 = composer4.getCurrentCompositionLocalMap();
                        Modifier materialized4 = Closeables.materialize(composer4, rowModifier2);
                        composer4.startNode();
                        if (composer4.getInserting()) {
                            composer4.createNode(composeScope2);
                        } else {
                            composer4.useNode();
                        }
                        NodeSetter.l(composer4, ComposeNodes.SetMeasurePolicy, rowPolicy2);
                        NodeSetter.l(composer4, ComposeNodes.SetResolvedCompositionLocals, localMap4);
                        if (composer4.getInserting() || !Checks.isEqual(composer4.rememberedValue(), Integer.valueOf(compositeKey4))) {
                            HashUtils.updateNode(compositeKey4, composer4, compositeKey4, nodeSlot2);
                        }
                        NodeSetter.l(composer4, ComposeNodes.SetModifier, materialized4);
                        // Both cards take LayoutWeights.weight(1.0f) as their modifier in this
                        // branch, so they share the row on equal terms.
                        Modifier pdfModifier = LayoutWeights.weight(1.0f);
                        composer4.startReplaceGroup(-869836492);
                        // The | operator is used instead of || so that both changed calls run on
                        // every pass and each one reads and records its own slot.
                        boolean pdfChanged = composer4.changed(pdfHandler) | composer4.changedInstance(composeItem);
                        Object pdfClick = composer4.rememberedValue();
                        // A ClickAction is rebuilt only when the handler or the session instance
                        // changed, or the slot is still empty; otherwise StatCard gets the same
                        // stored object across recompositions.
                        if (pdfChanged || pdfClick == empty) {
                            // Each of the six remember sites passes its own number, 0 to 5, as the
                            // last ClickAction argument.
                            pdfClick = new ClickAction(pdfHandler, composeItem, 0);
                            composer4.updateRememberedValue(pdfClick);
                        }
                        composer4.endReplaceGroup();
                        SessionComposablesKt.StatCard("PDF", HudTheme.coral, "EXPORT", pdfModifier, (ClickHandler) pdfClick, composer4, 390, 0);
                        Modifier motecModifier = LayoutWeights.weight(1.0f);
                        composer4.startReplaceGroup(-869828938);
                        boolean motecChanged = composer4.changed(motecHandler) | composer4.changedInstance(composeItem);
                        Object motecClick = composer4.rememberedValue();
                        if (motecChanged || motecClick == empty) {
                            motecClick = new ClickAction(motecHandler, composeItem, 1);
                            composer4.updateRememberedValue(motecClick);
                        }
                        composer4.endReplaceGroup();
                        SessionComposablesKt.StatCard("i2", HudTheme.accentBlue, "MOTEC i2 PRO", motecModifier, (ClickHandler) motecClick, composer4, 390, 0);
                        // This closes the card row, so the delete button that follows is placed in
                        // the column under the row.
                        composer4.endNode();
                        Modifier extraModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults4, 1.0f);
                        composer4.startReplaceGroup(-1477338091);
                        boolean extraChanged = composer4.changed(extraHandler) | composer4.changedInstance(composeItem);
                        Object extraClick = composer4.rememberedValue();
                        if (extraChanged || extraClick == empty) {
                            extraClick = new ClickAction(extraHandler, composeItem, 2);
                            composer4.updateRememberedValue(extraClick);
                        }
                        composer4.endReplaceGroup();
                        // In this branch the delete button is given full width and fills the
                        // column's width beneath the cards.
                        SessionComposablesKt.DeleteSessionButton(extraModifier, (ClickHandler) extraClick, composer4, 6, 0);
                        // This closes the column; the endReplaceGroup below then closes the narrow
                        // branch's group.
                        composer4.endNode();
                        composer4.endReplaceGroup();
                    } else {
                        // Wide layout: header and buttons in a single row
                        composer4.startReplaceGroup(1328390499);
                        Alignment.Vertical alignment = GateSeeder.LINE_CENTER;
                        Arrangement layouts3 = Arrangement.INSTANCE;
                        Spacing arrangement3 = new Spacing(8);
                        // All children of this row are centred vertically with
                        // GateSeeder.LINE_CENTER, and their arrangement spacing is 8.
                        MeasurePolicy rowPolicy3 = RowPolicy.measure(arrangement3, alignment, composer4, 54);
                        int compositeKey5 = composer4.getCompoundKeyHash();
                        CompositionLocalMap localMap5 = composer4.getCurrentCompositionLocalMap();
                        Modifier materialized5 = Closeables.materialize(composer4, defaults4);
                        Materials.b.getClass();
                        NodeConstructor composeScope3 = ComposeNodes.Constructor;
                        composer4.startNode();
                        if (composer4.getInserting()) {
                            composer4.createNode(composeScope3);
                        } else {
                            composer4.useNode();
                        }
                        NodeSetter.l(composer4, ComposeNodes.SetMeasurePolicy, rowPolicy3);
                        NodeSetter.l(composer4, ComposeNodes.SetResolvedCompositionLocals, localMap5);
                        NodeSlot nodeSlot3 = ComposeNodes.setKeyHash;
                        if (composer4.getInserting() || !Checks.isEqual(composer4.rememberedValue(), Integer.valueOf(compositeKey5))) {
                            HashUtils.updateNode(compositeKey5, composer4, compositeKey5, nodeSlot3);
                        }
                        NodeSetter.l(composer4, ComposeNodes.SetModifier, materialized5);
                        TextStyle headerStyle3 = TextStyles.DEFAULT;
                        StatusChipText.text("EXPORT SESSION", null, HudTheme.steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.a(HudFonts.MEDIUM, ComposeUtils.sp(13), ComposeUtils.sp(2)), composer4, 6, 0, 65530);
                        Gap.a(composer4, LayoutWeights.weight(1.0f));
                        composer4.startReplaceGroup(-1477321523);
                        // The same remember pattern as in the narrow branch, with numbers 3 to 5,
                        // so this branch does not reuse the narrow branch's ClickAction objects.
                        boolean pdfChanged2 = composer4.changed(pdfHandler) | composer4.changedInstance(composeItem);
                        Object pdfClick2 = composer4.rememberedValue();
                        if (pdfChanged2 || pdfClick2 == empty) {
                            pdfClick2 = new ClickAction(pdfHandler, composeItem, 3);
                            composer4.updateRememberedValue(pdfClick2);
                        }
                        composer4.endReplaceGroup();
                        // In the row, the cards get a null modifier and a last argument of 8
                        // instead of the weighted modifiers used in the column.
                        SessionComposablesKt.StatCard("PDF", HudTheme.coral, "EXPORT", null, (ClickHandler) pdfClick2, composer4, 390, 8);
                        composer4.startReplaceGroup(-1477315377);
                        boolean motecChanged2 = composer4.changed(motecHandler) | composer4.changedInstance(composeItem);
                        Object motecClick2 = composer4.rememberedValue();
                        if (motecChanged2 || motecClick2 == empty) {
                            motecClick2 = new ClickAction(motecHandler, composeItem, 4);
                            composer4.updateRememberedValue(motecClick2);
                        }
                        composer4.endReplaceGroup();
                        SessionComposablesKt.StatCard("i2", HudTheme.accentBlue, "MOTEC i2 PRO", null, (ClickHandler) motecClick2, composer4, 390, 8);
                        composer4.startReplaceGroup(-1477311115);
                        boolean extraChanged2 = composer4.changed(extraHandler) | composer4.changedInstance(composeItem);
                        Object extraClick2 = composer4.rememberedValue();
                        if (extraChanged2 || extraClick2 == empty) {
                            extraClick2 = new ClickAction(extraHandler, composeItem, 5);
                            composer4.updateRememberedValue(extraClick2);
                        }
                        composer4.endReplaceGroup();
                        SessionComposablesKt.DeleteSessionButton(null, (ClickHandler) extraClick2, composer4, 0, 1);
                        // Only one node was started in this branch, so a single endNode closes the
                        // row before the group ends.
                        composer4.endNode();
                        composer4.endReplaceGroup();
                    }
                }
                return unit;
        }
    }
}
