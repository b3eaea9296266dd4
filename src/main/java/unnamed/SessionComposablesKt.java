/*
 * Compose UI for a list of recorded sessions, plus small widgets and three number formatters.
 * SessionList shows a dashed empty-state box, or a lazy column driven by a remembered
 * LapListContent. SessionCard remembers its expanded flag, its formatted start date and its
 * consistency stats. When expanded and unlocked, it calls WeatherDetails and then LapTimeRow once
 * per lap. Every composable here follows one protocol: open a restart group, fold per-parameter
 * change bits into a dirty mask, skip when all parameters are reported unchanged and the composer
 * is skipping, otherwise build the content, then close the group and hand any returned scope an
 * update object built from the arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds static composables and formatters only; being abstract, it cannot be instantiated
 * directly.
 */
public abstract class SessionComposablesKt {
    // Default width of a stat card when no modifier is given
    public static final float PANEL_WIDTH;

    static {
        // StatCard applies this value to its default modifier when bit 8 of its defaults mask is
        // set.
        PANEL_WIDTH = 210;
    }

    /**
     * Row showing the DELETE SESSION text in HudTheme.coral. Bit 1 of defaults means the caller
     * omitted modifier; it is then treated as static and replaced by Defaults4.INSTANCE. onClick
     * is passed together with the modifier into androidx.compose.foundation.a.d, and the result
     * then goes through ComposeUtils.background with the same coral colour.
     */
    public static final void DeleteSessionButton(Modifier modifier, ClickHandler onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1565364606);
        int defaultModifier = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (defaultModifier != 0) {
            // A defaulted modifier needs no comparison, so its two-bit slot is forced to 6 (both
            // bits set) and composer.changed is not called for it.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // Slot encoding used throughout: 4 marks a parameter as different from the last
            // composition and 2 as the same. Each further parameter's slot sits three bits higher,
            // so the second uses 32 and 16, the third 256 and 128, and so on.
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // Mask 0x13 keeps the low bit and the 'same' bits of both slots. The result equals 18 (2 +
        // 16) only when modifier and onClick were both judged unchanged and the low bit is clear.
        // Only then may the body be skipped while the composer is skipping. onClick is compared by
        // instance, not equality.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onClick) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                // The default is substituted only after the skip check. The update object
                // registered below therefore receives the substituted modifier when the body ran,
                // and the caller's value when it was skipped.
                currentModifier = Defaults4.INSTANCE;
            }
            Modifier clickable = androidx.compose.foundation.a.d(currentModifier, false, null, onClick, 7);
            long color = HudTheme.coral;
            Modifier padded = androidx.compose.foundation.layout.b.i(ComposeUtils.background(clickable, 2, color, ShapeKit.rounded(7)), 14, 8);
            RowMeasurePolicy rowPolicy = RowPolicy.measure(Layouts.start, GateSeeder.LINE_START, composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Closeables.materialize(composer, padded);
            Materials.companion.getClass();
            NodeConstructor constructor = ComposeNodes.Constructor;
            // Node protocol repeated in every layout here: create a node when the composer is
            // inserting, otherwise reuse the existing one. Then set the measure policy,
            // composition locals, key hash and modifier before emitting children, and close with
            // endNode.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.SetMeasurePolicy, rowPolicy);
            NodeSetter.set(composer, ComposeNodes.SetResolvedCompositionLocals, localMap);
            NodeUpdater setKeyHash = ComposeNodes.SetCompositeKeyHash;
            // The compound key hash is written only for a new node or when the remembered hash
            // differs, so an unchanged node gets no redundant update.
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeys.update(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.SetModifier, materialized);
            TextStyle defaultStyle = TextStyles.DEFAULT;
            // The trailing 6 marks show's first slot as static, which fits the literal text; the
            // style uses HudFont.bright at 13 sp.
            ComposeKit.show("DELETE SESSION", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.createStyleWithOffset(HudFont.bright, Units.sp(13), Units.sp(1), 0L, 8), composer, 6, 0, 65530);
            composer.endNode();
        }
        // endRestartGroup may return null; only a non-null scope receives the update object, which
        // holds the arguments and the original changed and defaults masks.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ChunkDispatcher(currentModifier, onClick, changed, defaults));
        }
    }

    /**
     * When unlocked, shows a gray triangle that flips with expanded; otherwise shows the PRO tag
     * in accentRed. expanded only affects the output when unlocked is true.
     */
    public static final void ArrowOrProLabel(boolean unlocked, boolean expanded, Composer composer, int changed) {
        composer.startRestartGroup(1827163601);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(unlocked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Both parameters are compared by value with composer.changed, and the same 0x13 == 18
        // skip rule applies.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(expanded) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (unlocked) {
            // Each branch sits in a replaceable group with its own key, so toggling unlocked swaps
            // one text subtree for the other instead of reusing its slots.
            composer.startReplaceableGroup(-1164253567);
            // Shows U+25B4 (pointing up) when expanded and U+25BE (pointing down) when collapsed.
            String arrow = expanded ? "\u25b4" : "\u25be";
            long color = HudTheme.gray;
            TextStyle defaultStyle = TextStyles.DEFAULT;
            ComposeKit.show(arrow, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.createStyleWithOffset(HudFont.bright, Units.sp(18), 0L, 0L, 12), composer, 0, 0, 65530);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-1164127955);
            long color = HudTheme.accentRed;
            TextStyle defaultStyle = TextStyles.DEFAULT;
            ComposeKit.show("PRO", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.createStyleWithOffset(HudFont.bright, Units.sp(12), Units.sp(1), 0L, 8), composer, 6, 0, 65530);
            composer.endReplaceableGroup();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ArrowOrProLabelUpdate(changed, unlocked, expanded));
        }
    }

    /**
     * Row holding a small label drawn in color next to a white value, with 8 units between
     * children. Parameter slots run in the order label, color, value, modifier, onClick. Bit 8 of
     * defaults marks an omitted modifier, which is then built from Defaults4.INSTANCE and
     * PANEL_WIDTH.
     */
    public static final void StatCard(String label, long color, String value, Modifier modifier, ClickHandler onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1414529008);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(value) ? 256 : 128;
        }
        int defaultModifier = defaults & 8;
        Modifier currentModifier;
        if (defaultModifier != 0) {
            // 0xc00 is the modifier's slot (bits 10 and 11) filled with 6 shifted left by 9, which
            // marks the defaulted modifier as static.
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int finalDirty = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onClick) ? 16384 : 8192) : dirty;
        // 9362 = 2 + 16 + 128 + 1024 + 8192, the 'same' marker of all five slots. Any other state
        // in any slot, or a set low bit, makes the comparison fail and the body run.
        if ((finalDirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier companion = Defaults4.INSTANCE;
            if (defaultModifier != 0) {
                currentModifier = androidx.compose.foundation.layout.b.r(companion, PANEL_WIDTH);
            }
            Modifier clickable = androidx.compose.foundation.a.d(currentModifier, false, null, onClick, 7);
            float borderWidth = 2;
            Modifier bordered = ComposeUtils.background(clickable, borderWidth, HudTheme.gray, ShapeKit.rounded(7));
            float spacing = 8;
            // The same 8-unit spacing value is passed both here and to the row's SizeSpec, so
            // changing it affects both.
            Modifier padded = androidx.compose.foundation.layout.b.i(bordered, 14, spacing);
            Alignment.Vertical centerVertically = GateSeeder.LINE_CENTER;
            Arrangement arrangement = Arrangement.INSTANCE;
            RowMeasurePolicy rowPolicy = RowPolicy.measure(new SizeSpec(spacing), centerVertically, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Closeables.materialize(composer, padded);
            Materials.companion.getClass();
            NodeConstructor constructor = ComposeNodes.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.SetMeasurePolicy, rowPolicy);
            NodeSetter.set(composer, ComposeNodes.SetResolvedCompositionLocals, localMap);
            NodeUpdater setKeyHash = ComposeNodes.SetCompositeKeyHash;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeys.update(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.SetModifier, materialized);
            TextStyle defaultStyle = TextStyles.DEFAULT;
            HudFont family = HudFont.bright;
            TextStyle labelStyle = TextStyles.createStyleWithOffset(family, Units.sp(11), 0L, 0L, 12);
            // Change bits are remapped into show's slots. Label bits 0xe stay where they are.
            // Color bits 0x70 shift left by 3 into 0x380, because color is show's third argument.
            // For example, color reported unchanged (16) arrives at show as 128.
            ComposeKit.show(label, androidx.compose.foundation.layout.b.i(ComposeUtils.background(companion, borderWidth, color, ShapeKit.rounded(4)), 6, 1), color, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, finalDirty & 0xe | finalDirty << 3 & 0x380, 0, 65528);
            // The value's bits move from 0x380 down to 0xe by a right shift of 6; for example,
            // value reported unchanged (128) becomes 2.
            ComposeKit.show(value, null, HudTheme.white, 0L, null, null, null, 0L, null, null, 0L, 1, false, 1, 0, null,
                    TextStyles.createStyleWithOffset(family, Units.sp(13), Units.sp(1), 0L, 8), composer, finalDirty >> 6 & 0xe, 3120, 55290);
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new StatCardUpdate(label, color, value, currentModifier, onClick, changed, defaults));
        }
    }

    /**
     * Row showing a muted label in color next to a white 17 sp value, 6 units apart and vertically
     * centred. It takes no modifier, so the row always uses Defaults4.INSTANCE.
     */
    public static final void MetricRow(String label, String value, long color, Composer composer, int changed) {
        composer.startRestartGroup(1370590289);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        int finalDirty = (changed & 0x180) == 0 ? dirty | (composer.changed(color) ? 256 : 128) : dirty;
        // 146 = 2 + 16 + 128, meaning label, value and color were all reported unchanged.
        if ((finalDirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Arrangement arrangement = Arrangement.INSTANCE;
            SizeSpec spacing = new SizeSpec(6);
            Alignment.Vertical centerVertically = GateSeeder.LINE_CENTER;
            Modifier companion = Defaults4.INSTANCE;
            RowMeasurePolicy rowPolicy = RowPolicy.measure(spacing, centerVertically, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Closeables.materialize(composer, companion);
            Materials.companion.getClass();
            NodeConstructor constructor = ComposeNodes.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.SetMeasurePolicy, rowPolicy);
            NodeSetter.set(composer, ComposeNodes.SetResolvedCompositionLocals, localMap);
            NodeUpdater setKeyHash = ComposeNodes.SetCompositeKeyHash;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeys.update(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.SetModifier, materialized);
            TextStyle defaultStyle = TextStyles.DEFAULT;
            // finalDirty & 0x38e passes label's slot (0xe) and color's slot (0x380) straight
            // through, since they are show's first and third arguments. The value's bits 0x70 are
            // masked out.
            ComposeKit.show(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.createStyle(HudFont.muted, Units.sp(14), Units.sp(2)), composer, finalDirty & 0x38e, 0, 65530);
            // A right shift of 3 moves the value's bits from 0x70 into show's first slot; for
            // example, 32 (changed) becomes 4.
            ComposeKit.show(value, null, HudTheme.white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.createStyleWithOffset(HudFont.bright, Units.sp(17), 0L, 0L, 12), composer, finalDirty >> 3 & 0xe, 0, 65530);
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new MetricRowUpdate(label, value, color, changed));
        }
    }

    /**
     * Top-level list. It checks each reference parameter with Checks.requireParam, then shows
     * either an empty-state box or a lazy column. Seven slots are tracked. sessionSummaries is
     * compared by instance, so an equal but newly built list counts as changed.
     */
    public static final void SessionList(List sessionSummaries, boolean unlocked, gm onExportPdf, gm onExportMotec, ClickHandler onExportBestLaps, gm onDeleteRequest, ClickHandler onOpenLicenseDialog, Composer composer, int changed) {
        Checks.requireParam(sessionSummaries, "sessionSummaries");
        Checks.requireParam(onExportPdf, "onExportPdf");
        Checks.requireParam(onExportMotec, "onExportMotec");
        Checks.requireParam(onExportBestLaps, "onExportBestLaps");
        Checks.requireParam(onDeleteRequest, "onDeleteRequest");
        Checks.requireParam(onOpenLicenseDialog, "onOpenLicenseDialog");
        composer.startRestartGroup(1322054036);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(sessionSummaries) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(unlocked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onExportPdf) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onExportMotec) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onExportBestLaps) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onDeleteRequest) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onOpenLicenseDialog) ? 1048576 : 524288;
        }
        // 599186 is the sum of the 'same' markers of all seven slots: 2, 16, 128, 1024, 8192,
        // 65536 and 524288.
        if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-50179936);
            // For an empty list, the function closes its own groups and returns early, so neither
            // the lazy column nor the remembered content is created on that pass.
            if (sessionSummaries.isEmpty()) {
                long borderColor = HudTheme.lightGray;
                Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                Checks.requireParam(fillMaxSize, "$this$dashedBorder");
                // drawBehind runs DashedBorderStyle, with the light gray colour, on a modifier
                // filling the whole space; the message is placed in the box's centre.
                Modifier dashed = androidx.compose.ui.draw.DrawModifierKt.drawBehind(fillMaxSize, new DashedBorderStyle(2, 10, 8, 6, borderColor));
                BoxMeasurePolicy boxPolicy = BoxKit.boxMeasurePolicy(GateSeeder.CENTER, false);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = Closeables.materialize(composer, dashed);
                Materials.companion.getClass();
                NodeConstructor constructor = ComposeNodes.Constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter.set(composer, ComposeNodes.SetMeasurePolicy, boxPolicy);
                NodeSetter.set(composer, ComposeNodes.SetResolvedCompositionLocals, localMap);
                NodeUpdater setKeyHash = ComposeNodes.SetCompositeKeyHash;
                if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                    CompositeKeys.update(keyHash, composer, keyHash, setKeyHash);
                }
                NodeSetter.set(composer, ComposeNodes.SetModifier, materialized);
                long textColor = HudTheme.steel;
                TextStyle defaultStyle = TextStyles.DEFAULT;
                ComposeKit.show("NO SESSIONS YET \u00b7 START A SESSION TO LOG LAPS", null, textColor, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, TextStyles.createStyle(HudFont.muted, Units.sp(16), Units.sp(2)), composer, 6, 0, 65530);
                composer.endNode();
                // The replaceable group and the restart group must both be closed before
                // returning, or the composer's group stack would stay unbalanced.
                composer.endReplaceableGroup();
                ScopeUpdateScope emptyScopeUpdate = composer.endRestartGroup();
                if (emptyScopeUpdate != null) {
                    // The final argument 0 differs from the 1 passed by the update object at the
                    // end of the normal path.
                    emptyScopeUpdate.updateScope(new SessionListUpdate(sessionSummaries, unlocked, onExportPdf, onExportMotec, onExportBestLaps, onDeleteRequest, onOpenLicenseDialog, changed, 0));
                }
                return;
            }
            // The non-empty path closes the same replaceable group here, so both paths leave an
            // identical group structure.
            composer.endReplaceableGroup();
            Arrangement arrangement = Arrangement.INSTANCE;
            SizeSpec spacing = new SizeSpec(8);
            composer.startReplaceableGroup(-50160290);
            // The content is rebuilt when unlocked or any lambda shows the 'changed' marker in its
            // slot (for example, unlocked bits equal 32), or when the list instance differs. The
            // operands are joined with non-short-circuit |, so composer.changedInstance runs on
            // every pass whatever the other terms are.
            boolean invalid = (dirty & 0x70000) == 131072 | ((dirty & 0x70) == 32 | (0xe000 & dirty) == 16384
                    | (0x380000 & dirty) == 1048576 | composer.changedInstance(sessionSummaries) | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048);
            Object remembered = composer.rememberedValue();
            // The empty marker means the slot was never written, so the first composition always
            // builds a LapListContent.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                LapListContent content = new LapListContent(sessionSummaries, unlocked, onExportBestLaps, onOpenLicenseDialog, onExportPdf, onExportMotec, onDeleteRequest);
                composer.updateRememberedValue(content);
                remembered = content;
            }
            Action listContent = (Action) remembered;
            composer.endReplaceableGroup();
            // The lazy column fills the available space, and the 8-unit SizeSpec is passed as its
            // spacing argument.
            LazyLists.column(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, null, false, spacing, null, null, false, listContent, composer, 24582, 238);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SessionListUpdate(sessionSummaries, unlocked, onExportPdf, onExportMotec, onExportBestLaps, onDeleteRequest, onOpenLicenseDialog, changed, 1));
        }
    }

    /**
     * Card for one lap, tinted by how summary ranks the lap. When bit 0x40 of changed is set,
     * summary is compared by instance instead of equality; SessionCard sets this bit when it calls
     * in.
     */
    public static final void LapTimeRow(Lap lap, SessionSummary summary, Composer composer, int changed) {
        composer.startRestartGroup(-1873126757);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lap) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (((changed & 0x40) == 0 ? composer.changed(summary) : composer.changedInstance(summary)) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // lapHighlight must return a non-null key, since equals is called on it.
            // 'all_time_best' gives accentRed, 'session_best' gives jet, and any other key gives
            // white.
            String key = summary.lapHighlight(lap);
            long color = key.equals("all_time_best") ? HudTheme.accentRed : key.equals("session_best") ? HudTheme.jet : HudTheme.white;
            // The lap, its colour and the summary are captured in LapRowContent, which becomes the
            // card's content lambda.
            Containers.Card(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Defaults4.INSTANCE, 1.0F), null, false,
                    ComposableLambdas.composable(1438275825, new LapRowContent(lap, color, summary), composer), composer, 3078, 6);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new UpdateBlock(changed, 3, lap, summary));
        }
    }

    /**
     * Row showing a steel label beside a white whole-number value; a null value shows as an em
     * dash, via formatOrDash.
     */
    public static final void SummaryStat(String label, Double value, Composer composer, int changed) {
        composer.startRestartGroup(-1484491980);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        // 18 = 2 + 16, meaning label and value were both reported unchanged.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Arrangement arrangement = Arrangement.INSTANCE;
            SizeSpec spacing = new SizeSpec(6);
            Alignment.Vertical centerVertically = GateSeeder.LINE_CENTER;
            Modifier companion = Defaults4.INSTANCE;
            RowMeasurePolicy rowPolicy = RowPolicy.measure(spacing, centerVertically, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Closeables.materialize(composer, companion);
            Materials.companion.getClass();
            NodeConstructor constructor = ComposeNodes.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.SetMeasurePolicy, rowPolicy);
            NodeSetter.set(composer, ComposeNodes.SetResolvedCompositionLocals, localMap);
            NodeUpdater setKeyHash = ComposeNodes.SetCompositeKeyHash;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeys.update(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.SetModifier, materialized);
            long labelColor = HudTheme.steel;
            TextStyle defaultStyle = TextStyles.DEFAULT;
            ComposeKit.show(label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.createStyle(HudFont.muted, Units.sp(13), Units.sp(2)), composer, dirty & 0xe, 0, 65530);
            // Flag 0 gives show no change information, so the formatted string is compared on its
            // own rather than through value's bits.
            ComposeKit.show(SessionComposablesKt.formatOrDash(value), null, HudTheme.white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.createStyleWithOffset(HudFont.bright, Units.sp(16), 0L, 0L, 12), composer, 0, 0, 65530);
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new UpdateBlock(changed, 1, label, value));
        }
    }

    /**
     * Emits an accentRed divider only when the summary's fastest lap exists and is flagged
     * isAllTimeBest; otherwise nothing is drawn. Bit 8 of changed selects instance comparison of
     * summary.
     */
    public static final void SelectionDivider(SessionSummary summary, Composer composer, int changed) {
        composer.startRestartGroup(548603400);
        // With one parameter the mask is 3, and 2 means summary is unchanged with the low bit
        // clear.
        if ((((changed & 6) == 0 ? (((changed & 8) == 0 ? composer.changed(summary) : composer.changedInstance(summary)) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A null fastest lap is treated the same as one that is not the all-time best.
            FastestLapInfo bestLap = summary.fastest;
            boolean showIndicator;
            if (bestLap != null) {
                showIndicator = bestLap.isAllTimeBest;
            } else {
                showIndicator = false;
            }
            if (showIndicator) {
                BoxKit.Divider(androidx.compose.foundation.a.a(androidx.compose.foundation.layout.b.n(Defaults4.INSTANCE, 10), HudTheme.accentRed, ShapeKit.defaultShape), composer,
                        0);
            }
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SelectionDividerUpdate(changed, 1, summary));
        }
    }

    /**
     * Formats a lap time given in milliseconds as seconds with two decimals, coloured by key:
     * accentRed, jet, or steel for any other key. key must be non-null because equals is called on
     * it; a null timeMs shows '--.--'.
     */
    public static final void LapTimeText(Long timeMs, String key, Composer composer, int changed) {
        composer.startRestartGroup(-523356559);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(timeMs) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(key) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color = key.equals("all_time_best") ? HudTheme.accentRed : key.equals("session_best") ? HudTheme.jet : HudTheme.steel;
            String text;
            if (timeMs != null) {
                // Integer division truncates rather than rounds: 83459 gives 8345 centis, shown as
                // '83.45', and the thousandths digit is dropped.
                long centis = timeMs.longValue() / 10;
                long hundred = 100;
                // There is no minutes split: 125000 gives 12500 centis, so the text is '125.'
                // followed by '0' padded to two characters by StringHelper.padStart.
                text = centis / hundred + "." + StringHelper.padStart(String.valueOf(centis % hundred), 2);
                if (text == null) {
                    text = "--.--";
                }
            } else {
                text = "--.--";
            }
            TextStyle defaultStyle = TextStyles.DEFAULT;
            TextStyle style = TextStyles.createStyleWithOffset(HudFont.muted, Units.sp(16), 0L, 0L, 12);
            // Flag 48 is 6 shifted left by 3, which marks show's second slot (the modifier) as
            // static.
            ComposeKit.show(text, androidx.compose.foundation.layout.b.r(Defaults4.INSTANCE, 58), color, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, composer, 48, 0, 65528);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new UpdateBlock(changed, 2, timeMs, key));
        }
    }

    /**
     * Builds a label/value cell for each non-null session field, in a fixed order: driver, team,
     * TEMP, WX TEMP, pressure, rain, cloud, GPS signal, satellites. The cells are laid out in a
     * grid with 16 horizontal and 4 vertical spacing. If the built list is empty, the function
     * returns without emitting a grid.
     */
    public static final void WeatherDetails(SessionEntity session, Composer composer, int changed) {
        composer.startRestartGroup(-137129098);
        if ((((changed & 6) == 0 ? (composer.changed(session) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DetailCells items = ComposeUtils.createPointBuilder();
            String driverName = session.driverName;
            if (driverName != null) {
                items.add(new DetailCell("DRIVER", driverName));
            }
            String teamName = session.teamName;
            if (teamName != null) {
                items.add(new DetailCell("TEAM", teamName));
            }
            Number temperature = session.measuredTempC;
            if (temperature != null) {
                // The two temperatures, pressure and GPS signal are shown as whole numbers from
                // Rounding.round; rain and the satellite count go through formatOneDecimal
                // instead.
                String text = Rounding.round(temperature.doubleValue()) + "\u00b0C";
                items.add(new DetailCell("TEMP", text));
            }
            Number airTemperature = session.weatherTempC;
            if (airTemperature != null) {
                String text = Rounding.round(airTemperature.doubleValue()) + "\u00b0C";
                items.add(new DetailCell("WX TEMP", text));
            }
            Number pressure = session.pressureHpa;
            if (pressure != null) {
                String text = Rounding.round(pressure.doubleValue()) + " HPA";
                items.add(new DetailCell("PRESSURE", text));
            }
            Number rainfall = session.rainMm;
            if (rainfall != null) {
                String text = formatOneDecimal(rainfall.doubleValue()) + "MM";
                items.add(new DetailCell("RAIN", text));
            }
            Number cloudCover = session.cloudCoverPct;
            if (cloudCover != null) {
                // Cloud cover uses the Number's own intValue rather than Rounding.round, so any
                // fraction is cut by that conversion.
                String text = cloudCover.intValue() + "%";
                items.add(new DetailCell("CLOUD", text));
            }
            Number gpsSignal = session.gpsAvgSignalDbHz;
            if (gpsSignal != null) {
                String text = Rounding.round(gpsSignal.doubleValue()) + " DB-HZ";
                items.add(new DetailCell("GPS SIGNAL", text));
            }
            Number satellites = session.gpsAvgSatCount;
            if (satellites != null) {
                String text = formatOneDecimal(satellites.doubleValue());
                items.add(new DetailCell("SATS", text));
            }
            DetailCells builtItems = ComposeUtils.buildPoints(items);
            // The early return closes the restart group itself, and its update object gets 0 as
            // the last argument instead of the 1 used below.
            if (builtItems.isEmpty()) {
                ScopeUpdateScope emptyScopeUpdate = composer.endRestartGroup();
                if (emptyScopeUpdate != null) {
                    emptyScopeUpdate.updateScope(new WeatherDetailsUpdate(session, changed, 0));
                }
                return;
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            SizeSpec horizontalSpacing = new SizeSpec(16);
            SizeSpec verticalSpacing = new SizeSpec(4);
            // The built cells reach the grid through HudContentLambda, which captures builtItems.
            Containers.Grid(androidx.compose.foundation.layout.b.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Defaults4.INSTANCE, 1.0F), 0.0F, 0.0F,
                    0.0F, 2, 7), horizontalSpacing, verticalSpacing, 0, 0, null, ComposableLambdas.composable(57888177, new HudContentLambda(0, builtItems), composer), composer, 1573302, 56);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new WeatherDetailsUpdate(session, changed, 1));
        }
    }

    /**
     * Expandable card for one session. The header card is always shown; the details column
     * (actions card, WeatherDetails, one LapTimeRow per lap) appears only under the condition
     * noted below. Three values are remembered in separate replaceable groups: the expanded state,
     * the start date formatted once per startedAt value, and the consistency stats computed once
     * per laps value.
     */
    public static final void SessionCard(SessionSummary summary, boolean unlocked, gm onExportPdf, gm onExportMotec, gm onDeleteRequest, em onOpenLicenseDialog, Composer composer, int changed) {
        composer.startRestartGroup(-673567369);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(summary) : composer.changedInstance(summary)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(unlocked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onExportPdf) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onExportMotec) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDeleteRequest) ? 16384 : 8192;
        }
        int finalDirty = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onOpenLicenseDialog) ? 131072 : 65536) : dirty;
        // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536, the 'same' marker of all six slots.
        if ((finalDirty & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1224325567);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The expanded flag starts false and is created only when the slot is empty. It uses
            // structural equality, so writing the same Boolean again does not invalidate readers.
            if (remembered == empty) {
                remembered = States.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            composer.endReplaceableGroup();
            long startedAt = summary.session.startedAt;
            composer.startReplaceableGroup(1224327418);
            // The date is reformatted only when startedAt differs from the last composition's
            // value, or on the first composition.
            boolean startedAtChanged = composer.changed(startedAt);
            Object rememberedDate = composer.rememberedValue();
            SessionEntity session = summary.session;
            if (startedAtChanged || rememberedDate == empty) {
                Locale locale = Locale.US;
                // The pattern with Locale.US yields day of month, English month abbreviation and
                // 24-hour time. SimpleDateFormat applies the default time zone, and the
                // upper-casing below turns the month into capitals.
                String formatted = new SimpleDateFormat("d MMM \u00b7 HH:mm", locale).format(new Date(session.startedAt));
                Checks.requireExpression(formatted, "format(...)");
                Checks.requireExpression(locale, "US");
                rememberedDate = formatted.toUpperCase(locale);
                Checks.requireExpression(rememberedDate, "toUpperCase(...)");
                composer.updateRememberedValue(rememberedDate);
            }
            String dateText = (String) rememberedDate;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1224346082);
            List laps = summary.laps;
            // laps is compared by equality, so ConsistencyCalculator.compute runs again only when
            // the lap list differs.
            boolean lapsChanged = composer.changed(laps);
            Object rememberedStats = composer.rememberedValue();
            if (lapsChanged || rememberedStats == empty) {
                rememberedStats = ConsistencyCalculator.compute(laps);
                composer.updateRememberedValue(rememberedStats);
            }
            ConsistencyStats stats = (ConsistencyStats) rememberedStats;
            composer.endReplaceableGroup();
            Modifier companion = Defaults4.INSTANCE;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
            long borderColor = HudTheme.lightGray;
            float cornerRadius = 10;
            Modifier bordered = ComposeUtils.background(fullWidth, 2, borderColor, ShapeKit.rounded(cornerRadius));
            androidx.compose.foundation.layout.Arrangement.Vertical top = Layouts.top;
            Alignment.Horizontal start = GateSeeder.AXIS_START;
            // Outer column: the header card first, then the details column when shown, aligned to
            // GateSeeder.AXIS_START.
            ColumnMeasurePolicy columnPolicy = ColumnPolicy.measure(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Closeables.materialize(composer, bordered);
            Materials.companion.getClass();
            NodeConstructor constructor = ComposeNodes.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodes.SetMeasurePolicy;
            NodeSetter.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater setDensity = ComposeNodes.SetResolvedCompositionLocals;
            NodeSetter.set(composer, setDensity, localMap);
            NodeUpdater setKeyHash = ComposeNodes.SetCompositeKeyHash;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeys.update(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater setModifier = ComposeNodes.SetModifier;
            NodeSetter.set(composer, setModifier, materialized);
            Modifier headerWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
            composer.startReplaceableGroup(-1199508902);
            // The header click handler is rebuilt only when onOpenLicenseDialog (bits equal
            // 131072) or unlocked (bits equal 32) was reported changed. The expanded state object
            // keeps its identity, so it needs no check.
            int clickInvalid = ((finalDirty & 0x70000) == 131072 ? 1 : 0) | ((finalDirty & 0x70) == 32 ? 1 : 0);
            Object rememberedClick = composer.rememberedValue();
            if (clickInvalid != 0 || rememberedClick == empty) {
                rememberedClick = new ToggleOrInvoke(unlocked, onOpenLicenseDialog, expanded);
                composer.updateRememberedValue(rememberedClick);
            }
            ClickHandler onHeaderClick = (ClickHandler) rememberedClick;
            composer.endReplaceableGroup();
            Modifier clickable = androidx.compose.foundation.a.d(headerWidth, false, null, onHeaderClick, 7);
            float horizontalPadding = 14;
            // The header content captures dateText, summary, unlocked, expanded and stats, so it
            // shows the remembered date and stats without recomputing them.
            Containers.Card(androidx.compose.foundation.layout.b.i(clickable, horizontalPadding, 8), null, false,
                    ComposableLambdas.composable(-771795389, new SessionSetupContent(dateText, summary, unlocked, expanded, stats), composer), composer, 3072, 6);
            composer.startReplaceableGroup(-1199386740);
            // Details are only shown when the card is expanded and the feature is unlocked
            if ((Boolean) expanded.getValue() && unlocked) {
                // The details column uses 6-unit spacing between the actions card, WeatherDetails
                // and the lap rows, in that order.
                Modifier detailsModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), horizontalPadding,
                        cornerRadius);
                ColumnMeasurePolicy detailsPolicy = ColumnPolicy.measure(new SizeSpec(6), start, composer, 6);
                int detailsKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap detailsLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier detailsMaterialized = Closeables.materialize(composer, detailsModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter.set(composer, setMeasurePolicy, detailsPolicy);
                NodeSetter.set(composer, setDensity, detailsLocalMap);
                if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), detailsKeyHash)) {
                    CompositeKeys.update(detailsKeyHash, composer, detailsKeyHash, setKeyHash);
                }
                NodeSetter.set(composer, setModifier, detailsMaterialized);
                Containers.Card(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), null, false,
                        ComposableLambdas.composable(-1092625580, new SessionActionsContent(onDeleteRequest, summary, onExportPdf, onExportMotec, 1), composer), composer, 3078, 6);
                // Flag 0 gives WeatherDetails no hint, so it compares session itself.
                WeatherDetails(session, composer, 0);
                composer.startReplaceableGroup(262528770);
                // Lap rows are emitted in list order inside their own replaceable group; each
                // element of laps is cast to Lap.
                for (Lap lap : (Iterable<Lap>) laps) {
                    // finalDirty << 3 & 0x70 moves summary's bits into LapTimeRow's second slot,
                    // and 0x40 asks LapTimeRow to compare summary by instance. For example,
                    // summary reported unchanged (2) arrives as 16 | 0x40, so LapTimeRow does no
                    // comparison of its own.
                    LapTimeRow(lap, summary, composer, finalDirty << 3 & 0x70 | 0x40);
                }
                composer.endReplaceableGroup();
                composer.endNode();
            }
            composer.endReplaceableGroup();
            // The replaceable group around the details is closed first, so the outer column's node
            // ends after everything nested in it.
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SessionCardUpdate(summary, unlocked, onExportPdf, onExportMotec, onDeleteRequest, onOpenLicenseDialog, changed));
        }
    }

    /**
     * Formats to one decimal with integer arithmetic on the value times ten.
     */
    public static final String formatOneDecimal(double d) {
        // For 2.5 the rounded value is 25; for 12.0 it is 120.
        int iRound = Rounding.round(d * 10);
        // 25 gives '2' + '.' + '5' = '2.5', and 120 gives '12.0'.
        return (iRound / 10) + "." + (iRound % 10);
    }

    public static final String formatOrDash(Double d) {
        String string;
        // Null gives an em dash (U+2014); otherwise the value is rounded to an int and printed
        // without decimals, so 42.0 gives '42'.
        return (d == null || (string = String.valueOf(Rounding.round(d.doubleValue()))) == null) ? "\u2014" : string;
    }

    /**
     * Formats a deviation with a ± prefix and two decimals, dividing the input by 1000 in two
     * steps.
     */
    public static final String formatDeviation(double d) {
        // Dividing by 10 gives hundredths of the output unit: 1230.0 becomes 123.
        int iRound = Rounding.round(d / 10.0d);
        // 123 / 100 gives '1', and 123 % 100 gives '23' padded to two characters, so the result is
        // '±1.23'.
        return "\u00b1" + (iRound / 100) + "." + StringHelper.padStart(String.valueOf(iRound % 100), 2);
    }
}
