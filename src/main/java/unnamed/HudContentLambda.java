/*
 * Draws four kinds of content: label/value rows, a column of two language options, a lap time with
 * an optional PR badge, and a formatted elapsed session time. Compose calls invoke with the
 * receiver scope, the Composer and the changed bitmask, and the kind fixed at construction decides
 * which layout is emitted. Each branch first tests whether the composer may skip the whole group.
 * Otherwise it builds layout nodes directly on the Composer and renders text into them, and it
 * closes every node or replace group it opens with ComposerEndKt.end before returning. Kind and
 * content are final, so one instance always draws the same thing, and every path returns the same
 * unit value.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;

import java.util.ListIterator;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.functions.Function3;

/**
 * One entry point for four composable bodies, chosen by kind. Each branch casts content to its own
 * type: 0 a DetailCells of label/value pairs, 1 an Action, 2 a LapTimeDisplay, any other kind a
 * TrackInfo. A mismatched pair fails with ClassCastException.
 */
public final class HudContentLambda implements Function3 {
   public final int kind;
   public final Object content;

   public HudContentLambda(int kind, Object content) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(final Object arg1, final Object arg2, final Object arg3) {
      // The base Modifier each branch starts from; branch 2 also extends it into the badge
      // modifier.
      Defaults4 modifier = Defaults4.INSTANCE;
      // Returned from every branch, whether the body ran or was skipped.
      uU unit = uU.a;
      final Object content = this.content;
      switch(this.kind) {
         case 0: {
            // The three Function3 arguments arrive untyped and are cast here to receiver scope,
            // Composer and a Number holding the changed bitmask; any other types fail with
            // ClassCastException.
            FlowRowScope flowRowScope = (FlowRowScope)arg1;
            Composer composer = (Composer)arg2;
            int changed = ((Number)arg3).intValue();
            Checks.checkNotNullParameter(flowRowScope, "$this$FlowRow");
            // The body is bypassed only when changed masked by 0x11 is exactly 16 and composer.getSkipping()
            // is true. For example, changed 0x10 with z() true goes to N(), while changed 0x11
            // always runs the body.
            if ((changed & 0x11) != 16 || !composer.getSkipping()) {
               // Pairs are drawn in list order, one row per pair; an empty list emits nothing and
               // returns unit at once.
               ListIterator iterator = ((DetailCells)content).listIterator(0);

               while(true) {
                  ListIterator items = iterator;
                  if (!items.hasNext()) {
                     return unit;
                  }

                  LabeledValue item = (LabeledValue)items.next();
                  // Both halves of the pair are cast to String; a pair holding other types fails
                  // here with ClassCastException.
                  String label = (String)item.first;
                  String value = (String)item.second;
                  Arrangement policy = Arrangement.INSTANCE;
                  // Row measure policy with spacing 6; the label and value texts below become its
                  // two children.
                  MeasurePolicy row = RowPolicy.measure(new SizeSpec(6), GateSeeder.HORIZONTAL_CENTER, composer, 54);
                  int hashKey = composer.getCompoundKeyHash();
                  CompositionLocalMap measurer = composer.getCurrentCompositionLocalMap();
                  Modifier mods = Closeables.materialize(composer, modifier);
                  ComposeUiNode.Companion.getClass();
                  NodeConstructor factory = ComposeNodes.Constructor;
                  // Node sequence used for every node in this class: W(), then m(factory) or f0()
                  // depending on composer.getInserting(), then policy, locals, key hash and modifier in that
                  // order. A later q(true) closes the node.
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater.set(composer, ComposeNodes.setPolicy, row);
                  NodeUpdater.set(composer, ComposeNodes.setLocals, measurer);
                  NodeSlot setKeyHash = ComposeNodes.setKeyHash;
                  // The key hash is applied only when composer.getInserting() is set or the stored value
                  // differs from hashKey.
                  if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), hashKey)) {
                     HashUtils.applyKeyHash(hashKey, composer, hashKey, setKeyHash);
                  }

                  NodeUpdater.set(composer, ComposeNodes.setModifier, mods);
                  long steel = HudTheme.steel;
                  TextStyle baseStyle = TextStyles.base;
                  // The label uses steel colour and TextStyles.spaced with 12sp and 1sp; the value
                  // below uses white at 13sp, so each row reads label then value.
                  Text.render(label, null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.spaced(HudFonts.label, ComposeUtils.sp(12), ComposeUtils.sp(1)), composer, 0, 0, 65530);
                  Text.render(value, null, HudTheme.white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.sized(HudFonts.value, ComposeUtils.sp(13), 0L, 0L, 12), composer, 0, 0, 65530);
                  // Closes this pair's row node; without it the next pair's row would be nested
                  // inside this one.
                  ComposerEndKt.end(composer, true);
               }
            }

            // Reached only on the skip path, because the loop above leaves by returning.
            composer.skipToGroupEnd();
            return unit;
         }
         case 1: {
            BoxScope boxScope = (BoxScope)arg1;
            Composer composer = (Composer)arg2;
            int changed = ((Number)arg3).intValue();
            Checks.checkNotNullParameter(boxScope, "$this$HudBox");
            // Skipping here passes over the whole column, including both language options and
            // their remembered handlers.
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Arrangement policy = Arrangement.INSTANCE;
               SizeSpec spacing = new SizeSpec(12);
               // The column fills the full width with 12 units between children, which are the
               // English and Dutch options in that order.
               Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
               MeasurePolicy column = ColumnMeasurePolicies.measurePolicy(spacing, GateSeeder.VERTICAL_START, composer, 6);
               int hashKey = composer.getCompoundKeyHash();
               CompositionLocalMap measurer = composer.getCurrentCompositionLocalMap();
               Modifier mods = Closeables.materialize(composer, fillMaxWidth);
               ComposeUiNode.Companion.getClass();
               NodeConstructor factory = ComposeNodes.Constructor;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, ComposeNodes.setPolicy, column);
               NodeUpdater.set(composer, ComposeNodes.setLocals, measurer);
               NodeSlot setKeyHash = ComposeNodes.setKeyHash;
               if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), hashKey)) {
                  HashUtils.applyKeyHash(hashKey, composer, hashKey, setKeyHash);
               }

               NodeUpdater.set(composer, ComposeNodes.setModifier, mods);
               AppLanguage english = AppLanguage.ENGLISH;
               // Each option's handler sits in its own replace group with a fixed key, so the slot
               // read by rememberedValue belongs to that option alone.
               composer.startReplaceGroup(-1099574976);
               Action onSelect = (Action)content;
               // A new LanguageSelection is built only when composer.changed(onSelect) is true or the
               // slot still holds Remembered.EMPTY. Otherwise the stored one is reused.
               boolean invalid = composer.changed(onSelect);
               Object remembered = composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               if (invalid || remembered == empty) {
                  // LanguagePick 0 wraps onSelect for English; the Dutch handler below uses 1 with
                  // the same onSelect.
                  remembered = new LanguagePick(0, onSelect);
                  composer.updateRememberedValue(remembered);
               }

               ClickHandler onEnglish = (ClickHandler)remembered;
               // end(false) closes the replace group; the end(true) at the close of the branch
               // closes the column node.
               ComposerEndKt.end(composer, false);
               DbQueryUtil.languageOption(english, onEnglish, composer, 6);
               AppLanguage dutch = AppLanguage.DUTCH;
               composer.startReplaceGroup(-1099571138);
               boolean invalidDutch = composer.changed(onSelect);
               Object rememberedDutch = composer.rememberedValue();
               if (invalidDutch || rememberedDutch == empty) {
                  rememberedDutch = new LanguagePick(1, onSelect);
                  composer.updateRememberedValue(rememberedDutch);
               }

               ClickHandler onDutch = (ClickHandler)rememberedDutch;
               ComposerEndKt.end(composer, false);
               DbQueryUtil.languageOption(dutch, onDutch, composer, 6);
               ComposerEndKt.end(composer, true);
            }

            return unit;
         }
         case 2: {
            BoxScope boxScope = (BoxScope)arg1;
            Composer composer = (Composer)arg2;
            int changed = ((Number)arg3).intValue();
            Checks.checkNotNullParameter(boxScope, "$this$HudBox");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Arrangement policy = Arrangement.INSTANCE;
               // Row with spacing 10 that holds the lap text and, for a personal record, the
               // badge.
               MeasurePolicy row = RowPolicy.measure(new SizeSpec(10), GateSeeder.HORIZONTAL_CENTER, composer, 54);
               int hashKey = composer.getCompoundKeyHash();
               CompositionLocalMap measurer = composer.getCurrentCompositionLocalMap();
               Modifier mods = Closeables.materialize(composer, modifier);
               ComposeUiNode.Companion.getClass();
               NodeConstructor factory = ComposeNodes.Constructor;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               NodeSlot setPolicy = ComposeNodes.setPolicy;
               NodeUpdater.set(composer, setPolicy, row);
               NodeSlot setLocals = ComposeNodes.setLocals;
               NodeUpdater.set(composer, setLocals, measurer);
               NodeSlot setKeyHash = ComposeNodes.setKeyHash;
               if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), hashKey)) {
                  HashUtils.applyKeyHash(hashKey, composer, hashKey, setKeyHash);
               }

               Function2 setModifier = ComposeNodes.setModifier;
               NodeUpdater.set(composer, setModifier, mods);
               // content must be a LapTimeDisplay here; the text, colour and personalRecord flag
               // all come from it.
               LapTimeDisplay display = (LapTimeDisplay)content;
               TextStyle baseStyle = TextStyles.base;
               FontWeight valueTone = HudFonts.value;
               // The lap text is drawn at 44sp in display.color.
               TextStyle style = TextStyles.sized(valueTone, ComposeUtils.sp(44), 0L, 0L, 12);
               Text.render(display.text, null, display.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
               // The replace group opens whether or not a badge follows, so toggling
               // personalRecord changes only what is inside this group.
               composer.startReplaceGroup(-263176164);
               if (display.personalRecord) {
                  // rounded badge marking a personal record
                  Modifier padded = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.a(modifier, ColorUtils.badgeBackground, Dps.roundedShape(5)), 8, 3);
                  MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(GateSeeder.TOP_LEFT, false);
                  int badgeHashKey = composer.getCompoundKeyHash();
                  CompositionLocalMap badgeMeasurer = composer.getCurrentCompositionLocalMap();
                  Modifier badgeMods = Closeables.materialize(composer, padded);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater.set(composer, setPolicy, boxPolicy);
                  NodeUpdater.set(composer, setLocals, badgeMeasurer);
                  if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), badgeHashKey)) {
                     HashUtils.applyKeyHash(badgeHashKey, composer, badgeHashKey, setKeyHash);
                  }

                  NodeUpdater.set(composer, setModifier, badgeMods);
                  Text.render("PR", null, ColorUtils.badgeText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.sized(valueTone, ComposeUtils.sp(19), ComposeUtils.sp(1), 0L, 8), composer, 390, 0, 65530);
                  // Closes the badge node before the replace group, so nesting unwinds innermost
                  // first.
                  ComposerEndKt.end(composer, true);
               }

               // end(false) closes the replace group opened before the badge check, and end(true)
               // then closes the row node.
               ComposerEndKt.end(composer, false);
               ComposerEndKt.end(composer, true);
            }

            return unit;
         }
         default: {
            BoxScope boxScope = (BoxScope)arg1;
            Composer composer = (Composer)arg2;
            int changed = ((Number)arg3).intValue();
            Checks.checkNotNullParameter(boxScope, "$this$HudBox");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // No layout node is built here: content must be a LapTimingState, and its
               // sessionElapsedMs, formatted by OffsetChecks.formatLapTime, is rendered straight
               // into the enclosing box at 22sp in white.
               String text = OffsetChecks.formatLapTime(((LapTimingState)content).sessionElapsedMs);
               long white = HudTheme.white;
               TextStyle baseStyle = TextStyles.base;
               Text.render(text, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.sized(HudFonts.value, ComposeUtils.sp(22), 0L, 0L, 12), composer, 0, 0, 65530);
            }

            return unit;
         }
      }
   }
}
