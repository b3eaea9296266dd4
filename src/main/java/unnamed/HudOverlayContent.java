/*
 * Emits one of three Compose UI blocks from a single lambda object, chosen by variant in g: a
 * track map card or a no-data notice, a label and value text pair beside or above caller content,
 * or an update prompt with two buttons. The three untyped fields are cast differently per variant:
 * List, List and LapTimingState for 0; Function2, String and String for 1; UpdateInfo, Function0
 * and Context for the rest. Each branch first tests the changed bits and the composer's skipping
 * flag. It then either skips the whole group or opens layout nodes and closes each with
 * ComposerEndKt.end in reverse order of opening.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowKt;

public final class HudOverlayContent implements jm {
   public final int variant;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * variant is stored as given; any value other than 0 or 1 selects the update prompt.
    */
   public HudOverlayContent(Object first, Object second, Object third, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Fills the variant 0 slots out of parameter order: lap goes into third and overlays into
    * second, which matches the casts in case 0.
    */
   public HudOverlayContent(List points, LapTimingState lap, List overlays) {
      this.variant = 0;
      this.first = points;
      this.third = lap;
      this.second = overlays;
   }

   // Variant 0: track map, 1: label/value row, otherwise: update prompt.
   @Override
   public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
      // modifier is the empty Modifier.Companion, the base every modifier chain in this method
      // starts from.
      Modifier modifier = Modifier.Companion;
      uU unit = uU.a;
      Object second = this.second;
      Object third = this.third;
      Object first = this.first;
      // Each case returns uU.a after drawing, so callers get the same value whichever variant ran.
      switch (this.variant) {
         case 0: {
            BoxScope boxScope = (BoxScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and composer.getSkipping()
            // agrees; any other combination emits the content.
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else if (((List)first).size() >= 2) {
               // Each branch opens a replace group with its own key, so switching between map and
               // notice swaps the group instead of updating it in place;
               // ComposerEndKt.end(composer, false) closes it.
               composer.startReplaceGroup(-731278480);
               LapTimingState lap = (LapTimingState)third;
               Number latitude = lap.liveLat;
               LabeledValue center = null;
               // center stays null unless both live coordinates are present; for example liveLat
               // 45.1 with liveLon null passes null to trackMapCard.
               if (latitude != null) {
                  double latitudeValue = latitude.doubleValue();
                  Number longitude = lap.liveLon;
                  if (longitude != null) {
                     double longitudeValue = longitude.doubleValue();
                     Double boxedLatitude = latitudeValue;
                     Double boxedLongitude = longitudeValue;
                     center = new LabeledValue(boxedLatitude, boxedLongitude);
                  }
               }

               List overlays = (List)second;
               // fillMaxSize with fraction 1 makes the map card take the whole box.
               HudContentPartsKt.trackMapCard((List)first, overlays, center, androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), composer, 3072);
               ComposerEndKt.end(composer, false);
            } else {
               composer.startReplaceGroup(-731005897);
               long steel = HudTheme.steel;
               TextStyle defaultStyle = TextStyles.DEFAULT;
               StatusChipText.text("NO MAP DATA FOR THIS TRACK", null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle(FontWeight.Companion.getMedium(), ComposeUtils.sp(14), ComposeUtils.sp(1)), composer, 6, 0, 65530);
               ComposerEndKt.end(composer, false);
            }

            return unit;
         }
         case 1: {
            BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // If bits 6 carry nothing yet, the scope's own change state fills them in (4 changed,
            // 2 unchanged). Skipping then needs bits 0x12 set and 0x01 clear: changed 16 with an
            // unchanged scope gives 18 and can skip, while 16 with a changed scope gives 20, and
            // 20 & 0x13 is 16, so it recomposes.
            if ((((changed & 6) == 0 ? changed | (composer.changed(constraintsScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Widths under 600 take the stacked branch; 600 or more, and NaN (which
               // Float.compare orders above every number), take the row branch.
               int compare = Float.compare(HudContentPartsKt.maxWidthDp(constraintsScope), 600);
               Alignment.Horizontal start = Alignment.Companion.getStart();
               Function2 content = (Function2)first;
               String label = (String)second;
               if (compare < 0) {
                  composer.startReplaceGroup(362536640);
                  // Narrow layout: an outer column with 8 spacing holds an inner column of the two
                  // texts, followed by the caller's content underneath.
                  Modifier rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 4, 12);
                  Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
                  MeasurePolicy outerPolicy = ColumnMeasurePolicies.measurePolicy(new Spacing(8), start, composer, 6);
                  int outerKey = composer.getCompoundKeyHash();
                  CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
                  Modifier outerModifier = Closeables.materialize(composer, rowModifier);
                  ComposeUiNode.Companion.getClass();
                  Function0 factory = ComposeUiNode.Companion.getConstructor();
                  // A new node is created from factory only while inserting; on recomposition
                  // useNode reuses the existing node, and the setters below update it.
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                  // The setters run in the same order for every node: measure policy, composition
                  // locals, key hash, then modifier.
                  NodeSetter.set(composer, setPolicy, outerPolicy);
                  Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                  NodeSetter.set(composer, setLocals, outerLocals);
                  Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                  // The key hash is written only when inserting or when the stored value differs
                  // from outerKey, so an unchanged node isn't written again.
                  if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerKey)) {
                     ComposerSteps.setCompoundKeyHash(outerKey, composer, outerKey, setKeyHash);
                  }

                  Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                  NodeSetter.set(composer, setModifier, outerModifier);
                  // The inner column uses spacing 3 between the label and the value text.
                  MeasurePolicy innerPolicy = ColumnMeasurePolicies.measurePolicy(new Spacing(3), start, composer, 6);
                  int innerKey = composer.getCompoundKeyHash();
                  CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                  Modifier innerModifier = Closeables.materialize(composer, modifier);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  NodeSetter.set(composer, setPolicy, innerPolicy);
                  NodeSetter.set(composer, setLocals, innerLocals);
                  if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKey)) {
                     ComposerSteps.setCompoundKeyHash(innerKey, composer, innerKey, setKeyHash);
                  }

                  NodeSetter.set(composer, setModifier, innerModifier);
                  long white = HudTheme.white;
                  TextStyle defaultStyle = TextStyles.DEFAULT;
                  // The label is white, bold and 16sp; the value text taken from third follows it
                  // in steel at 12.5sp.
                  StatusChipText.text(label, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle(FontWeight.Companion.getBold(), ComposeUtils.sp(16), Units.sp(0.5), 0L, 8), composer, 0, 0, 65530);
                  long steel = HudTheme.steel;
                  TextStyle valueStyle = TextStyles.bodyStyle(FontWeight.Companion.getNormal(), Units.sp(12.5), Units.sp(0.5));
                  StatusChipText.text((String)third, null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65530);
                  // Closes the inner column node, so the content invoked next becomes the outer
                  // column's second child, below the texts.
                  ComposerEndKt.end(composer, true);
                  content.invoke(composer, 0);
                  // Closes the outer column node; the following end(composer, false) then closes
                  // the replace group opened for this branch.
                  ComposerEndKt.end(composer, true);
                  ComposerEndKt.end(composer, false);
               } else {
                  composer.startReplaceGroup(363217741);
                  // Wide layout: a single row with 16 spacing and children centered vertically,
                  // with the text column first and the content second.
                  Modifier rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 64, Float.NaN), 4, 12);
                  Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                  Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
                  MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new Spacing(16), centerVertically, composer, 54);
                  int outerKey = composer.getCompoundKeyHash();
                  CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
                  Modifier outerModifier = Closeables.materialize(composer, rowModifier);
                  ComposeUiNode.Companion.getClass();
                  Function0 factory = ComposeUiNode.Companion.getConstructor();
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                  NodeSetter.set(composer, setPolicy, rowPolicy);
                  Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                  NodeSetter.set(composer, setLocals, outerLocals);
                  Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                  if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerKey)) {
                     ComposerSteps.setCompoundKeyHash(outerKey, composer, outerKey, setKeyHash);
                  }

                  Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                  NodeSetter.set(composer, setModifier, outerModifier);
                  // Weight 1 gives the text column whatever width is left after the content is
                  // measured, which pushes the content to the row's end.
                  Modifier weighted = RowWeights.weight(1.0F);
                  MeasurePolicy columnPolicy = ColumnMeasurePolicies.measurePolicy(new Spacing(3), start, composer, 6);
                  int innerKey = composer.getCompoundKeyHash();
                  CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                  Modifier innerModifier = Closeables.materialize(composer, weighted);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  NodeSetter.set(composer, setPolicy, columnPolicy);
                  NodeSetter.set(composer, setLocals, innerLocals);
                  if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKey)) {
                     ComposerSteps.setCompoundKeyHash(innerKey, composer, innerKey, setKeyHash);
                  }

                  NodeSetter.set(composer, setModifier, innerModifier);
                  long white = HudTheme.white;
                  TextStyle defaultStyle = TextStyles.DEFAULT;
                  StatusChipText.text(label, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle(FontWeight.Companion.getBold(), ComposeUtils.sp(16), Units.sp(0.5), 0L, 8), composer, 0, 0, 65530);
                  long steel = HudTheme.steel;
                  TextStyle valueStyle = TextStyles.bodyStyle(FontWeight.Companion.getNormal(), Units.sp(12.5), Units.sp(0.5));
                  StatusChipText.text((String)third, null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65530);
                  // Closes the text column, so content.invoke adds the content as the row's second
                  // child.
                  ComposerEndKt.end(composer, true);
                  content.invoke(composer, 0);
                  ComposerEndKt.end(composer, true);
                  ComposerEndKt.end(composer, false);
               }
            }

            return unit;
         }
         default: {
            BoxScope boxScope = (BoxScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // Same skip rule as case 0: changed 16 can skip, while 17 or 0 always emits the
            // content.
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
               Spacing columnSpacing = new Spacing(16);
               Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
               // A full-width column with 16 spacing: the message text first, then the button row.
               MeasurePolicy columnPolicy = ColumnMeasurePolicies.measurePolicy(columnSpacing, Alignment.Companion.getStart(), composer, 6);
               int columnKey = composer.getCompoundKeyHash();
               CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
               Modifier columnNodeModifier = Closeables.materialize(composer, columnModifier);
               ComposeUiNode.Companion.getClass();
               Function0 factory = ComposeUiNode.Companion.getConstructor();
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
               NodeSetter.set(composer, setPolicy, columnPolicy);
               Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
               NodeSetter.set(composer, setLocals, columnLocals);
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                  ComposerSteps.setCompoundKeyHash(columnKey, composer, columnKey, setKeyHash);
               }

               Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
               NodeSetter.set(composer, setModifier, columnNodeModifier);
               UpdateInfo update = (UpdateInfo)first;
               // Only update.version varies in the message; update is first, cast to UpdateInfo.
               String message = "A newer version of Speedline is available (v" + update.version + "). Update to get the latest fixes and features.";
               long steel = HudTheme.steel;
               TextStyle defaultStyle = TextStyles.DEFAULT;
               StatusChipText.text(message, null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle(FontWeight.Companion.getMedium(), ComposeUtils.sp(14), Units.sp(0.3)), composer, 0, 0, 65530);
               Spacing rowSpacing = new Spacing(12);
               // The button row is full width, with 12 spacing between its two buttons.
               Modifier rowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 48);
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, Alignment.Companion.getCenterVertically(), composer, 6);
               int rowKey = composer.getCompoundKeyHash();
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowNodeModifier = Closeables.materialize(composer, rowModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               NodeSetter.set(composer, setPolicy, rowPolicy);
               NodeSetter.set(composer, setLocals, rowLocals);
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                  ComposerSteps.setCompoundKeyHash(rowKey, composer, rowKey, setKeyHash);
               }

               NodeSetter.set(composer, setModifier, rowNodeModifier);
               FontWeight weight = FontWeight.Companion.getBold();
               TextStyle laterStyle = TextStyles.titleStyle(weight, ComposeUtils.sp(15), ComposeUtils.sp(1), 0L, 8);
               // Both buttons get weight 1 and fill their share, so they split the row's width
               // evenly after the spacing.
               Modifier laterModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(RowWeights.weight(1.0F), 1.0F);
               Function0 onDismiss = (Function0)second;
               // LATER uses the Function0 from second directly as its click handler.
               HudButtons.HudButton("LATER", false, laterModifier, onDismiss, false, 0L, 0L, 0L, laterStyle, 0.0F, 0.0F, null, null, composer, 54, 0, 7920);
               long accent = HudTheme.accentBlue;
               TextStyle downloadStyle = TextStyles.titleStyle(weight, ComposeUtils.sp(15), ComposeUtils.sp(1), 0L, 8);
               Modifier downloadModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(RowWeights.weight(1.0F), 1.0F);
               // This replace group holds only the remembered click action and closes right after
               // it, before the DOWNLOAD button is emitted.
               composer.startReplaceGroup(-802111748);
               boolean updateChanged = composer.changed(update);
               Context context = (Context)third;
               // Using | instead of || runs all three changed() calls on every pass, so each
               // input's stored value is compared and refreshed even when an earlier one already
               // changed.
               boolean invalid = updateChanged | composer.changed(context) | composer.changed(onDismiss);
               Object remembered = composer.rememberedValue();
               // A new ClickAction is built only when an input changed or nothing is stored yet
               // (Composer.Companion.getEmpty()); otherwise the stored one is reused.
               if (invalid || remembered == Composer.Companion.getEmpty()) {
                  remembered = new ClickAction(update, context, onDismiss, 6);
                  composer.updateRememberedValue(remembered);
               }

               em onDownload = (em)remembered;
               ComposerEndKt.end(composer, false);
               // DOWNLOAD is the only button given true as its second argument and the accent blue
               // color.
               HudButtons.HudButton("DOWNLOAD", true, downloadModifier, onDownload, false, accent, 0L, 0L, downloadStyle, 0.0F, 0.0F, null, null, composer, 54, 0, 7888);
               // These two ends close the button row and then the outer column, in reverse order
               // of opening.
               ComposerEndKt.end(composer, true);
               ComposerEndKt.end(composer, true);
            }

            return unit;
         }
      }
   }
}
