package unnamed;

public final class ExportOptionsContent implements Invokable3 {
    public final int variant;
    public final ClickHandler onPrimaryAction;
    public final boolean exportEnabled;

    /**
     * Holds a ClickHandler when variant is 0 and a Long when variant is 1; invoke casts it by
     * variant, so each constructor must keep this pairing.
     */
    public final Object onProAction;

    /**
     * Variant 0: the best-laps header, with a ClickHandler for the second card.
     */
    public ExportOptionsContent(ClickHandler onPrimaryAction, ClickHandler onProAction, boolean exportEnabled) {
        this.variant = 0;
        this.exportEnabled = exportEnabled;
        this.onPrimaryAction = onPrimaryAction;
        this.onProAction = onProAction;
    }

    /**
     * Variant 1: the best-lap panel; onProAction carries the Long handed to both BestLapsBody
     * instances.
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
        int i = 2;
        switch (this.variant) {
            case 0:
                ComposeKey item = (ComposeKey) receiver;
                Ob composer = (Ob) composerArg;
                int intValue = ((Number) flags).intValue();
                Checks.checkReceiver(item, "$this$item");
                // When the flags masked with 17 equal 16 and composer.z() holds, only composer.N()
                // runs and no row is emitted.
                if ((intValue & 17) == 16 && composer.z()) {
                    composer.N();
                } else {
                    By modifier = androidx.compose.foundation.layout.b.b(defaults, 1.0f);
                    h7 vertical = GateSeeder.HORIZONTAL_CENTER;
                    MI row = RowPolicy.create(Layouts.ROW_SPACING, vertical, composer, 54);
                    int hash = composer.P;
                    Measurer measurer = composer.n();
                    By resolvedModifier = Closeables.resolve(composer, modifier);
                    Materials.INSTANCE.getClass();
                    ComposeScope constructor = ComposeNodes.CONSTRUCTOR;
                    // The node is opened here and closed by composer.q(true) at the end; the four
                    // setters run in a fixed order between them: policy, locals, hash, modifier.
                    composer.W();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.f0();
                    }
                    NodeSetter.set(composer, ComposeNodes.SET_POLICY, row);
                    NodeSetter.set(composer, ComposeNodes.SET_LOCALS, measurer);
                    NodeSlot setHash = ComposeNodes.SET_HASH;
                    // The hash is written only for a new node or when the stored value differs
                    // from hash.
                    if (composer.O || !Checks.equal(composer.I(), hash)) {
                        HashUtils2.updateHash(hash, composer, hash, setHash);
                    }
                    NodeSetter.set(composer, ComposeNodes.SET_MODIFIER, resolvedModifier);
                    long labelColor = HudTheme.steel;
                    rS textStyle = TextStyles.BASE;
                    aS.b("ALL-TIME BEST LAPS", null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.create(Color2.LABEL, XU.q(13), XU.q(2)), composer, 6, 0, 65530);
                    E8 saver = ListSaverHolder.saver;
                    // exportEnabled picks the card: the PDF card wired to onPrimaryAction, or the
                    // PRO card wired to the handler held in onProAction.
                    if (this.exportEnabled) {
                        // Each composer.S call is matched by one composer.q(false) in the same
                        // branch, two of each here, so both branches leave the group stack
                        // balanced.
                        composer.S(1538314833);
                        long accent = HudTheme.accentRed;
                        composer.S(2127836216);
                        ClickHandler onPrimaryAction = this.onPrimaryAction;
                        boolean changed = composer.g(onPrimaryAction);
                        Object remembered = composer.I();
                        // The relay is rebuilt only when the handler changed or the slot still
                        // holds ListSaverHolder.saver; otherwise the remembered relay is reused.
                        if (changed || remembered == saver) {
                            remembered = new ClickRelay(onPrimaryAction, 0);
                            composer.c0(remembered);
                        }
                        ClickHandler clickHandler = (ClickHandler) remembered;
                        composer.q(false);
                        SessionComposablesKt.StatCard("PDF", accent, "TOP 10 + KARTS", null, clickHandler, composer, 390, 8);
                        composer.q(false);
                    } else {
                        composer.S(1538506444);
                        long accent2 = HudTheme.accentRed;
                        composer.S(2127842459);
                        // This cast holds only because variant 0 comes from the constructor that
                        // stores a ClickHandler here.
                        ClickHandler navigateUp = (ClickHandler) extra;
                        boolean changed2 = composer.g(navigateUp);
                        Object remembered2 = composer.I();
                        if (changed2 || remembered2 == saver) {
                            remembered2 = new ClickRelay(navigateUp, 1);
                            composer.c0(remembered2);
                        }
                        ClickHandler clickHandler2 = (ClickHandler) remembered2;
                        composer.q(false);
                        SessionComposablesKt.StatCard("PRO", accent2, "UNLOCK TO EXPORT", null, clickHandler2, composer, 390, 8);
                        composer.q(false);
                    }
                    composer.q(true);
                }
                return unit;
            default:
                I7 BoxWithConstraints = (I7) receiver;
                Ob composer2 = (Ob) composerArg;
                int intValue2 = ((Number) flags).intValue();
                Checks.checkReceiver(BoxWithConstraints, "$this$BoxWithConstraints");
                // Bit 4 or 2 is folded in from composer.g(BoxWithConstraints) only when the
                // caller's flags carry neither bit of 6; otherwise the flags are used as given.
                if ((intValue2 & 6) == 0) {
                    i = (composer2.g(BoxWithConstraints) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                // Same check as variant 0, with mask 19 and value 18.
                if ((i & 19) == 18 && composer2.z()) {
                    composer2.N();
                } else {
                    // Widths below 600 stack the sections in a column; 600 and above use a row.
                    // Float.compare ranks NaN above every number, so a NaN width takes the row
                    // layout.
                    int comparison = Float.compare(BoxWithConstraints.a(), 600);
                    // Valid for variant 1, whose constructor stores a Long here.
                    Long interval = (Long) extra;
                    if (comparison < 0) {
                        composer2.S(1657978114);
                        By modifier2 = androidx.compose.foundation.layout.b.b(defaults, 1.0f);
                        PolicyHolder policyHolder2 = Layouts.DEFAULT_POLICY;
                        Ha column = Fa.a(new SizeSpec(8), GateSeeder.VERTICAL_START, composer2, 6);
                        int hash2 = composer2.P;
                        Measurer measurer2 = composer2.n();
                        By resolvedModifier2 = Closeables.resolve(composer2, modifier2);
                        Materials.INSTANCE.getClass();
                        ComposeScope constructor2 = ComposeNodes.CONSTRUCTOR;
                        composer2.W();
                        if (composer2.O) {
                            composer2.m(constructor2);
                        } else {
                            composer2.f0();
                        }
                        NodeSetter.set(composer2, ComposeNodes.SET_POLICY, column);
                        NodeSetter.set(composer2, ComposeNodes.SET_LOCALS, measurer2);
                        NodeSlot setHash2 = ComposeNodes.SET_HASH;
                        if (composer2.O || !Checks.equal(composer2.I(), hash2)) {
                            HashUtils2.updateHash(hash2, composer2, hash2, setHash2);
                        }
                        NodeSetter.set(composer2, ComposeNodes.SET_MODIFIER, resolvedModifier2);
                        long labelColor2 = HudTheme.accentRed;
                        By fullWidth = androidx.compose.foundation.layout.b.b(defaults, 1.0f);
                        // In the column, 62 is the shared height of both sections and the start
                        // button.
                        float f = 62;
                        Checks.section("ALL-TIME BEST", androidx.compose.foundation.layout.b.d(fullWidth, f), labelColor2, null, 0L, 0L, 0.0f, 0.0f, null, null, LambdaFactory.create(519326472, new BestLapsBody(interval, 0), composer2), composer2, 54, 6, 1016);
                        Checks.section("PR COLORS", androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.b(defaults, 1.0f), f), 0L, null, 0L, 0L, 0.0f, 0.0f, null, null, PrColorContents.compact, composer2, 54, 6, 1020);
                        long fill = HudTheme.jet;
                        rS textStyle2 = TextStyles.BASE;
                        rS buttonStyle = TextStyles.createDefault(Color2.ACTION, XU.q(26), XU.q(4), 0L, 8);
                        ey.h("START SESSION  \u25b8", true, androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.b(defaults, 1.0f), f), this.onPrimaryAction, this.exportEnabled, fill, 0L, 0L, buttonStyle, 3, 0.0f, null, null, composer2, 805306806, 0, 7360);
                        // q(true) closes the column node and q(false) closes the group opened by
                        // composer.S above; keep this order.
                        composer2.q(true);
                        composer2.q(false);
                    } else {
                        composer2.S(1659451544);
                        // In the row, 62 is the height of the row itself rather than of each
                        // child.
                        By modifier3 = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.b(defaults, 1.0f), 62);
                        PolicyHolder policyHolder3 = Layouts.DEFAULT_POLICY;
                        MI row2 = RowPolicy.create(new SizeSpec(8), GateSeeder.HORIZONTAL_START, composer2, 6);
                        int hash3 = composer2.P;
                        Measurer measurer3 = composer2.n();
                        By resolvedModifier3 = Closeables.resolve(composer2, modifier3);
                        Materials.INSTANCE.getClass();
                        ComposeScope constructor3 = ComposeNodes.CONSTRUCTOR;
                        composer2.W();
                        if (composer2.O) {
                            composer2.m(constructor3);
                        } else {
                            composer2.f0();
                        }
                        NodeSetter.set(composer2, ComposeNodes.SET_POLICY, row2);
                        NodeSetter.set(composer2, ComposeNodes.SET_LOCALS, measurer3);
                        NodeSlot setHash3 = ComposeNodes.SET_HASH;
                        if (composer2.O || !Checks.equal(composer2.I(), hash3)) {
                            HashUtils2.updateHash(hash3, composer2, hash3, setHash3);
                        }
                        NodeSetter.set(composer2, ComposeNodes.SET_MODIFIER, resolvedModifier3);
                        long labelColor3 = HudTheme.accentRed;
                        // The sections take fixed widths of 200 and 228, and the button's weight
                        // of 1 gives it the rest of the row.
                        Checks.section("ALL-TIME BEST", androidx.compose.foundation.layout.b.r(defaults, 200), labelColor3, null, 0L, 0L, 0.0f, 0.0f, null, null, LambdaFactory.create(-276423233, new BestLapsBody(interval, 1), composer2), composer2, 54, 6, 1016);
                        Checks.section("PR COLORS", androidx.compose.foundation.layout.b.r(defaults, 228), 0L, null, 0L, 0L, 0.0f, 0.0f, null, null, PrColorContents.wide, composer2, 54, 6, 1020);
                        long fill2 = HudTheme.jet;
                        rS textStyle3 = TextStyles.BASE;
                        rS buttonStyle2 = TextStyles.createDefault(Color2.ACTION, XU.q(26), XU.q(4), 0L, 8);
                        ey.h("START SESSION  \u25b8", true, LayoutWeights.weight(1.0f).d(androidx.compose.foundation.layout.b.c), this.onPrimaryAction, this.exportEnabled, fill2, 0L, 0L, buttonStyle2, 3, 0.0f, null, null, composer2, 805306422, 0, 7360);
                        composer2.q(true);
                        composer2.q(false);
                    }
                }
                return unit;
        }
    }
}
