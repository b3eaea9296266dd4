/*
 * Builds a settings screen in Jetpack Compose: two labelled option lists, a lap-time field, a
 * plain text field, a reset button and the scrollable content column that arranges them.
 * settingsContent lays out sections of rows and hands each caller callback to a row lambda. Which
 * sections appear depends on licensed, the USB GPS state, whether trackId is in
 * ApexTrackIds.trackIds, and developerMode. Every composable here follows the same steps: work out
 * dirty flags from the changed bits, skip when nothing changed, remember local state, emit a
 * layout node, and register a restart scope that calls it again with the same arguments. The text
 * fields keep their own text state, which resets whenever the caller passes different text.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;

public abstract class SettingsComponents {
    /**
     * Comparison modes in the order shown, each paired with its uppercase display label; filled
     * once in the static block below.
     */
    public static final List referenceModes;
    /**
     * Speed units in the order shown, each paired with its label; OFF is an entry like the units
     * rather than an absent value.
     */
    public static final List speedUnitOptions;

    static {
        LabeledValue[] modes = new LabeledValue[4];
        modes[0] = new LabeledValue(ComparisonMode.LAST_LAP, "LAST LAP");
        modes[1] = new LabeledValue(ComparisonMode.SESSION, "SESSION");
        modes[2] = new LabeledValue(ComparisonMode.ALL_TIME, "ALL-TIME");
        modes[3] = new LabeledValue(ComparisonMode.CUSTOM, "CUSTOM");
        referenceModes = CollectionsKt.listOf(modes);
        LabeledValue[] units = new LabeledValue[3];
        units[0] = new LabeledValue(SpeedUnit.KMH, "KM/H");
        units[1] = new LabeledValue(SpeedUnit.MPH, "MPH");
        units[2] = new LabeledValue(SpeedUnit.OFF, "OFF");
        speedUnitOptions = CollectionsKt.listOf(units);
    }

    /**
     * Draws a bordered single-line lap-time field that keeps its own TextFieldValue in remembered
     * state, seeded from text. Edits go through a TextChangeHandler built from onValueChange and
     * that state. The border tells the user whether the current text parses: gray when it is
     * blank, jet when DistanceParser.parse returns non-null, and coral otherwise.
     */
    public static final void lapTimeField(String text, Action onValueChange, Composer composer, int changed) {
        // A separate copy, so that null can be replaced below while the original text still goes
        // to the restart scope.
        String initialText = text;
        composer.startRestartGroup(985566452);
        int dirty;
        // Bits 1-3 of changed describe text. When bits 1-2 are both zero the caller didn't know
        // whether text changed, so the composer compares it itself and records 4 for changed or 2
        // for same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4-6 do the same for onValueChange, compared by instance, and record 32 for changed
        // or 16 for same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        // The mask 0x13 picks the force bit 0 plus the "same" bit of each parameter. A result of
        // 18 (0x2 | 0x10) means both are unchanged and nothing forces a run, so the previous
        // output is reused. For example, dirty 0x12 skips, while 0x14 (text changed) gives 0x10
        // and runs the body.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-278301787);
            // True only when text's flag is exactly 4, that is when the caller's text differs from
            // the last composition. The state is then rebuilt, which drops any edit in progress.
            boolean textChanged = (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (textChanged || remembered == empty) {
                // Null is shown as an empty field, so the cursor starts at offset 0.
                if (text == null) {
                    initialText = "";
                }
                int length = initialText.length();
                // Cursor starts at the end of the initial text
                remembered = SnapshotStates.mutableStateOf(
                        TextFields.fieldValue(initialText, length), EqualityPolicy.INSTANCE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue state = (MutableValue) remembered;
            ComposerEndKt.end(composer, false);
            long borderColor;
            // This reads the state, so each edit recomposes this function and updates the border
            // color. Blank text wins before any parsing is tried.
            if (StringChecks.isBlank(((TextFieldValue) state.getValue()).getText())) {
                borderColor = HudTheme.gray;
            } else {
                borderColor = DistanceParser.parse(((TextFieldValue) state.getValue()).getText()) != null
                        ? HudTheme.jet : HudTheme.coral;
            }
            Defaults4 modifierCompanion = Defaults4.INSTANCE;
            Modifier boxModifier = LdWriter.border(androidx.compose.foundation.layout.b.d(
                    androidx.compose.foundation.layout.b.r(modifierCompanion, 160), 40), 2, borderColor,
                    Shapes.rounded(8));
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 factory = ComposeNodes.constructor;
            composer.startReusableNode();
            // Inserting means this is the first composition at this position, so a new node is
            // created; otherwise the existing node is reused and the setters below apply to it.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.setMeasurePolicy, measurePolicy);
            NodeSetter.set(composer, ComposeNodes.setCompositionLocals, localMap);
            Function2 setKeyHash = ComposeNodes.setCompositeKeyHash;
            // Record the key hash on new nodes or when it changed
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                HashUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.setModifier, materialized);
            TextFieldValue value = (TextFieldValue) state.getValue();
            KeyboardOptions keyboardOptions = TextFields.keyboardOptions(3);
            TextStyle baseStyle = TextStyles.style(HudFonts.textFont, ComposeUtils.sp(18), 0L, 0L, 12);
            long textColor = HudTheme.white;
            TextStyle textStyle = TextStyling.copyStyle(baseStyle, textColor, 0L, null, null, 0L, 3, 0L, null, null,
                    16744446);
            SolidColor cursorBrush = TextFields.solidBrush(textColor);
            Modifier fieldModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            composer.startReplaceGroup(1904637095);
            // The handler is rebuilt when the onValueChange instance changed (flag exactly 32) or
            // the state object changed after a text reset, so it doesn't keep writing to a
            // replaced state or calling an old callback.
            boolean invalid = (dirty & 0x70) == 32 | composer.changed(state);
            Object onChange = composer.rememberedValue();
            if (invalid || onChange == empty) {
                onChange = new TextChangeHandler(onValueChange, state, 0);
                composer.updateRememberedValue(onChange);
            }
            Action changeHandler = (Action) onChange;
            ComposerEndKt.end(composer, false);
            // The field shows the state's value, not text, so typed input persists across
            // recompositions until the caller passes new text; the content lambda gets the same
            // state.
            TextFields.valueTextField(value, changeHandler, fieldModifier, false, false, textStyle, keyboardOptions, null,
                    true, 0, 0, null, null, null, cursorBrush,
                    ComposableLambdaHolder.rememberLambda(-1167700079, new TextFieldContent(state, 1), composer),
                    composer, 102236544, 196608);
            ComposerEndKt.end(composer, true);
        }
        // endRestartGroup returns null when nothing read here can invalidate the scope. Otherwise
        // the update object calls this function again with the same text, callback and original
        // changed bits.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TextFieldUpdate(changed, 7, text, onValueChange));
        }
    }

    /**
     * Shows a bordered button whose label and color follow a remembered done flag: coral "RESET"
     * until the flag is true, then jet "DONE". The done flag, a job slot that starts null, a
     * remembered coroutine scope and onReset are all handed to ResetClick, which runs on tap.
     */
    public static final void resetButton(Function0 onReset, Composer composer, int changed) {
        composer.startRestartGroup(1030449366);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onReset) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when onReset is reported unchanged (2) and the force bit 0 is
        // clear.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1415475434);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            EqualityPolicy policy = EqualityPolicy.INSTANCE;
            // Created only on first composition and not keyed on onReset, so the done flag
            // survives a change of callback.
            if (remembered == empty) {
                remembered = SnapshotStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(remembered);
            }
            MutableValue doneState = (MutableValue) remembered;
            // A second remembered slot, starting as null, shared with the click handler through
            // jobState.
            Object rememberedJob = HashUtils.nextGroupValue(1415477263, composer, false);
            if (rememberedJob == empty) {
                rememberedJob = SnapshotStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(rememberedJob);
            }
            MutableValue jobState = (MutableValue) rememberedJob;
            ComposerEndKt.end(composer, false);
            Object rememberedScope = composer.rememberedValue();
            // The scope is created once and kept in a ScopeHolder in the composition, so every
            // recomposition reuses the same scope rather than making a new one.
            if (rememberedScope == empty) {
                CoroutineScope newScope = Checks.createCoroutineScope(composer);
                ScopeHolder holder = new ScopeHolder(newScope);
                composer.updateRememberedValue(holder);
                rememberedScope = holder;
            }
            CoroutineScope scope = ((ScopeHolder) rememberedScope).scope;
            // One color serves both the border and the label text, so the two always switch
            // together.
            long color = ((Boolean) doneState.getValue()).booleanValue() ? HudTheme.jet : HudTheme.coral;
            Modifier buttonModifier = LdWriter.border(androidx.compose.foundation.layout.b.d(
                    androidx.compose.foundation.layout.b.r(Defaults4.INSTANCE, 120), 40), 2, color, Shapes.rounded(8));
            composer.startReplaceGroup(1415487919);
            Object rememberedInteraction = composer.rememberedValue();
            // Remembered so the click modifier keeps the same interaction source across
            // recompositions.
            if (rememberedInteraction == empty) {
                rememberedInteraction = new InteractionTracker();
                composer.updateRememberedValue(rememberedInteraction);
            }
            InteractionTracker interactionSource = (InteractionTracker) rememberedInteraction;
            ComposerEndKt.end(composer, false);
            composer.startReplaceGroup(1415489988);
            // Rebuilt when onReset's flag is exactly 4 or the scope instance changed. doneState
            // and jobState are remembered objects that don't change identity, so they aren't keys.
            boolean invalid = (dirty & 0xe) == 4 | composer.changedInstance(scope);
            Object rememberedClick = composer.rememberedValue();
            if (invalid || rememberedClick == empty) {
                rememberedClick = new ResetClick(onReset, scope, jobState, doneState);
                composer.updateRememberedValue(rememberedClick);
            }
            Function0 onClick = (Function0) rememberedClick;
            ComposerEndKt.end(composer, false);
            Modifier clickableModifier = androidx.compose.foundation.a.c(buttonModifier, interactionSource, onClick);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            Function0 factory = ComposeNodes.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.setMeasurePolicy, measurePolicy);
            NodeSetter.set(composer, ComposeNodes.setCompositionLocals, localMap);
            Function2 setKeyHash = ComposeNodes.setCompositeKeyHash;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                HashUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.setModifier, materialized);
            // The label follows the same done flag as the color above.
            String label = ((Boolean) doneState.getValue()).booleanValue() ? "DONE" : "RESET";
            StatusChipText.text(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.style(HudFonts.textFont, ComposeUtils.sp(13), ComposeUtils.sp(1), 0L, 8), composer, 0, 0,
                    65530);
            ComposerEndKt.end(composer, true);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The update object gets the original changed bits and onReset so that a restart
            // repeats this call.
            restartScope.updateScope(new ButtonUpdate(changed, 3, onReset));
        }
    }

    /**
     * Lays out the whole settings screen as a column of section headers and setting rows that
     * fills the available space and scrolls vertically. Apart from scroll state, the values it
     * shows come from its parameters and from UsbGpsManager.state. Each callback goes unchanged to
     * the row lambda that uses it. Rows are emitted only when their condition holds: license rows
     * by licensed, the external GPS toggle by USB readiness, APEX timing by track id, and demo and
     * dev tools by developerMode.
     */
    public static final void settingsContent(String trackId, KartingSettings settings, String customLapTime,
            boolean licensed, LicenseState licenseState, boolean developerMode, Action onSectorRef, Action onDeltaRef,
            Action onCustomLapTime, Action onLapFlashPrOnly, Action onSpeedUnit, Action onDriverName,
            Action onTeamName, Action onDemoMode, Action onApexTimingEnabled, Function0 onResetAllTimeBests,
            Function0 onImportGpx, Function0 onSeedDemoHistory, Action onLocationSourceModeToggle,
            Function0 onOpenLicenseDialog, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-1943367054);
        // These constants hold the "same" value of each three-bit slot; they are reused below when
        // building dirtyHigh for the second ten parameters.
        int flag4 = 4;
        int dirty;
        // The first ten parameters fill changed, three bits each starting at bit 1: trackId uses
        // 0x6 and 4, settings 0x30 and 32, and so on up to onLapFlashPrOnly at bits 28-30.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(trackId) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flag16 = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(settings) ? 32 : 16;
        }
        int flag128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(customLapTime) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(licensed) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(licenseState) ? 16384 : 8192;
        }
        int flag65536 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(developerMode) ? 131072 : 65536;
        }
        int flag524288 = 524288;
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onSectorRef) ? 1048576 : 524288;
        }
        int flag4194304 = 4194304;
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onDeltaRef) ? 8388608 : 4194304;
        }
        int flag33554432 = 33554432;
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onCustomLapTime) ? 67108864 : 33554432;
        }
        int flag268435456 = 268435456;
        int dirtyLow = (changed & 0x30000000) == 0
                ? dirty | (composer.changedInstance(onLapFlashPrOnly) ? 536870912 : 268435456) : dirty;
        int dirtyHigh;
        // changed1 has the same layout for the other ten parameters, onSpeedUnit through
        // onOpenLicenseDialog.
        if ((changed1 & 6) == 0) {
            // The inverted test gives the same result as the other slots: 4 when changed, 2 when
            // the same.
            dirtyHigh = changed1 | (!composer.changedInstance(onSpeedUnit) ? 2 : flag4);
        } else {
            dirtyHigh = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyHigh |= composer.changedInstance(onDriverName) ? 32 : flag16;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyHigh |= composer.changedInstance(onTeamName) ? 256 : flag128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyHigh |= composer.changedInstance(onDemoMode) ? 2048 : flag1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirtyHigh |= composer.changedInstance(onApexTimingEnabled) ? 16384 : flag8192;
        }
        if ((0x30000 & changed1) == 0) {
            dirtyHigh |= composer.changedInstance(onResetAllTimeBests) ? 131072 : flag65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirtyHigh |= composer.changedInstance(onImportGpx) ? 1048576 : flag524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirtyHigh |= composer.changedInstance(onSeedDemoHistory) ? 8388608 : flag4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirtyHigh |= composer.changedInstance(onLocationSourceModeToggle) ? 67108864 : flag33554432;
        }
        int dirtyHighFinal = (changed1 & 0x30000000) == 0
                ? dirtyHigh | (composer.changedInstance(onOpenLicenseDialog) ? 536870912 : flag268435456) : dirtyHigh;
        // The mask 0x12492493 picks bit 0 and the "same" bit of all ten slots; 306783378 is
        // 0x12492492, meaning every slot is the same and force is clear. Both words must match, so
        // a single changed argument out of twenty runs the whole body again.
        if ((dirtyLow & 0x12492493) == 306783378 && (dirtyHighFinal & 0x12492493) == 306783378
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scroll position is kept in state passed to verticalScroll, so content taller
            // than the screen scrolls inside the full-size column.
            ScrollState scrollState = NodeSetter.rememberScrollState(composer);
            Modifier columnModifier = NodeSetter.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), scrollState);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Layouts.top, Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 factory = ComposeNodes.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.setMeasurePolicy, measurePolicy);
            NodeSetter.set(composer, ComposeNodes.setCompositionLocals, localMap);
            Function2 setKeyHash = ComposeNodes.setCompositeKeyHash;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                HashUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.setModifier, materialized);
            SettingsRows.sectionHeader("PRO", null, composer, 6);
            // A licensed user gets three rows (status, masked key, fingerprint); otherwise one
            // status row is built from onOpenLicenseDialog. Each branch has its own replace-group
            // key, so flipping licensed swaps the whole group instead of matching slots across
            // unlike rows.
            if (licensed) {
                composer.startReplaceGroup(1836087902);
                SettingsRows.settingRow("STATUS", "Activated on this device", null, false, StatusBadges.activated,
                        composer, 24630, 12);
                SettingsRows.settingRow("LICENSE KEY", "Masked for privacy", null, false,
                        ComposableLambdaHolder.rememberLambda(-87687742,
                                new SettingsContentLambda(licenseState, 1, onOpenLicenseDialog), composer),
                        composer, 24630, 12);
                SettingsRows.settingRow("DEVICE FINGERPRINT",
                        "For support only. Quote this if you ever need help re-activating on a new phone", null, false,
                        ComposableLambdaHolder.rememberLambda(-911498557, new ActionRowLambda(4, licenseState), composer),
                        composer, 27702, 4);
                ComposerEndKt.end(composer, false);
            } else {
                composer.startReplaceGroup(1837288625);
                SettingsRows.settingRow("STATUS", "Not activated. Enter your Early Access key to unlock the app", null,
                        false, ComposableLambdaHolder.rememberLambda(-1092239212,
                                new ActionRowLambda(3, onOpenLicenseDialog), composer),
                        composer, 27702, 4);
                ComposerEndKt.end(composer, false);
            }
            SettingsRows.sectionHeader("TIMING REFERENCES", null, composer, 6);
            // Both delta rows use DeltaLambda with their own callback and a final index of 0 or 1,
            // and each also receives licensed and onOpenLicenseDialog.
            SettingsRows.settingRow("SECTOR DELTA VS", "Reference for the live sector-by-sector comparison", null, false,
                    ComposableLambdaHolder.rememberLambda(292184048,
                            new DeltaLambda(settings, onSectorRef, licensed, onOpenLicenseDialog, 0), composer),
                    composer, 24630, 12);
            SettingsRows.settingRow("LAP DELTA VS", "Reference for the live lap delta readout", null, false,
                    ComposableLambdaHolder.rememberLambda(408373543,
                            new DeltaLambda(settings, onDeltaRef, licensed, onOpenLicenseDialog, 1), composer),
                    composer, 24630, 12);
            SettingsRows.settingRow("CUSTOM LAP TIME", "Used when a reference above is set to Custom", null, false,
                    ComposableLambdaHolder.rememberLambda(1194724200,
                            new SettingsContentLambda(customLapTime, 2, onCustomLapTime), composer),
                    composer, 24630, 12);
            SettingsRows.sectionHeader("DISPLAY", null, composer, 6);
            SettingsRows.settingRow("SPEED READOUT", "Units for the live speed box, or hide it", null, false,
                    ComposableLambdaHolder.rememberLambda(1981074857, new SettingsLambda(4, onSpeedUnit, settings),
                            composer),
                    composer, 24630, 12);
            SettingsRows.settingRow("LAP FLASH", "Full-screen flash on session or all-time best laps", null, false,
                    ComposableLambdaHolder.rememberLambda(-1527541782, new SettingsLambda(5, onLapFlashPrOnly, settings),
                            composer),
                    composer, 24630, 12);
            SettingsRows.sectionHeader("DRIVER", null, composer, 6);
            SettingsRows.settingRow("DRIVER NAME", "Shown on the PDF report and MoTeC .ld export", null, false,
                    ComposableLambdaHolder.rememberLambda(-741191125, new SettingsLambda(6, onDriverName, settings),
                            composer),
                    composer, 24630, 12);
            SettingsRows.settingRow("TEAM", "Shown on the PDF report and MoTeC .ld export", null, false,
                    ComposableLambdaHolder.rememberLambda(45159532, new SettingsLambda(0, onTeamName, settings),
                            composer),
                    composer, 27702, 4);
            SettingsRows.sectionHeader("EXTERNAL GPS", null, composer, 6);
            // Collecting UsbGpsManager.state as State means each new UsbInfo recomposes this
            // function, which refreshes the summary text and the conditional row below.
            State usbState = FlowStates.collectAsState(UsbGpsManager.state, composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The ordinal picks the summary: 0 no receiver, 1 receiver detected, 2 permission
            // denied, 3 connected with the device name appended. Any other ordinal throws
            // UnexpectedStateException, so a new status constant needs its own branch here.
            int ordinal = ((UsbInfo) usbState.getValue()).status.ordinal();
            String usbSummary;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new UnexpectedStateException();
                        }
                        usbSummary = "Connected: " + ((UsbInfo) usbState.getValue()).deviceName;
                    } else {
                        usbSummary = "USB permission denied. Unplug and reconnect the cable to retry";
                    }
                } else {
                    usbSummary = "USB GPS receiver detected. Tap CONNECT to use it";
                }
            } else {
                usbSummary = "No USB GPS receiver detected. Plug one in via USB-C";
            }
            boolean ready;
            // Readiness compares the status with Ready.READY directly rather than by ordinal; its
            // negation goes to the row's fourth argument, and it also decides whether the next row
            // appears.
            if (((UsbInfo) usbState.getValue()).status == Ready.READY) {
                ready = true;
            } else {
                ready = false;
            }
            SettingsRows.settingRow("USB RECEIVER", usbSummary, null, !ready,
                    ComposableLambdaHolder.rememberLambda(831510189, new SettingsContentLambda(context, 0, usbState),
                            composer),
                    composer, 24582, 4);
            // Each conditional block sits in its own replace group with a fixed key, so rows
            // appearing or disappearing don't shift the slots of rows emitted after it.
            composer.startReplaceGroup(-2018790043);
            if (ready) {
                SettingsRows.settingRow("USE EXTERNAL GPS",
                        "Prefer the external receiver (real 10Hz) over the phone's own GPS when connected", null, false,
                        ComposableLambdaHolder.rememberLambda(-1790645310,
                                new SettingsLambda(1, onLocationSourceModeToggle, settings), composer),
                        composer, 27702, 4);
            }
            ComposerEndKt.end(composer, false);
            composer.startReplaceGroup(-2018760515);
            // Tracks whose id isn't in ApexTrackIds.trackIds get neither the header nor the row.
            if (ApexTrackIds.trackIds.contains(trackId)) {
                SettingsRows.sectionHeader("APEX TIMING", null, composer, 6);
                SettingsRows.settingRow("LIVE POSITION & LEADERBOARD",
                        "Connects to Oldenzaal's live timing at session start. Powers the LIVE POSITION HUD screen, FCY/chequered warnings, and saves the official leaderboard to History/PDF",
                        null, false, ComposableLambdaHolder.rememberLambda(-1004294653,
                                new SettingsLambda(2, onApexTimingEnabled, settings), composer),
                        composer, 27702, 4);
            }
            ComposerEndKt.end(composer, false);
            composer.startReplaceGroup(-2018727596);
            // The DEMO section exists only in developer mode.
            if (developerMode) {
                SettingsRows.sectionHeader("DEMO", null, composer, 6);
                SettingsRows.settingRow("DEMO MODE",
                        "START SESSION simulates laps, PRs and every HUD field. Nothing is saved to History", null,
                        false, ComposableLambdaHolder.rememberLambda(-217943996,
                                new SettingsLambda(3, onDemoMode, settings), composer),
                        composer, 24630, 12);
            }
            ComposerEndKt.end(composer, false);
            SettingsRows.sectionHeader("DATA", null, composer, 6);
            // This row is always shown and passes developerMode as its fourth argument. The flags
            // expression moves developerMode's slot, bits 16-18 (0x70000), right by 6 into bits
            // 10-12 (0x1c00), which is the row's fourth slot, so the row learns whether
            // developerMode changed; 0x6036 is ORed in for the other slots.
            SettingsRows.settingRow("ALL-TIME BESTS", "Clears the stored best lap and sector times for this track",
                    null, developerMode,
                    ComposableLambdaHolder.rememberLambda(1617860846, new ActionRowLambda(0, onResetAllTimeBests),
                            composer),
                    composer, dirtyLow >> 6 & 0x1c00 | 0x6036, 4);
            composer.startReplaceGroup(-2018678912);
            // The dev tools, GPX gate import and demo history seeding, appear only in developer
            // mode.
            if (developerMode) {
                SettingsRows.sectionHeader("DEV TOOLS", null, composer, 6);
                SettingsRows.settingRow("TRACK GATES",
                        "Upload a single-lap GPX recording to derive start/finish + 2 split gates", null, false,
                        ComposableLambdaHolder.rememberLambda(568406661, new ActionRowLambda(1, onImportGpx), composer),
                        composer, 24630, 12);
                SettingsRows.settingRow("SEED DEMO HISTORY",
                        "Writes one real multi-lap session to History for BOTH Oldenzaal tracks, for testing exports",
                        null, false, ComposableLambdaHolder.rememberLambda(-1512111812,
                                new ActionRowLambda(2, onSeedDemoHistory), composer),
                        composer, 27702, 4);
            }
            ComposerEndKt.end(composer, false);
            ComposerEndKt.end(composer, true);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The update object captures all twenty arguments and both changed words, so a restart
            // repeats this exact call.
            restartScope.updateScope(new SettingsContentUpdate(trackId, settings, customLapTime, licensed, licenseState,
                    developerMode, onSectorRef, onDeltaRef, onCustomLapTime, onLapFlashPrOnly, onSpeedUnit,
                    onDriverName, onTeamName, onDemoMode, onApexTimingEnabled, onResetAllTimeBests, onImportGpx,
                    onSeedDemoHistory, onLocationSourceModeToggle, onOpenLicenseDialog, changed, changed1));
        }
    }

    /**
     * Draws a gray-bordered text box with a placeholder and keeps its own String state, seeded
     * from text. The Java parameter order differs from the slot order: text uses slot 0 (bits
     * 1-3), placeholder slot 1 (bits 4-6) and onValueChange slot 2 (bits 7-9), so changed must be
     * built in that order.
     */
    public static final void textInputField(int changed, Composer composer, Action onValueChange, String text,
            String placeholder) {
        composer.startRestartGroup(-18813540);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(placeholder) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 256 : 128;
        }
        // The mask 0x93 picks bit 0 and the "same" bits of the three slots; 146 is 0x92, so the
        // body is skipped only when all three are unchanged and nothing forces a run.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(928083018);
            boolean textChanged = (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Unlike lapTimeField, the state holds a plain String and text goes in as given, with
            // no substitution for null; the state is rebuilt whenever the caller's text differs.
            if (textChanged || remembered == empty) {
                remembered = SnapshotStates.mutableStateOf(text, EqualityPolicy.INSTANCE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue state = (MutableValue) remembered;
            ComposerEndKt.end(composer, false);
            Defaults4 modifierCompanion = Defaults4.INSTANCE;
            Modifier boxModifier = androidx.compose.foundation.layout.b.j(LdWriter.border(
                    androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.r(modifierCompanion,
                            220), 40), 2, HudTheme.gray, Shapes.rounded(8)), 12, 0.0F, 2);
            // CenterStart alignment places the field at the left edge, centered vertically in the
            // box.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 factory = ComposeNodes.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.setMeasurePolicy, measurePolicy);
            NodeSetter.set(composer, ComposeNodes.setCompositionLocals, localMap);
            Function2 setKeyHash = ComposeNodes.setCompositeKeyHash;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                HashUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.setModifier, materialized);
            String value = (String) state.getValue();
            TextStyle baseStyle = TextStyles.style(HudFonts.textFont, ComposeUtils.sp(15), 0L, 0L, 12);
            long textColor = HudTheme.white;
            TextStyle textStyle = TextStyling.copyStyle(baseStyle, textColor, 0L, null, null, 0L, 0, 0L, null, null,
                    16777214);
            SolidColor cursorBrush = TextFields.solidBrush(textColor);
            Modifier fieldModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            composer.startReplaceGroup(853689211);
            // The handler is rebuilt when onValueChange's flag is exactly 256 or the state was
            // replaced after a text reset.
            boolean invalid = (dirty & 0x380) == 256 | composer.changed(state);
            Object onChange = composer.rememberedValue();
            if (invalid || onChange == empty) {
                onChange = new TextChangeHandler(onValueChange, state, 1);
                composer.updateRememberedValue(onChange);
            }
            Action changeHandler = (Action) onChange;
            ComposerEndKt.end(composer, false);
            // The decoration lambda receives both placeholder and the text state.
            TextFields.stringTextField(value, changeHandler, fieldModifier, false, false, textStyle, null, null, true, 0,
                    0, null, null, null, cursorBrush,
                    ComposableLambdaHolder.rememberLambda(-815692167, new ComposeLambda(placeholder, 4, state),
                            composer),
                    composer, 100663680, 196608, 16088);
            ComposerEndKt.end(composer, true);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The update object gets text, placeholder, the callback and the original changed
            // bits.
            restartScope.updateScope(new InfoCardUpdate(text, placeholder, onValueChange, changed));
        }
    }
}
