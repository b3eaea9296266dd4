package unnamed;

import java.util.ListIterator;

/**
 * One entry point for four composable bodies, chosen by kind. Each branch casts content to its own
 * type: 0 a PointBuilder of label/value pairs, 1 an Action, 2 a LapTimeDisplay, any other kind a
 * TrackInfo. A mismatched pair fails with ClassCastException.
 */
public final class HudContentLambda implements Invokable3 {
   public final int kind;
   public final Object content;

   public HudContentLambda(int kind, Object content) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(final Object arg1, final Object arg2, final Object arg3) {
      // Shared by every branch: modifier is the base modifier passed to layouts, and unit is the
      // value every branch returns.
      Defaults4 modifier = Defaults4.INSTANCE;
      uU unit = uU.a;
      final Object content = this.content;
      switch(this.kind) {
         case 0: {
            LayoutWeights flowRowScope = (LayoutWeights)arg1;
            Ob composer = (Ob)arg2;
            int changed = ((Number)arg3).intValue();
            // A null scope throws here, before the composer is touched.
            Checks.checkNotNullParameter(flowRowScope, "$this$FlowRow");
            // The body is bypassed only when changed masked by 0x11 is exactly 16 and composer.z()
            // is true. For example, changed 0x10 with z() true goes to N(), while changed 0x11
            // always runs the body.
            if ((changed & 0x11) != 16 || !composer.z()) {
               ListIterator iterator = ((PointBuilder)content).listIterator(0);

               while(true) {
                  StringIterator items = (StringIterator)iterator;
                  // The loop leaves by returning here, so composer.N() below is reached only on
                  // the bypassed path. An empty list emits no rows.
                  if (!items.hasNext()) {
                     return unit;
                  }

                  LabeledValue item = (LabeledValue)items.next();
                  String label = (String)item.first;
                  String value = (String)item.second;
                  PolicyHolder policy = Layouts.defaultPolicy;
                  Row row = RowPolicy.create(new SizeSpec(6), GateSeeder.HORIZONTAL_CENTER, composer, 54);
                  int hashKey = composer.P;
                  Measurer measurer = composer.n();
                  ModifierChain mods = Closeables.materialize(composer, modifier);
                  Materials.instance.getClass();
                  NodeComposable factory = ComposeNodes.factory;
                  // Node sequence used for every node in this class: W(), then m(factory) or f0()
                  // depending on composer.O, then policy, locals, key hash and modifier in that
                  // order. A later q(true) closes the node.
                  composer.W();
                  if (composer.O) {
                     composer.m(factory);
                  } else {
                     composer.f0();
                  }

                  NodeUpdater.set(composer, ComposeNodes.setPolicy, row);
                  NodeUpdater.set(composer, ComposeNodes.setLocals, measurer);
                  NodeSlot setKeyHash = ComposeNodes.setKeyHash;
                  // The key hash is applied only when composer.O is set or the stored value
                  // differs from hashKey.
                  if (composer.O || !Checks.areEqual(composer.I(), hashKey)) {
                     HashUtils2.applyKeyHash(hashKey, composer, hashKey, setKeyHash);
                  }

                  NodeUpdater.set(composer, ComposeNodes.setModifier, mods);
                  long steel = HudTheme.steel;
                  StringSection baseStyle = TextStyles.base;
                  // The label is emitted before the value, so it comes first inside the row.
                  Text.render(label, null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.spaced(Color2.label, XU.q(12), XU.q(1)), composer, 0, 0, 65530);
                  Text.render(value, null, HudTheme.white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.sized(Color2.value, XU.q(13), 0L, 0L, 12), composer, 0, 0, 65530);
                  // Closes this item's row. It must run once per iteration to match the W() above.
                  composer.q(true);
               }
            }

            composer.N();
            return unit;
         }
         case 1: {
            G7 boxScope = (G7)arg1;
            Ob composer = (Ob)arg2;
            int changed = ((Number)arg3).intValue();
            Checks.checkNotNullParameter(boxScope, "$this$HudBox");
            if ((changed & 0x11) == 16 && composer.z()) {
               composer.N();
            } else {
               PolicyHolder policy = Layouts.defaultPolicy;
               SizeSpec spacing = new SizeSpec(12);
               // The column spans the full width (fraction 1.0) and uses 12 spacing.
               ModifierChain fillMaxWidth = androidx.compose.foundation.layout.b.b(modifier, 1.0F);
               Ha column = Fa.a(spacing, GateSeeder.VERTICAL_START, composer, 6);
               int hashKey = composer.P;
               Measurer measurer = composer.n();
               ModifierChain mods = Closeables.materialize(composer, fillMaxWidth);
               Materials.instance.getClass();
               NodeComposable factory = ComposeNodes.factory;
               composer.W();
               if (composer.O) {
                  composer.m(factory);
               } else {
                  composer.f0();
               }

               NodeUpdater.set(composer, ComposeNodes.setPolicy, column);
               NodeUpdater.set(composer, ComposeNodes.setLocals, measurer);
               NodeSlot setKeyHash = ComposeNodes.setKeyHash;
               if (composer.O || !Checks.areEqual(composer.I(), hashKey)) {
                  HashUtils2.applyKeyHash(hashKey, composer, hashKey, setKeyHash);
               }

               NodeUpdater.set(composer, ComposeNodes.setModifier, mods);
               AppLanguage english = AppLanguage.ENGLISH;
               // The group keys here and at the Dutch option differ, so each remembered handler
               // has its own slot. Each S(...) is closed by the q(false) after its handler.
               composer.S(-1099574976);
               Action onSelect = (Action)content;
               // A new LanguageSelection is built only when composer.g(onSelect) is true or the
               // slot still holds Remembered.EMPTY. Otherwise the stored one is reused.
               boolean invalid = composer.g(onSelect);
               Object remembered = composer.I();
               EmptyMarker empty = Remembered.EMPTY;
               if (invalid || remembered == empty) {
                  // Index 0 selects English here; index 1 selects Dutch below.
                  remembered = new LanguageSelection(0, onSelect);
                  composer.c0(remembered);
               }

               ClickHandler onEnglish = (ClickHandler)remembered;
               composer.q(false);
               DbQueryUtil.languageOption(english, onEnglish, composer, 6);
               AppLanguage dutch = AppLanguage.DUTCH;
               composer.S(-1099571138);
               boolean invalidDutch = composer.g(onSelect);
               Object rememberedDutch = composer.I();
               if (invalidDutch || rememberedDutch == empty) {
                  rememberedDutch = new LanguageSelection(1, onSelect);
                  composer.c0(rememberedDutch);
               }

               ClickHandler onDutch = (ClickHandler)rememberedDutch;
               composer.q(false);
               DbQueryUtil.languageOption(dutch, onDutch, composer, 6);
               // Closes the column opened above, after both options.
               composer.q(true);
            }

            return unit;
         }
         case 2: {
            G7 boxScope = (G7)arg1;
            Ob composer = (Ob)arg2;
            int changed = ((Number)arg3).intValue();
            Checks.checkNotNullParameter(boxScope, "$this$HudBox");
            if ((changed & 0x11) == 16 && composer.z()) {
               composer.N();
            } else {
               PolicyHolder policy = Layouts.defaultPolicy;
               Row row = RowPolicy.create(new SizeSpec(10), GateSeeder.HORIZONTAL_CENTER, composer, 54);
               int hashKey = composer.P;
               Measurer measurer = composer.n();
               ModifierChain mods = Closeables.materialize(composer, modifier);
               Materials.instance.getClass();
               NodeComposable factory = ComposeNodes.factory;
               composer.W();
               if (composer.O) {
                  composer.m(factory);
               } else {
                  composer.f0();
               }

               NodeSlot setPolicy = ComposeNodes.setPolicy;
               NodeUpdater.set(composer, setPolicy, row);
               NodeSlot setLocals = ComposeNodes.setLocals;
               NodeUpdater.set(composer, setLocals, measurer);
               NodeSlot setKeyHash = ComposeNodes.setKeyHash;
               if (composer.O || !Checks.areEqual(composer.I(), hashKey)) {
                  HashUtils2.applyKeyHash(hashKey, composer, hashKey, setKeyHash);
               }

               NodeSlot setModifier = ComposeNodes.setModifier;
               NodeUpdater.set(composer, setModifier, mods);
               LapTimeDisplay display = (LapTimeDisplay)content;
               StringSection baseStyle = TextStyles.base;
               Color2 valueTone = Color2.value;
               StringSection style = TextStyles.sized(valueTone, XU.q(44), 0L, 0L, 12);
               Text.render(display.text, null, display.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
               // This group is closed by the q(false) below whether or not the badge is emitted,
               // so both paths leave the composer balanced.
               composer.S(-263176164);
               if (display.personalRecord) {
                  // rounded badge marking a personal record
                  ModifierChain padded = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.a(modifier, ColorUtils.badgeBackground, CornerShapes.rounded(5)), 8, 3);
                  BoxPolicy boxPolicy = BoxLayouts.policy(GateSeeder.TOP_LEFT, false);
                  int badgeHashKey = composer.P;
                  Measurer badgeMeasurer = composer.n();
                  ModifierChain badgeMods = Closeables.materialize(composer, padded);
                  // The badge box is a child node of the row. Its own q(true) must close it before
                  // the group and the row close.
                  composer.W();
                  if (composer.O) {
                     composer.m(factory);
                  } else {
                     composer.f0();
                  }

                  NodeUpdater.set(composer, setPolicy, boxPolicy);
                  NodeUpdater.set(composer, setLocals, badgeMeasurer);
                  if (composer.O || !Checks.areEqual(composer.I(), badgeHashKey)) {
                     HashUtils2.applyKeyHash(badgeHashKey, composer, badgeHashKey, setKeyHash);
                  }

                  NodeUpdater.set(composer, setModifier, badgeMods);
                  Text.render("PR", null, ColorUtils.badgeText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.sized(valueTone, XU.q(19), XU.q(1), 0L, 8), composer, 390, 0, 65530);
                  composer.q(true);
               }

               // Closing order matters: first the badge group, then the row.
               composer.q(false);
               composer.q(true);
            }

            return unit;
         }
         default: {
            G7 boxScope = (G7)arg1;
            Ob composer = (Ob)arg2;
            int changed = ((Number)arg3).intValue();
            Checks.checkNotNullParameter(boxScope, "$this$HudBox");
            if ((changed & 0x11) == 16 && composer.z()) {
               composer.N();
            } else {
               // Only text is emitted here and no node is opened, so there is no closing q(true).
               String text = OffsetChecks.format(((TrackInfo)content).elapsed);
               long white = HudTheme.white;
               StringSection baseStyle = TextStyles.base;
               Text.render(text, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.sized(Color2.value, XU.q(22), 0L, 0L, 12), composer, 0, 0, 65530);
            }

            return unit;
         }
      }
   }
}
