package unnamed;

/**
 * Mode 0 draws the delete confirmation and mode 1 draws the export panel. The same fields take
 * different roles per mode: sessionName is the name text in mode 0 and the third export handler in
 * mode 1, cancelAction becomes the PDF handler, and deleteAction becomes the MoTeC handler.
 */
public final class SessionActionsContent implements Invokable3 {
    public final lm cancelAction;
    public final lm deleteAction;
    public final Object sessionName;
    public final int mode;
    public final ComposeItem session;

    public SessionActionsContent(Object obj, ComposeItem composeItem, lm lambda, lm lambda2, int mode) {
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
        ComposeItem composeItem = this.session;
        lm lambda = this.cancelAction;
        lm lambda2 = this.deleteAction;
        Defaults4 defaults4 = Defaults4.a;
        switch (this.mode) {
            case 0:
                G7 boxScope = (G7) obj;
                Ob composer2 = (Ob) composer;
                int changed = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(boxScope, "$this$HudBox");
                // When the changed bits show nothing new and composer.z() allows it, N() skips the
                // whole content. Otherwise everything below is re-emitted.
                if ((changed & 17) == 16 && composer2.z()) {
                    composer2.N();
                } else {
                    LayoutSpec layouts = Layouts.a;
                    SpacedArrangement arrangement = new SpacedArrangement(16);
                    By fillWidth = androidx.compose.foundation.layout.b.b(defaults4, 1.0f);
                    Ha columnPolicy = ColumnPolicy.a(arrangement, GateSeeder.p, composer2, 6);
                    int compositeKey = composer2.P;
                    Measurer localMap = composer2.n();
                    By materialized = as.C(composer2, fillWidth);
                    Materials.b.getClass();
                    ComposeScope composeScope = ComposeNodes.b;
                    // Every layout node follows the same order: start with W(), create with m()
                    // when inserting (O) or reuse with f0(), then set the measure policy, locals,
                    // composite key and modifier. Each node must be closed by q(true).
                    composer2.W();
                    if (composer2.O) {
                        composer2.m(composeScope);
                    } else {
                        composer2.f0();
                    }
                    NodeSetter.l(composer2, ComposeNodes.f, columnPolicy);
                    NodeSetter.l(composer2, ComposeNodes.e, localMap);
                    NodeSlot nodeSlot = ComposeNodes.g;
                    // The composite key is written only on first insertion or when the stored key
                    // differs.
                    if (composer2.O || !Checks.isEqual(composer2.I(), Integer.valueOf(compositeKey))) {
                        HashUtils2.q(compositeKey, composer2, compositeKey, nodeSlot);
                    }
                    NodeSetter.l(composer2, ComposeNodes.d, materialized);
                    int size = composeItem.b.size();
                    // sessionName must be a String or the cast throws. For example, a session
                    // named X with 12 laps reads "Permanently delete the session from X (12
                    // laps)?".
                    String message = "Permanently delete the session from " + (String) obj2 + " (" + size + " laps)?";
                    rS defaultStyle = TextStyles.a;
                    aS.b(message, null, HudTheme.steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.a(Color2.j, XU.q(14), XU.p(0.5d)), composer2, 384, 0, 65530);
                    aS.b("This removes its laps, GPS/gyro data, and Apex Timing leaderboard permanently. This cannot be undone.", null, HudTheme.slate, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.a(Color2.i, XU.q(11), XU.p(0.3d)), composer2, 390, 0, 65530);
                    SpacedArrangement rowArrangement = new SpacedArrangement(12);
                    By rowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.b(defaults4, 1.0f), 48);
                    MI rowPolicy = RowPolicy.b(rowArrangement, GateSeeder.n, composer2, 6);
                    int rowKey = composer2.P;
                    Measurer rowLocalMap = composer2.n();
                    By rowMaterialized = as.C(composer2, rowModifier);
                    composer2.W();
                    if (composer2.O) {
                        composer2.m(composeScope);
                    } else {
                        composer2.f0();
                    }
                    NodeSetter.l(composer2, ComposeNodes.f, rowPolicy);
                    NodeSetter.l(composer2, ComposeNodes.e, rowLocalMap);
                    if (composer2.O || !Checks.isEqual(composer2.I(), Integer.valueOf(rowKey))) {
                        HashUtils2.q(rowKey, composer2, rowKey, nodeSlot);
                    }
                    NodeSetter.l(composer2, ComposeNodes.d, rowMaterialized);
                    Color2 buttonColor = Color2.k;
                    rS cancelStyle = TextStyles.c(buttonColor, XU.q(15), XU.q(1), 0L, 8);
                    // Both buttons take weight 1, so they split the row width equally.
                    By cancelModifier = androidx.compose.foundation.layout.b.b(LayoutWeights.weight(1.0f), 1.0f);
                    ey.h("CANCEL", false, cancelModifier, (ClickHandler) lambda, false, 0L, 0L, 0L, cancelStyle, 0.0f, 0.0f, null, null, composer2, 54, 0, 7920);
                    long deleteColor = HudTheme.coral;
                    rS deleteStyle = TextStyles.c(buttonColor, XU.q(15), XU.q(1), 0L, 8);
                    By deleteModifier = androidx.compose.foundation.layout.b.b(LayoutWeights.weight(1.0f), 1.0f);
                    ey.h("DELETE", true, deleteModifier, (ClickHandler) lambda2, false, deleteColor, 0L, 0L, deleteStyle, 0.0f, 0.0f, null, null, composer2, 196662, 0, 7888);
                    // The first q(true) closes the button row and the second closes the column.
                    // Their order must mirror how the nodes were opened.
                    composer2.q(true);
                    composer2.q(true);
                }
                return unit;
            default:
                I7 boxWithConstraintsScope = (I7) obj;
                Ob composer4 = (Ob) composer;
                int changed2 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // If the caller's bits do not say whether the scope changed (bits 6 clear), the
                // composer is asked and the result is marked as 4 for changed or 2 for same. A
                // masked value of 18 then means nothing changed.
                if ((((changed2 & 6) == 0 ? changed2 | (composer4.g(boxWithConstraintsScope) ? 4 : 2) : changed2) & 19) == 18 && composer4.z()) {
                    composer4.N();
                } else {
                    // Widths below 600 take the stacked column. Wider layouts use the single row.
                    int compare = Float.compare(boxWithConstraintsScope.a(), 600);
                    EmptyMarker empty = ComposerDefaults.a;
                    Action motecHandler = (Action) lambda2;
                    Action pdfHandler = (Action) lambda;
                    Action extraHandler = (Action) obj2;
                    if (compare < 0) {
                        // Narrow layout: header and buttons stacked in a column
                        composer4.S(1327398561);
                        LayoutSpec layouts2 = Layouts.a;
                        float spacing = 8;
                        Ha columnPolicy2 = ColumnPolicy.a(new SpacedArrangement(spacing), GateSeeder.p, composer4, 6);
                        int compositeKey3 = composer4.P;
                        Measurer localMap3 = composer4.n();
                        By materialized3 = as.C(composer4, defaults4);
                        Materials.b.getClass();
                        ComposeScope composeScope2 = ComposeNodes.b;
                        composer4.W();
                        if (composer4.O) {
                            composer4.m(composeScope2);
                        } else {
                            composer4.f0();
                        }
                        NodeSetter.l(composer4, ComposeNodes.f, columnPolicy2);
                        NodeSetter.l(composer4, ComposeNodes.e, localMap3);
                        NodeSlot nodeSlot2 = ComposeNodes.g;
                        if (composer4.O || !Checks.isEqual(composer4.I(), Integer.valueOf(compositeKey3))) {
                            HashUtils2.q(compositeKey3, composer4, compositeKey3, nodeSlot2);
                        }
                        NodeSetter.l(composer4, ComposeNodes.d, materialized3);
                        rS headerStyle = TextStyles.a;
                        aS.b("EXPORT SESSION", null, HudTheme.steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.a(Color2.j, XU.q(13), XU.q(2)), composer4, 6, 0, 65530);
                        By rowModifier2 = androidx.compose.foundation.layout.b.b(defaults4, 1.0f);
                        MI rowPolicy2 = RowPolicy.b(new SpacedArrangement(spacing), GateSeeder.n, composer4, 6);
                        int compositeKey4 = composer4.P;
                        Measurer localMap4 = composer4.n();
                        By materialized4 = as.C(composer4, rowModifier2);
                        composer4.W();
                        if (composer4.O) {
                            composer4.m(composeScope2);
                        } else {
                            composer4.f0();
                        }
                        NodeSetter.l(composer4, ComposeNodes.f, rowPolicy2);
                        NodeSetter.l(composer4, ComposeNodes.e, localMap4);
                        if (composer4.O || !Checks.isEqual(composer4.I(), Integer.valueOf(compositeKey4))) {
                            HashUtils2.q(compositeKey4, composer4, compositeKey4, nodeSlot2);
                        }
                        NodeSetter.l(composer4, ComposeNodes.d, materialized4);
                        By pdfModifier = LayoutWeights.weight(1.0f);
                        composer4.S(-869836492);
                        // The click object is rebuilt only when the handler or the session
                        // changed, or on first composition when the slot holds the empty marker.
                        // Otherwise the remembered one is reused.
                        boolean pdfChanged = composer4.g(pdfHandler) | composer4.i(composeItem);
                        Object pdfClick = composer4.I();
                        if (pdfChanged || pdfClick == empty) {
                            pdfClick = new ClickAction(pdfHandler, composeItem, 0);
                            composer4.c0(pdfClick);
                        }
                        // q(false) closes the remember group opened by S just above, and every S
                        // must be matched this way.
                        composer4.q(false);
                        SessionComposablesKt.c("PDF", HudTheme.coral, "EXPORT", pdfModifier, (ClickHandler) pdfClick, composer4, 390, 0);
                        By motecModifier = LayoutWeights.weight(1.0f);
                        composer4.S(-869828938);
                        boolean motecChanged = composer4.g(motecHandler) | composer4.i(composeItem);
                        Object motecClick = composer4.I();
                        if (motecChanged || motecClick == empty) {
                            motecClick = new ClickAction(motecHandler, composeItem, 1);
                            composer4.c0(motecClick);
                        }
                        composer4.q(false);
                        SessionComposablesKt.c("i2", HudTheme.accentBlue, "MOTEC i2 PRO", motecModifier, (ClickHandler) motecClick, composer4, 390, 0);
                        // Closes the PDF/MoTeC row before the third button, so that button spans
                        // the full column width below it.
                        composer4.q(true);
                        By extraModifier = androidx.compose.foundation.layout.b.b(defaults4, 1.0f);
                        composer4.S(-1477338091);
                        boolean extraChanged = composer4.g(extraHandler) | composer4.i(composeItem);
                        Object extraClick = composer4.I();
                        if (extraChanged || extraClick == empty) {
                            extraClick = new ClickAction(extraHandler, composeItem, 2);
                            composer4.c0(extraClick);
                        }
                        composer4.q(false);
                        SessionComposablesKt.a(extraModifier, (ClickHandler) extraClick, composer4, 6, 0);
                        // The first q(true) closes the column and the following q(false) closes
                        // the narrow-layout group.
                        composer4.q(true);
                        composer4.q(false);
                    } else {
                        // Wide layout: header and buttons in a single row
                        composer4.S(1328390499);
                        h7 alignment = GateSeeder.o;
                        LayoutSpec layouts3 = Layouts.a;
                        SpacedArrangement arrangement3 = new SpacedArrangement(8);
                        MI rowPolicy3 = RowPolicy.b(arrangement3, alignment, composer4, 54);
                        int compositeKey5 = composer4.P;
                        Measurer localMap5 = composer4.n();
                        By materialized5 = as.C(composer4, defaults4);
                        Materials.b.getClass();
                        ComposeScope composeScope3 = ComposeNodes.b;
                        composer4.W();
                        if (composer4.O) {
                            composer4.m(composeScope3);
                        } else {
                            composer4.f0();
                        }
                        NodeSetter.l(composer4, ComposeNodes.f, rowPolicy3);
                        NodeSetter.l(composer4, ComposeNodes.e, localMap5);
                        NodeSlot nodeSlot3 = ComposeNodes.g;
                        if (composer4.O || !Checks.isEqual(composer4.I(), Integer.valueOf(compositeKey5))) {
                            HashUtils2.q(compositeKey5, composer4, compositeKey5, nodeSlot3);
                        }
                        NodeSetter.l(composer4, ComposeNodes.d, materialized5);
                        rS headerStyle3 = TextStyles.a;
                        aS.b("EXPORT SESSION", null, HudTheme.steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.a(Color2.j, XU.q(13), XU.q(2)), composer4, 6, 0, 65530);
                        // The weighted gap takes the spare width and pushes the buttons to the
                        // row's end.
                        Gap.a(composer4, LayoutWeights.weight(1.0f));
                        composer4.S(-1477321523);
                        boolean pdfChanged2 = composer4.g(pdfHandler) | composer4.i(composeItem);
                        Object pdfClick2 = composer4.I();
                        if (pdfChanged2 || pdfClick2 == empty) {
                            pdfClick2 = new ClickAction(pdfHandler, composeItem, 3);
                            composer4.c0(pdfClick2);
                        }
                        composer4.q(false);
                        SessionComposablesKt.c("PDF", HudTheme.coral, "EXPORT", null, (ClickHandler) pdfClick2, composer4, 390, 8);
                        composer4.S(-1477315377);
                        boolean motecChanged2 = composer4.g(motecHandler) | composer4.i(composeItem);
                        Object motecClick2 = composer4.I();
                        if (motecChanged2 || motecClick2 == empty) {
                            motecClick2 = new ClickAction(motecHandler, composeItem, 4);
                            composer4.c0(motecClick2);
                        }
                        composer4.q(false);
                        SessionComposablesKt.c("i2", HudTheme.accentBlue, "MOTEC i2 PRO", null, (ClickHandler) motecClick2, composer4, 390, 8);
                        composer4.S(-1477311115);
                        boolean extraChanged2 = composer4.g(extraHandler) | composer4.i(composeItem);
                        Object extraClick2 = composer4.I();
                        if (extraChanged2 || extraClick2 == empty) {
                            extraClick2 = new ClickAction(extraHandler, composeItem, 5);
                            composer4.c0(extraClick2);
                        }
                        composer4.q(false);
                        SessionComposablesKt.a(null, (ClickHandler) extraClick2, composer4, 0, 1);
                        composer4.q(true);
                        composer4.q(false);
                    }
                }
                return unit;
        }
    }
}
