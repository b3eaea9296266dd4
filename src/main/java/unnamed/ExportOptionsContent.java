/*
 * Composable content run through Function3.invoke, with one of two layouts fixed by which
 * constructor built the instance. The first layout is a full-width row holding a best-laps label
 * and one stat card. That card's tap goes to either the primary or the second handler, depending
 * on exportEnabled. The second layout sits inside BoxWithConstraints and emits two sections and a
 * start-session button, arranged according to the measured width. Both layouts check the receiver
 * and skip when nothing changed; otherwise they open a layout node, set its policy, locals, key
 * hash and modifier, emit the children and close the node.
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
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function3;

public final class ExportOptionsContent implements Function3 {
    /**
     * Set only by the constructors: 0 by the two-handler form and 1 by the Long form; invoke's
     * switch treats every value other than 0 as the second layout.
     */
    public final int variant;
    /**
     * Backs the PDF card's tap in variant 0 and is passed to the start-session button in variant
     * 1.
     */
    public final ClickHandler onPrimaryAction;
    /**
     * In variant 0 it chooses which card is emitted; in variant 1 it is passed to
     * Button.labelButton beside onPrimaryAction.
     */
    public final boolean exportEnabled;

    /**
     * Typed Object because it holds a ClickHandler in variant 0 and a Long in variant 1; invoke
     * casts it back according to variant, so the two must stay paired.
     */
    public final Object onProAction;

    public ExportOptionsContent(ClickHandler onPrimaryAction, ClickHandler onProAction, boolean exportEnabled) {
        this.variant = 0;
        this.exportEnabled = exportEnabled;
        this.onPrimaryAction = onPrimaryAction;
        this.onProAction = onProAction;
    }

    /**
     * The Long lands in onProAction and is later handed to BestLapsBody in both width branches.
     */
    public ExportOptionsContent(ClickHandler onPrimaryAction, boolean exportEnabled, Long onProAction) {
        this.variant = 1;
        this.onPrimaryAction = onPrimaryAction;
        this.exportEnabled = exportEnabled;
        this.onProAction = onProAction;
    }

    // Variant 0 draws the best-laps header with its export card; variant 1 draws the best-lap panel,
    // stacked below 600 width and in a row otherwise.
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flags) {
        uU unit = uU.a;
        Object extra = this.onProAction;
        Defaults4 defaults = Defaults4.INSTANCE;
        // Only read in variant 1, where it is overwritten with the effective flags before any use.
        int i = 2;
        switch (this.variant) {
            case 0:
                LazyItemScope item = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                // Flags arrive boxed as a Number because Function3 takes Object arguments.
                int intValue = ((Number) flags).intValue();
                Checks.checkReceiver(item, "$this$item");
                // When the flags masked with 17 equal 16 and composer.getSkipping() holds, only composer.skipToGroupEnd()
                // runs and no row is emitted.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults, 1.0f);
                    Alignment.Vertical vertical = GateSeeder.LINE_CENTER;
                    MeasurePolicy row = RowPolicy.measure(Layouts.ROW_SPACING, vertical, composer, 54);
                    int hash = composer.getCompoundKeyHash();
                    CompositionLocalMap measurer = composer.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = Closeables.materialize(composer, modifier);
                    Materials.INSTANCE.getClass();
                    NodeConstructor constructor = ComposeNodes.Constructor;
                    // The node is opened here and closed by composer.endNode() at the end; the four
                    // setters run in a fixed order between them: policy, locals, hash, modifier.
                    composer.startNode();
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and the setters below update it in place.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter.set(composer, ComposeNodes.SetMeasurePolicy, row);
                    NodeSetter.set(composer, ComposeNodes.SetResolvedCompositionLocals, measurer);
                    NodeSlot setHash = ComposeNodes.setKeyHash;
                    // HashUtils.updateHash runs only for a new node or when the remembered hash
                    // differs, so an unchanged key hash is not rewritten on every recomposition.
                    if (composer.getInserting() || !Checks.equal(composer.rememberedValue(), hash)) {
                        HashUtils.updateHash(hash, composer, hash, setHash);
                    }
                    NodeSetter.set(composer, ComposeNodes.SetModifier, resolvedModifier);
                    long labelColor = HudTheme.steel;
                    TextStyle textStyle = TextStyles.DEFAULT;
                    // The label is emitted inside the row node before the card, so it comes first
                    // among the row's children.
                    StatusChipText.text("ALL-TIME BEST LAPS", null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.create(HudFonts.LABEL, ComposeUtils.sp(13), ComposeUtils.sp(2)), composer, 6, 0, 65530);
                    // Compose's empty sentinel marks a remembered slot that has never been
                    // written; the identity checks below use it to detect the first composition.
                    Object saver = Composer.Companion.getEmpty();
                    if (this.exportEnabled) {
                        // Each composer.S call is matched by one composer.endReplaceGroup() in the same
                        // branch, two of each here, so both branches leave the group stack
                        // balanced.
                        composer.startReplaceGroup(1538314833);
                        long accent = HudTheme.accentRed;
                        composer.startReplaceGroup(2127836216);
                        ClickHandler onPrimaryAction = this.onPrimaryAction;
                        boolean changed = composer.changed(onPrimaryAction);
                        Object remembered = composer.rememberedValue();
                        // A new ClickRelay is built only on first composition or when the handler
                        // changed, so the card gets the same instance across recompositions
                        // otherwise.
                        if (changed || remembered == saver) {
                            // Tag 0 here and tag 1 in the other branch are the only difference
                            // between the two relays apart from the handler they wrap.
                            remembered = new ClickRelay(onPrimaryAction, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        ClickHandler clickHandler = (ClickHandler) remembered;
                        composer.endReplaceGroup();
                        SessionComposablesKt.StatCard("PDF", accent, "TOP 10 + KARTS", null, clickHandler, composer, 390, 8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1538506444);
                        long accent2 = HudTheme.accentRed;
                        composer.startReplaceGroup(2127842459);
                        // In variant 0, extra holds the second ClickHandler from the first
                        // constructor, so this cast matches what was stored.
                        ClickHandler navigateUp = (ClickHandler) extra;
                        boolean changed2 = composer.changed(navigateUp);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == saver) {
                            remembered2 = new ClickRelay(navigateUp, 1);
                            composer.updateRememberedValue(remembered2);
                        }
                        ClickHandler clickHandler2 = (ClickHandler) remembered2;
                        composer.endReplaceGroup();
                        SessionComposablesKt.StatCard("PRO", accent2, "UNLOCK TO EXPORT", null, clickHandler2, composer, 390, 8);
                        composer.endReplaceGroup();
                    }
                    // Closes the row only after both the label and the card are emitted, so both
                    // become its children.
                    composer.endNode();
                }
                return unit;
            default:
                BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) flags).intValue();
                Checks.checkReceiver(BoxWithConstraints, "$this$BoxWithConstraints");
                // Bit 4 or 2 is folded in from composer.changed(BoxWithConstraints) only when the
                // caller's flags carry neither bit of 6; otherwise the flags are used as given.
                if ((intValue2 & 6) == 0) {
                    i = (composer2.changed(BoxWithConstraints) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                // Skip test on the effective flags; e.g. incoming 16 with an unchanged receiver
                // gives 16|2 = 18, which matches when skipping is allowed, while a changed
                // receiver gives 16|4 = 20, and 20&19 = 16, so the content is rebuilt.
                if ((i & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Exactly 600 gives 0 and takes the row layout; NaN also compares as greater,
                    // so it takes the row as well.
                    int comparison = Float.compare(TrackUiKt.maxWidthOf(BoxWithConstraints), 600);
                    // Cast without unboxing and passed on unchanged, so a null Long reaches
                    // BestLapsBody as null.
                    Long interval = (Long) extra;
                    if (comparison < 0) {
                        // Each width branch opens its own replace group with a distinct key, so
                        // the runtime treats the column and row as different content when the
                        // width crosses 600.
                        composer2.startReplaceGroup(1657978114);
                        Modifier modifier2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults, 1.0f);
                        Arrangement policyHolder2 = Arrangement.INSTANCE;
                        MeasurePolicy column = ColumnPolicy.measure(new SizeSpec(8), GateSeeder.AXIS_START, composer2, 6);
                        int hash2 = composer2.getCompoundKeyHash();
                        CompositionLocalMap measurer2 = composer2.getCurrentCompositionLocalMap();
                        Modifier resolvedModifier2 = Closeables.materialize(composer2, modifier2);
                        Materials.INSTANCE.getClass();
                        NodeConstructor constructor2 = ComposeNodes.Constructor;
                        composer2.startNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor2);
                        } else {
                            composer2.useNode();
                        }
                        NodeSetter.set(composer2, ComposeNodes.SetMeasurePolicy, column);
                        NodeSetter.set(composer2, ComposeNodes.SetResolvedCompositionLocals, measurer2);
                        NodeSlot setHash2 = ComposeNodes.setKeyHash;
                        if (composer2.getInserting() || !Checks.equal(composer2.rememberedValue(), hash2)) {
                            HashUtils.updateHash(hash2, composer2, hash2, setHash2);
                        }
                        NodeSetter.set(composer2, ComposeNodes.SetModifier, resolvedModifier2);
                        long labelColor2 = HudTheme.accentRed;
                        Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults, 1.0f);
                        // The value 62 is passed to b.d for both sections and the button in this
                        // column, and for the whole row in the wide branch.
                        float f = 62;
                        // BestLapsBody receives the Long with tag 0 here and tag 1 in the wide
                        // branch.
                        Checks.section("ALL-TIME BEST", androidx.compose.foundation.layout.b.d(fullWidth, f), labelColor2, null, 0L, 0L, 0.0f, 0.0f, null, null, LambdaFactory.create(519326472, new BestLapsBody(interval, 0), composer2), composer2, 54, 6, 1016);
                        Checks.section("PR COLORS", androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults, 1.0f), f), 0L, null, 0L, 0L, 0.0f, 0.0f, null, null, PrColorContents.compact, composer2, 54, 6, 1020);
                        long fill = HudTheme.jet;
                        TextStyle textStyle2 = TextStyles.DEFAULT;
                        TextStyle buttonStyle = TextStyles.createDefault(HudFonts.ACTION, ComposeUtils.sp(26), ComposeUtils.sp(4), 0L, 8);
                        // The narrow button gets its modifier from b.d, while the wide one
                        // combines LayoutWeights.weight(1.0f) with fillMaxSize.
                        Button.labelButton("START SESSION  \u25b8", true, androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults, 1.0f), f), this.onPrimaryAction, this.exportEnabled, fill, 0L, 0L, buttonStyle, 3, 0.0f, null, null, composer2, 805306806, 0, 7360);
                        // Node first, then group: the closes mirror the opening order of group,
                        // then node, which keeps the nesting intact.
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1659451544);
                        Modifier modifier3 = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(defaults, 1.0f), 62);
                        Arrangement policyHolder3 = Arrangement.INSTANCE;
                        MeasurePolicy row2 = RowPolicy.measure(new SizeSpec(8), GateSeeder.LINE_START, composer2, 6);
                        int hash3 = composer2.getCompoundKeyHash();
                        CompositionLocalMap measurer3 = composer2.getCurrentCompositionLocalMap();
                        Modifier resolvedModifier3 = Closeables.materialize(composer2, modifier3);
                        Materials.INSTANCE.getClass();
                        NodeConstructor constructor3 = ComposeNodes.Constructor;
                        composer2.startNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor3);
                        } else {
                            composer2.useNode();
                        }
                        NodeSetter.set(composer2, ComposeNodes.SetMeasurePolicy, row2);
                        NodeSetter.set(composer2, ComposeNodes.SetResolvedCompositionLocals, measurer3);
                        NodeSlot setHash3 = ComposeNodes.setKeyHash;
                        if (composer2.getInserting() || !Checks.equal(composer2.rememberedValue(), hash3)) {
                            HashUtils.updateHash(hash3, composer2, hash3, setHash3);
                        }
                        NodeSetter.set(composer2, ComposeNodes.SetModifier, resolvedModifier3);
                        long labelColor3 = HudTheme.accentRed;
                        // In the row, the two sections get b.r with 200 and 228 instead of the
                        // fixed-62 modifiers used in the column.
                        Checks.section("ALL-TIME BEST", androidx.compose.foundation.layout.b.r(defaults, 200), labelColor3, null, 0L, 0L, 0.0f, 0.0f, null, null, LambdaFactory.create(-276423233, new BestLapsBody(interval, 1), composer2), composer2, 54, 6, 1016);
                        Checks.section("PR COLORS", androidx.compose.foundation.layout.b.r(defaults, 228), 0L, null, 0L, 0L, 0.0f, 0.0f, null, null, PrColorContents.wide, composer2, 54, 6, 1020);
                        long fill2 = HudTheme.jet;
                        TextStyle textStyle3 = TextStyles.DEFAULT;
                        TextStyle buttonStyle2 = TextStyles.createDefault(HudFonts.ACTION, ComposeUtils.sp(26), ComposeUtils.sp(4), 0L, 8);
                        Button.labelButton("START SESSION  \u25b8", true, LayoutWeights.weight(1.0f).then(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f)), this.onPrimaryAction, this.exportEnabled, fill2, 0L, 0L, buttonStyle2, 3, 0.0f, null, null, composer2, 805306422, 0, 7360);
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    }
                }
                return unit;
        }
    }
}
