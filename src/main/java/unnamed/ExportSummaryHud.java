package unnamed;

import java.util.List;
import java.util.Locale;

public final class ExportSummaryHud implements jm {
    public final GpxImportUiState summary;

    public final gm onStartChanged;

    public final gm onSplit1Changed;

    public final gm onSplit2Changed;

    public final gm onGateWidthChanged;

    public final em onCancel;

    public final em onConfirm;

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
        G7 boxScope = (G7) hudBox;
        Ob c = (Ob) composer;
        int changed1 = ((Number) changed).intValue();
        Fq.v(boxScope, "$this$HudBox");
        // When the low flag bits equal exactly 16 (bit 1 clear) and c.z() returns true, the whole
        // body is bypassed through c.N() and nothing below is emitted.
        if ((changed1 & 17) == 16 && c.z()) {
            c.N();
        } else {
            final UG columnPolicy = Z5.a;
            float spacing = 12;
            final X5 spacingSpec = new X5(spacing);
            yy defaults4 = yy.a;
            By interactionModifier = kA.o(androidx.compose.foundation.layout.b.b(defaults4, 1.0F), kA.j(c));
            g7 biasQuarter = T0.p;
            Ha measurePolicy = Fa.a(spacingSpec, biasQuarter, c, 6);
            int hash = c.P;
            rD localMap = c.n();
            By outerContainerModifier = Closeables.materializeModifier(c, interactionModifier);
            Gb.b.getClass();
            Yb ctor = Fb.b;
            // Every c.W() here is closed by a c.q(true) and every c.S(...) by a c.q(false), in
            // nested order. Any branch added or removed must keep these pairs balanced.
            c.W();
            if (c.O) {
                c.m(ctor);
            } else {
                c.f0();
            }

            T1 policySlot = Fb.f;
            kA.l(c, policySlot, measurePolicy);
            T1 localMapSlot = Fb.e;
            kA.l(c, localMapSlot, localMap);
            T1 keyHashSlot = Fb.g;
            // The hash slot is written only when c.O is set or the stored value differs from the
            // current key hash.
            if (c.O || !Fq.p(c.I(), hash)) {
                g4.q(hash, c, hash, keyHashSlot);
            }

            T1 modifierSlot = Fb.d;
            kA.l(c, modifierSlot, outerContainerModifier);
            GpxImportUiState gpxImportUiState = this.summary;
            // For example, 1200 points on a 3457 m lap read "1200 points · 3457m lap".
            int lengthMeters = Button.roundToInt(gpxImportUiState.lapLength);
            String summaryText = gpxImportUiState.pointCount + " points \u00b7 " + lengthMeters + "m lap";
            long textColor = HudTheme.secondaryText;
            rS baseStyle = TextStyles.base;
            Ml bodyWeight = Ml.j;
            aS.b(summaryText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.style(bodyWeight, XU.q(14), XU.q(1)), c, 0, 0, 65530);
            c.S(1902743221);
            // This explanatory line appears only for files without timestamps. Gate fields below
            // are still shown either way.
            if (!gpxImportUiState.hasTimestamps) {
                aS.b("No timestamps in this file. Sector gates only, no custom-time baseline", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.style(Ml.i, XU.q(13), XU.q(1)), c, 6, 0, 65530);
            }

            c.q(false);

            c.S(1902754329);
            String warning = gpxImportUiState.notice;
            // A null notice renders nothing. Any non-null text is drawn in the warning color.
            if (warning != null) {
                aS.b(warning, null, HudTheme.warningText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.style(bodyWeight, XU.q(14), XU.q(1)), c, 0, 0, 65530);
            }

            c.q(false);

            c.S(1902760726);
            List namedWaypoints = gpxImportUiState.namedStarts;
            boolean empty = namedWaypoints.isEmpty();
            h7 centerVertically = T0.n;
            gm startAction = this.onStartChanged;
            // With no named starts the caption and chip row are skipped entirely. The group opened
            // just above still closes at the c.q(false) after this block.
            if (!empty) {
                Ha listPolicy = Fa.a(new X5(6), biasQuarter, c, 6);
                int listHash = c.P;
                rD listLocalMap = c.n();
                By listModifier = Closeables.materializeModifier(c, defaults4);
                c.W();
                if (c.O) {
                    c.m(ctor);
                } else {
                    c.f0();
                }

                kA.l(c, policySlot, listPolicy);
                kA.l(c, localMapSlot, listLocalMap);
                if (c.O || !Fq.p(c.I(), listHash)) {
                    g4.q(listHash, c, listHash, keyHashSlot);
                }

                kA.l(c, modifierSlot, listModifier);
                rS captionStyle = TextStyles.style(bodyWeight, XU.q(12), XU.q(1));
                aS.b("NAMED START POINTS IN THIS FILE \u00b7 tap to use as S1", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, c, 6, 0, 65530);
                X5 chipSpacing = new X5(8);
                SJ scrollPosition = kA.j(c);
                By clickModifier = Closeables.then(defaults4, new androidx.compose.foundation.e(scrollPosition, false, null, true, false));
                MI chipRowPolicy = LI.b(chipSpacing, centerVertically, c, 6);
                int rowHash = c.P;
                rD rowLocalMap = c.n();
                By rowModifier = Closeables.materializeModifier(c, clickModifier);
                c.W();
                if (c.O) {
                    c.m(ctor);
                } else {
                    c.f0();
                }

                kA.l(c, policySlot, chipRowPolicy);
                kA.l(c, localMapSlot, rowLocalMap);
                if (c.O || !Fq.p(c.I(), rowHash)) {
                    g4.q(rowHash, c, rowHash, keyHashSlot);
                }

                kA.l(c, modifierSlot, rowModifier);
                c.S(1882469536);
                for (NamedStart namedStart : (Iterable<NamedStart>) namedWaypoints) {
                    // Locale.ROOT keeps the uppercasing independent of the device language. For
                    // example, a name "pit" at 412 m gives the chip "PIT · 412M".
                    String label = namedStart.name.toUpperCase(Locale.ROOT);
                    Fq.u(label, "toUpperCase(...)");
                    double distance = namedStart.distance;
                    String lapLabel = label + " \u00b7 " + Button.roundToInt(distance) + "M";
                    Double startMeters = GP.H(gpxImportUiState.start);
                    // Both sides are compared as rounded whole meters. A null from GP.H leaves
                    // every chip unselected.
                    boolean isSelected = startMeters != null && Button.roundToInt(startMeters.doubleValue()) == Button.roundToInt(distance);
                    c.S(237160044);
                    // A new CallbackBinder is built only when c.g flags startAction or namedStart,
                    // or the slot still holds Jb.a. Otherwise the handler stored earlier is
                    // reused.
                    boolean changed2 = c.g(startAction) | c.g(namedStart);
                    Object action = c.I();
                    if (changed2 || action == Jb.a) {
                        action = new CallbackBinder(startAction, 1, namedStart);
                        c.c0(action);
                    }

                    em actionHandler = (em) action;
                    c.q(false);
                    rS chipBaseStyle = TextStyles.base;
                    Button.labelButton(lapLabel, isSelected, null, actionHandler, false, 0L, 0L, 0L, TextStyles.styleWithColor(Ml.k, XU.q(12), XU.q(1), 0L, 8), 0.0F, 0.0F, null, null, c, 0, 0, 7924);
                }

                c.q(false);
                c.q(true);
                c.q(true);
            }

            c.q(false);
            // The S1 field and the named-start chips share startAction, so a chip tap and typed
            // input both go through onStartChanged.
            GateInputs.numberField("S1 \u00b7 START/FINISH (m)", gpxImportUiState.start, false, startAction, c, 6);
            gm split1Action = this.onSplit1Changed;
            GateInputs.numberField("S2 \u00b7 SPLIT 1 (m)", gpxImportUiState.split1, false, split1Action, c, 6);
            gm split2Action = this.onSplit2Changed;
            GateInputs.numberField("S3 \u00b7 SPLIT 2 (m)", gpxImportUiState.split2, false, split2Action, c, 6);
            gm gateWidthAction = this.onGateWidthChanged;
            // The entered value is labelled as half of the gate width.
            GateInputs.numberField("GATE WIDTH (m, half)", gpxImportUiState.gateWidth, false, gateWidthAction, c, 6);
            UG actionRowArrangement = Z5.a;
            X5 actionRowSpacing = new X5(spacing);
            By actionRowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.b(defaults4, 1.0F), 48);
            MI actionRowPolicy = LI.b(actionRowSpacing, centerVertically, c, 6);
            int actionRowHash = c.P;
            rD actionRowLocalMap = c.n();
            By actionRowFinalModifier = Closeables.materializeModifier(c, actionRowModifier);
            Gb.b.getClass();
            Yb actionRowCtor = Fb.b;
            c.W();
            if (c.O) {
                c.m(actionRowCtor);
            } else {
                c.f0();
            }

            kA.l(c, Fb.f, actionRowPolicy);
            kA.l(c, Fb.e, actionRowLocalMap);
            T1 actionRowHashSlot = Fb.g;
            if (c.O || !Fq.p(c.I(), actionRowHash)) {
                g4.q(actionRowHash, c, actionRowHash, actionRowHashSlot);
            }

            kA.l(c, Fb.d, actionRowFinalModifier);
            rS actionBaseStyle = TextStyles.base;
            Ml buttonWeight = Ml.k;
            rS cancelTextStyle = TextStyles.styleWithColor(buttonWeight, XU.q(15), XU.q(1), 0L, 8);
            // Cancel and confirm both get weight 1, so they split the row equally. Only CONFIRM is
            // drawn selected and in the accent color.
            Button.labelButton("CANCEL", false, androidx.compose.foundation.layout.b.b(Gk.a(1.0F), 1.0F), this.onCancel, false, 0L, 0L, 0L, cancelTextStyle, 0.0F, 0.0F, null, null, c, 54, 0, 7920);
            long confirmColor = HudTheme.accent;
            rS confirmTextStyle = TextStyles.styleWithColor(buttonWeight, XU.q(15), XU.q(1), 0L, 8);
            Button.labelButton("CONFIRM", true, androidx.compose.foundation.layout.b.b(Gk.a(1.0F), 1.0F), this.onConfirm, false, confirmColor, 0L, 0L, confirmTextStyle, 0.0F, 0.0F, null, null, c, 54, 0, 7888);
            c.q(true);

            c.q(true);
        }

        return uU.a;
    }
}
