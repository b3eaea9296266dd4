/*
 * Draws one of three heads-up panels as content invoked with a receiver scope, a Composer and a
 * changed mask: a form that collects a kart number and a session number with skip and start
 * buttons, a session summary that picks a narrow or a wide layout from the available width, and a
 * key entry prompt with a close button. Each constructor fixes variant and stores its arguments in
 * the shared generic fields, and invoke casts them back according to variant. Each layout node is
 * emitted in the same order: start a reusable node, create or reuse it, set its measure policy,
 * locals, key hash and modifier, add children, then end it. Every branch returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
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
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

/**
 * Composable content for three HUD panels: the session setup form, the session summary
 * and the Early Access key prompt. {@link #variant} selects which one is drawn.
 */
public final class SessionSetupContent implements Function3 {
    /**
     * Selects the branch of invoke: 0 for the setup form, 1 for the summary, any other value for
     * the key prompt. Each constructor sets it once, and it is final, so a panel never switches
     * kind.
     */
    public final int variant;
    /**
     * Holds the kart number state in variant 0, the label state in variant 1 and the license
     * result in variant 2. invoke casts it to the type its branch expects, so a value of another
     * type fails with ClassCastException at draw time.
     */
    public final Object first;
    /**
     * Holds the session number state in variant 0, the title string in variant 1 and the key
     * change action in variant 2.
     */
    public final Object second;
    /**
     * Holds the skip handler in variant 0, the session summary in variant 1 and the submit handler
     * in variant 2.
     */
    public final Object third;
    /**
     * In variant 0 it is passed to the start button, in variant 1 it is handed to ArrowOrProLabel,
     * and in variant 2 it is the first argument of LicenseBlock.
     */
    public final boolean flag;
    /**
     * Holds the start callback in variant 0, the consistency stats in variant 1 (may be null, in
     * which case the wide layout leaves out the CONS column) and the close handler in variant 2.
     */
    public final Object fourth;

    /**
     * Builds the setup form panel. Both states must hold String values, since invoke reads them
     * with a String cast.
     */
    public SessionSetupContent(MutableState kartNumberState, MutableState sessionNumberState, ClickHandler onSkip, boolean canStart, Function2 onStart) {
        variant = 0;
        this.first = kartNumberState;
        this.second = sessionNumberState;
        this.third = onSkip;
        this.flag = canStart;
        this.fourth = onStart;
    }

    /**
     * Builds the summary panel. item must be non-null because invoke reads its laps and times
     * directly, labelState must hold a Boolean, and consistency may be null.
     */
    public SessionSetupContent(String title, SessionSummary item, boolean flag, MutableState labelState, ConsistencyStats consistency) {
        variant = 1;
        this.second = title;
        this.third = item;
        this.flag = flag;
        this.first = labelState;
        this.fourth = consistency;
    }

    /**
     * Builds the key prompt panel, which invoke draws in its default branch.
     */
    public SessionSetupContent(boolean flag, LicenseResult license, Action onKeyChange, ClickHandler onSubmit, ClickHandler onClose) {
        variant = 2;
        this.flag = flag;
        this.first = license;
        this.second = onKeyChange;
        this.third = onSubmit;
        this.fourth = onClose;
    }

    /**
     * p1 is the receiver scope, p2 the Composer and obj the changed mask as a Number. The type of
     * p1 depends on variant: BoxScope for the form and the prompt, and BoxWithConstraintsScope for
     * the summary.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object obj) {
        // The fields are copied into locals once so that every branch can cast the ones it needs.
        // modifier is the base modifier that each layout chain starts from.
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Modifier modifier = Defaults4.INSTANCE;
        Object second = this.second;
        // Each case casts p1 and p2 itself because the receiver type is not the same for every
        // variant.
        switch (this.variant) {
            case 0:
                {
                    BoxScope boxScope = (BoxScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = ((Number) obj).intValue();
                    Checks.checkParameter(boxScope, "$this$HudBox");
                    // The whole panel is skipped only when the composer allows skipping and the
                    // changed mask has bit 0x10 set with bit 0x01 clear. Otherwise every child is
                    // emitted again.
                    if ((0x11 & changed) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Arrangement layouts = Arrangement.INSTANCE;
                        SizeSpec columnSpacing = new SizeSpec(16);
                        Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                        // The column uses spacing 16 and start alignment. Its node is opened below
                        // and stays open until the second endNode at the end of the branch, so the
                        // button row becomes its child.
                        MeasurePolicy measurePolicy = ColumnPolicy.measure(columnSpacing, GateSeeder.AXIS_START, composer, 6);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap measurePolicy2 = composer.getCurrentCompositionLocalMap();
                        Modifier materializedColumn = Closeables.materialize(composer, columnModifier);
                        Materials.INSTANCE.getClass();
                        NodeConstructor nodeFactory = ComposeNodes.Constructor;
                        // startReusableNode must be matched by a later endNode. createNode runs
                        // only while inserting; on recomposition useNode takes the existing node,
                        // so the setters that follow update it in place.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater setMeasurePolicy = ComposeNodes.SetMeasurePolicy;
                        // The measure policy and the composition locals are set first, then the
                        // key hash, then the modifier. The button row below repeats the same
                        // sequence with its own values.
                        NodeSetter.set(composer, setMeasurePolicy, measurePolicy);
                        NodeUpdater setDensity = ComposeNodes.SetResolvedCompositionLocals;
                        NodeSetter.set(composer, setDensity, measurePolicy2);
                        NodeUpdater setLayoutDirection = ComposeNodes.SetCompositeKeyHash;
                        // The key hash is written on first insertion, or when the remembered value
                        // differs from the current compound key, so a reused node keeps its hash
                        // in step.
                        if (composer.getInserting() || !Checks.isEqualValue(composer.rememberedValue(), compositeKey)) {
                            HashUtils.updateKeyHash(compositeKey, composer, compositeKey, setLayoutDirection);
                        }
                        NodeUpdater setModifier = ComposeNodes.SetModifier;
                        NodeSetter.set(composer, setModifier, materializedColumn);
                        long steel = HudTheme.steel;
                        TextStyle defaultStyle = TextStyles.DEFAULT;
                        FontWeight medium = HudFonts.MEDIUM;
                        Text.drawText("What's your kart number this session?", null, steel, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, TextStyles.create(medium, Dp.of(14), Dp.ofDouble(0.5)), composer, 6, 0, 65530);
                        // The field is cast back to MutableState and its value is read during
                        // composition, so the input shows whatever the state currently holds.
                        MutableState kartNumberState = (MutableState) first;
                        String kartNumber = (String) kartNumberState.getValue();
                        // The setter is remembered inside its own replace group, so it is built
                        // once on first composition and the same object is returned on every later
                        // pass.
                        composer.startReplaceGroup(-221885390);
                        Object kartNumberChange = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // The empty marker means the slot has not been filled yet. Only then is a
                        // new setter created and stored, with 0 as its second argument here and 1
                        // for the session field.
                        if (kartNumberChange == empty) {
                            kartNumberChange = new TextStateSetter(kartNumberState, 0);
                            composer.updateRememberedValue(kartNumberChange);
                        }
                        Action onKartNumberChange = (Action) kartNumberChange;
                        composer.endReplaceGroup();
                        Resampler.numberField(432, composer, onKartNumberChange, kartNumber, "39");
                        Text.drawText("What's the SESSION NUMBER on Apex Timing's screen at the track?", null, steel, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.create(medium, Dp.of(14), Dp.ofDouble(0.5)), composer,
                                6, 0, 65530);
                        // The session number follows the same pattern as the kart number: the
                        // current String is read from the state, and a setter is remembered once
                        // in its own group.
                        MutableState sessionNumberState = (MutableState) second;
                        String sessionNumber = (String) sessionNumberState.getValue();
                        composer.startReplaceGroup(-221873867);
                        Object sessionNumberChange = composer.rememberedValue();
                        if (sessionNumberChange == empty) {
                            sessionNumberChange = new TextStateSetter(sessionNumberState, 1);
                            composer.updateRememberedValue(sessionNumberChange);
                        }
                        Action onSessionNumberChange = (Action) sessionNumberChange;
                        composer.endReplaceGroup();
                        Resampler.numberField(432, composer, onSessionNumberChange, sessionNumber, "24");
                        Text.drawText("Look at the monitor/TV on-site. It shows e.g. \"Sessie 24\". Type just the number, so the app never tracks the wrong session if a kart number happens to repeat.",
                                null, HudTheme.slate, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStyles.create(HudFonts.REGULAR, Dp.of(11), Dp.ofDouble(0.3)), composer, 6, 0, 65530);
                        // The row holds the two buttons and uses spacing 12. It nests inside the
                        // column because the column node is still open at this point.
                        SizeSpec rowSpacing = new SizeSpec(12);
                        Modifier rowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F),
                                48);
                        MeasurePolicy rowMeasurePolicy = RowPolicy.measure(rowSpacing, GateSeeder.LINE_START, composer, 6);
                        int rowCompositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap measurePolicy3 = composer.getCurrentCompositionLocalMap();
                        Modifier materializedRow = Closeables.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter.set(composer, setMeasurePolicy, rowMeasurePolicy);
                        NodeSetter.set(composer, setDensity, measurePolicy3);
                        if (composer.getInserting() || !Checks.isEqualValue(composer.rememberedValue(), rowCompositeKey)) {
                            HashUtils.updateKeyHash(rowCompositeKey, composer, rowCompositeKey, setLayoutDirection);
                        }
                        NodeSetter.set(composer, setModifier, materializedRow);
                        FontWeight bold = HudFonts.BOLD;
                        TextStyle skipStyle = TextStyles.styled(bold, Dp.of(15), Dp.of(1), 0L, 8);
                        // SKIP passes false where START SESSION passes canStart. It gets the skip
                        // handler straight from the field, so nothing needs remembering.
                        Button.labelButton("SKIP", false, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(LayoutWeights.weight(1.0F), 1.0F), (ClickHandler) third, false, 0L,
                                0L, 0L, skipStyle, 0.0F, 0.0F, null, null, composer, 54, 0, 7920);
                        long jet = HudTheme.jet;
                        TextStyle startStyle = TextStyles.styled(bold, Dp.of(15), Dp.of(1), 0L, 8);
                        Modifier startModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(LayoutWeights.weight(1.0F), 1.0F);
                        // The start handler captures onStart and both states. It is rebuilt when
                        // composer.changed reports a different onStart or when the slot is empty,
                        // so a new callback from the caller takes effect on the next pass, while
                        // an unchanged one reuses the stored handler.
                        composer.startReplaceGroup(647719394);
                        Function2 onStart = (Function2) fourth;
                        boolean onStartChanged = composer.changed(onStart);
                        Object startClick = composer.rememberedValue();
                        if (onStartChanged || startClick == empty) {
                            startClick = new StartSessionHandler(onStart, kartNumberState, sessionNumberState, 0);
                            composer.updateRememberedValue(startClick);
                        }
                        ClickHandler onStartClick = (ClickHandler) startClick;
                        composer.endReplaceGroup();
                        // The flag is read only for the start button; it does not affect SKIP or
                        // the two inputs.
                        boolean canStart = this.flag;
                        Button.labelButton("START SESSION", canStart, startModifier, onStartClick, canStart, jet, 0L, 0L, startStyle, 0.0F, 0.0F, null, null, composer, 6, 0, 7872);
                        // The first endNode closes the button row and the second closes the
                        // column. Removing either would leave the node nesting unbalanced for the
                        // caller.
                        composer.endNode();
                        composer.endNode();
                    }
                    return unit;
                }
            case 1:
                {
                    BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = ((Number) obj).intValue();
                    Checks.checkParameter(constraintsScope, "$this$BoxWithConstraints");
                    // dirty starts from the caller's mask. When bits 6 are zero, the caller gave
                    // no verdict on the receiver, so composer.changed is asked, and 4 (changed) or
                    // 2 (same) is added.
                    int dirty = changed;
                    if ((changed & 6) == 0) {
                        dirty |= composer.changed(constraintsScope) ? 4 : 2;
                    }
                    // Skipping requires dirty & 0x13 to equal 18. For example, changed 16 with an
                    // unchanged receiver gives dirty 18, and the panel is skipped if the composer
                    // allows it. A changed receiver gives 20, whose masked value is 16, so the
                    // body runs.
                    if ((dirty & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // compare is negative only when the max width is under 600. A width of 480
                        // takes the narrow branch; exactly 600 or more takes the wide branch.
                        int compare = Float.compare(TrackUiKt.maxWidthOf(constraintsScope), 600);
                        Alignment.Vertical centerVertical = GateSeeder.LINE_CENTER;
                        ConsistencyStats consistency = (ConsistencyStats) fourth;
                        MutableState labelState = (MutableState) first;
                        boolean flag = this.flag;
                        SessionSummary item = (SessionSummary) third;
                        if (compare < 0) {
                            // Narrow layout: header row above a grid of laps
                            composer.startReplaceGroup(-457717424);
                            // The two branches sit in separate replace groups, so switching
                            // between narrow and wide replaces the emitted content instead of
                            // matching it slot by slot.
                            Arrangement layouts = Arrangement.INSTANCE;
                            // The outer column, spaced 6, holds the header row first and the lap
                            // grid second.
                            MeasurePolicy measurePolicy = ColumnPolicy.measure(new SizeSpec(6), GateSeeder.AXIS_START, composer, 6);
                            int compositeKey = composer.getCompoundKeyHash();
                            CompositionLocalMap measurePolicy2 = composer.getCurrentCompositionLocalMap();
                            Modifier materializedColumn = Closeables.materialize(composer, modifier);
                            Materials.INSTANCE.getClass();
                            NodeConstructor nodeFactory = ComposeNodes.Constructor;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater setMeasurePolicy = ComposeNodes.SetMeasurePolicy;
                            NodeSetter.set(composer, setMeasurePolicy, measurePolicy);
                            NodeUpdater setDensity = ComposeNodes.SetResolvedCompositionLocals;
                            NodeSetter.set(composer, setDensity, measurePolicy2);
                            NodeUpdater setLayoutDirection = ComposeNodes.SetCompositeKeyHash;
                            if (composer.getInserting() || !Checks.isEqualValue(composer.rememberedValue(), compositeKey)) {
                                HashUtils.updateKeyHash(compositeKey, composer, compositeKey, setLayoutDirection);
                            }
                            NodeUpdater setModifier = ComposeNodes.SetModifier;
                            NodeSetter.set(composer, setModifier, materializedColumn);
                            // The header row is opened inside the column and is closed by the
                            // endNode after ArrowOrProLabel, before the grid is added.
                            MeasurePolicy rowMeasurePolicy = RowPolicy.measure(new SizeSpec(12), centerVertical, composer, 54);
                            int rowCompositeKey = composer.getCompoundKeyHash();
                            CompositionLocalMap measurePolicy3 = composer.getCurrentCompositionLocalMap();
                            Modifier materializedRow = Closeables.materialize(composer, modifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter.set(composer, setMeasurePolicy, rowMeasurePolicy);
                            NodeSetter.set(composer, setDensity, measurePolicy3);
                            if (composer.getInserting() || !Checks.isEqualValue(composer.rememberedValue(), rowCompositeKey)) {
                                HashUtils.updateKeyHash(rowCompositeKey, composer, rowCompositeKey, setLayoutDirection);
                            }
                            NodeSetter.set(composer, setModifier, materializedRow);
                            long white = HudTheme.white;
                            TextStyle defaultStyle = TextStyles.DEFAULT;
                            TextStyle titleStyle = TextStyles.styled(HudFonts.BOLD, Dp.of(17), 0L, 0L, 12);
                            // The title comes from second, which the summary constructor fills
                            // with the title string.
                            Text.drawText((String) second, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    titleStyle, composer, 0, 0, 65530);
                            SessionComposablesKt.SelectionDivider(item, composer, 8);
                            Divider.drawDivider(composer, LayoutWeights.weight(1.0F));
                            // The count is recomputed on every pass from item.laps. For laps
                            // marked out, normal, normal and in, the result is 2.
                            List laps = item.laps;
                            // Counts laps that are neither out-laps nor pit-ins
                            int lapCount;
                            if (laps.isEmpty()) {
                                lapCount = 0;
                            } else {
                                Iterator iterator = laps.iterator();
                                lapCount = 0;
                                while (iterator.hasNext()) {
                                    Lap lap = (Lap) iterator.next();
                                    // The increment happens only for counted laps. A wrap past
                                    // Integer.MAX_VALUE to a negative value throws through
                                    // throwCountOverflow, so the throw null after it is never
                                    // reached.
                                    if (!lap.isOutLap && !lap.isInLap && ++lapCount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // The narrow header appends " LAPS" to the count. For example, an
                            // empty list, or one holding only out- and in-laps, gives "0 LAPS".
                            String lapCountText = lapCount + " LAPS";
                            long steel = HudTheme.steel;
                            TextStyle defaultStyle2 = TextStyles.DEFAULT;
                            Text.drawText(lapCountText, null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    TextStyles.create(HudFonts.MEDIUM, Dp.of(13), Dp.of(1)), composer, 0, 0, 65530);
                            // labelState is read here during composition, so a change to its
                            // Boolean recomposes this panel.
                            SessionComposablesKt.ArrowOrProLabel(flag, (Boolean) labelState.getValue(), composer, 0);
                            composer.endNode();
                            Arrangement layouts2 = Arrangement.INSTANCE;
                            // The lap grid uses spacings 16 and 4 and receives a remembered
                            // composable lambda that captures both item and consistency.
                            Cells.show(null, new SizeSpec(16), new SizeSpec(4), 0, 0, null, ComposableLambdas.composableLambda(-420854343, new ComposeLambda(item, 3, consistency), composer), composer,
                                    1573296, 57);
                            // Closes the outer column, after which the narrow layout's replace
                            // group is ended.
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Wide layout: a single row of stats
                            composer.startReplaceGroup(-456360368);
                            Arrangement layouts = Arrangement.INSTANCE;
                            // The wide layout is one row spaced 12 with centred vertical
                            // alignment. It is opened once and closed by the single endNode near
                            // the end.
                            MeasurePolicy rowMeasurePolicy = RowPolicy.measure(new SizeSpec(12), centerVertical, composer, 54);
                            int compositeKey = composer.getCompoundKeyHash();
                            CompositionLocalMap measurePolicy = composer.getCurrentCompositionLocalMap();
                            Modifier materializedRow = Closeables.materialize(composer, modifier);
                            Materials.INSTANCE.getClass();
                            NodeConstructor nodeFactory = ComposeNodes.Constructor;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter.set(composer, ComposeNodes.SetMeasurePolicy, rowMeasurePolicy);
                            NodeSetter.set(composer, ComposeNodes.SetResolvedCompositionLocals, measurePolicy);
                            NodeUpdater setLayoutDirection = ComposeNodes.SetCompositeKeyHash;
                            if (composer.getInserting() || !Checks.isEqualValue(composer.rememberedValue(), compositeKey)) {
                                HashUtils.updateKeyHash(compositeKey, composer, compositeKey, setLayoutDirection);
                            }
                            NodeSetter.set(composer, ComposeNodes.SetModifier, materializedRow);
                            long white = HudTheme.white;
                            TextStyle defaultStyle = TextStyles.DEFAULT;
                            TextStyle titleStyle = TextStyles.styled(HudFonts.BOLD, Dp.of(17), 0L, 0L, 12);
                            // The title and each value text get a size modifier from b.r with a
                            // fixed number: 150 for the title, 30 for the count, 110 for the times
                            // and 64 for the deviation. The labels get none.
                            Modifier titleModifier = androidx.compose.foundation.layout.b.r(modifier, 150);
                            Text.drawText((String) second, titleModifier, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                                    composer, 48, 0, 65528);
                            SessionComposablesKt.SelectionDivider(item, composer, 8);
                            Text.drawText("LAPS", null, HudTheme.steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    TextStyles.create(HudFonts.MEDIUM, Dp.of(14), Dp.of(2)), composer, 6, 0, 65530);
                            List laps = item.laps;
                            // Counts laps that are neither out-laps nor pit-ins
                            int lapCount;
                            if (laps.isEmpty()) {
                                lapCount = 0;
                            } else {
                                Iterator iterator = laps.iterator();
                                lapCount = 0;
                                while (iterator.hasNext()) {
                                    Lap lap = (Lap) iterator.next();
                                    if (!lap.isOutLap && !lap.isInLap && ++lapCount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // The wide row shows the bare number, for instance "2", next to its
                            // own LAPS label, unlike the narrow header, which appends the word.
                            String lapCountText = String.valueOf(lapCount);
                            long valueColor = HudTheme.white;
                            TextStyle defaultStyle2 = TextStyles.DEFAULT;
                            FontWeight bold = HudFonts.BOLD;
                            TextStyle lapCountStyle = TextStyles.styled(bold, Dp.of(17), 0L, 0L, 12);
                            Text.drawText(lapCountText, androidx.compose.foundation.layout.b.r(modifier, 30), valueColor, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, lapCountStyle, composer, 48, 0, 65528);
                            long jet = HudTheme.jet;
                            FontWeight medium = HudFonts.MEDIUM;
                            Text.drawText("BEST", null, jet, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    TextStyles.create(medium, Dp.of(14), Dp.of(2)), composer, 6, 0, 65530);
                            // LapTimeFormatter turns each millisecond field of item into text:
                            // bestLapMs, then avgLapMs, then idealMs, each under its own label.
                            String bestText = LapTimeFormatter.format(item.bestLapMs);
                            TextStyle bestStyle = TextStyles.styled(bold, Dp.of(17), 0L, 0L, 12);
                            // One width value is shared by the three time texts so that their
                            // entries receive the same size.
                            float timeWidth = 110;
                            Text.drawText(bestText, androidx.compose.foundation.layout.b.r(modifier, timeWidth), valueColor, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, bestStyle, composer, 48, 0, 65528);
                            long steel = HudTheme.steel;
                            Text.drawText("AVG", null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    TextStyles.create(medium, Dp.of(14), Dp.of(2)), composer, 6, 0, 65530);
                            String averageText = LapTimeFormatter.format(item.avgLapMs);
                            TextStyle averageStyle = TextStyles.styled(bold, Dp.of(17), 0L, 0L, 12);
                            Text.drawText(averageText, androidx.compose.foundation.layout.b.r(modifier, timeWidth), valueColor, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, averageStyle, composer, 48, 0, 65528);
                            Text.drawText("THEO", null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    TextStyles.create(medium, Dp.of(14), Dp.of(2)), composer, 6, 0, 65530);
                            String theoreticalText = LapTimeFormatter.format(item.idealMs);
                            TextStyle theoreticalStyle = TextStyles.styled(bold, Dp.of(17), 0L, 0L, 12);
                            Text.drawText(theoreticalText, androidx.compose.foundation.layout.b.r(modifier, timeWidth), valueColor, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, theoreticalStyle, composer, 48, 0, 65528);
                            // The replace group wraps the null check, so the slots that follow
                            // stay in place whether or not the CONS column is drawn.
                            composer.startReplaceGroup(735514656);
                            if (consistency != null) {
                                Text.drawText("CONS", null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        TextStyles.create(medium, Dp.of(14), Dp.of(2)), composer, 6, 0, 65530);
                                // Only stdDevMs of the stats is shown, as text produced by
                                // formatDeviation.
                                String deviationText = SessionComposablesKt.formatDeviation(consistency.stdDevMs);
                                TextStyle deviationStyle = TextStyles.styled(bold, Dp.of(17), 0L, 0L, 12);
                                Text.drawText(deviationText, androidx.compose.foundation.layout.b.r(modifier, 64), valueColor, 0L, null, null, null, 0L,
                                        null, null, 0L, 0, false, 0, 0, null, deviationStyle, composer, 48, 0, 65528);
                            }
                            composer.endReplaceGroup();
                            Divider.drawDivider(composer, LayoutWeights.weight(1.0F));
                            // As in the narrow header, the label is drawn last, after the divider,
                            // with the same flag and labelState.
                            SessionComposablesKt.ArrowOrProLabel(flag, (Boolean) labelState.getValue(), composer, 0);
                            // One endNode closes the single row; the narrow branch needs two
                            // because it nests a row in a column.
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    }
                    return unit;
                }
            default:
                {
                    BoxScope boxScope = (BoxScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = ((Number) obj).intValue();
                    Checks.checkParameter(boxScope, "$this$HudBox");
                    // Uses the same skip test as the setup form. The prompt remembers nothing, so
                    // its handlers come straight from the fields.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Arrangement layouts = Arrangement.INSTANCE;
                        SizeSpec columnSpacing = new SizeSpec(16);
                        Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                        MeasurePolicy measurePolicy = ColumnPolicy.measure(columnSpacing, GateSeeder.AXIS_START, composer, 6);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap measurePolicy2 = composer.getCurrentCompositionLocalMap();
                        Modifier materializedColumn = Closeables.materialize(composer, columnModifier);
                        Materials.INSTANCE.getClass();
                        NodeConstructor nodeFactory = ComposeNodes.Constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter.set(composer, ComposeNodes.SetMeasurePolicy, measurePolicy);
                        NodeSetter.set(composer, ComposeNodes.SetResolvedCompositionLocals, measurePolicy2);
                        NodeUpdater setLayoutDirection = ComposeNodes.SetCompositeKeyHash;
                        if (composer.getInserting() || !Checks.isEqualValue(composer.rememberedValue(), compositeKey)) {
                            HashUtils.updateKeyHash(compositeKey, composer, compositeKey, setLayoutDirection);
                        }
                        NodeSetter.set(composer, ComposeNodes.SetModifier, materializedColumn);
                        long steel = HudTheme.steel;
                        TextStyle defaultStyle = TextStyles.DEFAULT;
                        Text.drawText("Enter your Early Access key to unlock this feature.", null, steel, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, TextStyles.create(HudFonts.MEDIUM, Dp.of(13), Dp.ofDouble(0.3)), composer, 6, 0, 65530);
                        // The license, the key change action and the submit handler are passed to
                        // LicenseBlock together with flag.
                        LicenseResult license = (LicenseResult) first;
                        Action onKeyChange = (Action) second;
                        LicenseComposables.LicenseBlock(this.flag, license, onKeyChange, (ClickHandler) third, composer, 0);
                        TextStyle closeStyle = TextStyles.styled(HudFonts.BOLD, Dp.of(15), Dp.of(1), 0L, 8);
                        // CLOSE spans the full width, with 44 passed to b.d where the form's
                        // button row passes 48, and it receives the close handler held in fourth.
                        Button.labelButton("CLOSE", false,
                                androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F),
                                44), (ClickHandler) fourth, false, 0L, 0L, 0L, closeStyle, 0.0F, 0.0F, null, null, composer, 438, 0, 7920);
                        // Closes the column opened at the start of this branch; the prompt has
                        // only this one node level.
                        composer.endNode();
                    }
                    // Unit is returned whether or not the body was skipped.
                    return unit;
                }
        }
    }
}
