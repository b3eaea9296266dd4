package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The three fields hold different types per variant: 0 takes points, overlays and lap; 1 takes
 * content, label and value; any other takes update, dismiss action and context.
 */
public final class HudOverlayContent implements jm {
   public final int variant;
   public final Object first;
   public final Object second;
   public final Object third;

   public HudOverlayContent(Object first, Object second, Object third, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Lap goes to third and overlays to second, which matches the casts in variant 0 of g.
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
      yy modifier = yy.a;
      uU unit = uU.a;
      Object second = this.second;
      Object third = this.third;
      Object first = this.first;
      switch (this.variant) {
         case 0: {
            G7 boxScope = (G7)scopeArg;
            Ob composer = (Ob)composerArg;
            int changed = ((Number)changedArg).intValue();
            // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and composer.z()
            // agrees; any other combination emits the content.
            if ((changed & 0x11) == 16 && composer.z()) {
               composer.N();
            } else if (((List)first).size() >= 2) {
               // Each branch passes its own constant to S and ends with q(false); keep the
               // constants distinct when adding a branch.
               composer.S(-731278480);
               LapTimingState lap = (LapTimingState)third;
               Number latitude = lap.latitude;
               xC center = null;
               // center stays null unless both latitude and longitude are set, so one missing
               // coordinate passes no center to TrackMapCard.
               if (latitude != null) {
                  double latitudeValue = latitude.doubleValue();
                  Number longitude = lap.longitude;
                  if (longitude != null) {
                     double longitudeValue = longitude.doubleValue();
                     Double boxedLatitude = latitudeValue;
                     Double boxedLongitude = longitudeValue;
                     center = new xC(boxedLatitude, boxedLongitude);
                  }
               }

               List overlays = (List)second;
               Jz.TrackMapCard((List)first, overlays, center, androidx.compose.foundation.layout.b.c, composer, 3072);
               composer.q(false);
            } else {
               composer.S(-731005897);
               long steel = HudTheme.steel;
               rS defaultStyle = TextStyles.defaultStyle;
               aS.b("NO MAP DATA FOR THIS TRACK", null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle(Ml.j, XU.q(14), XU.q(1)), composer, 6, 0, 65530);
               composer.q(false);
            }

            return unit;
         }
         case 1: {
            I7 constraintsScope = (I7)scopeArg;
            Ob composer = (Ob)composerArg;
            int changed = ((Number)changedArg).intValue();
            // If neither bit of mask 6 is set, 4 or 2 is added first, based on composer.g. For
            // example, changed 0 with g false gives 2, which fails the test against 18 and emits
            // the content.
            if ((((changed & 6) == 0 ? changed | (composer.g(constraintsScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.z()) {
               composer.N();
            } else {
               // Below 600, the label and value stack in a column above content; at 600 or more,
               // they sit in a weighted column beside content in a row. For example, 599.5 takes
               // the column path.
               int compare = Float.compare(constraintsScope.a(), 600);
               g7 start = T0.p;
               lb content = (lb)first;
               String label = (String)second;
               if (compare < 0) {
                  composer.S(362536640);
                  By rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.b(modifier, 1.0F), 4, 12);
                  UG arrangement = Z5.a;
                  Ha outerPolicy = Fa.a(new X5(8), start, composer, 6);
                  int outerKey = composer.P;
                  rD outerLocals = composer.n();
                  By outerModifier = as.C(composer, rowModifier);
                  Gb.b.getClass();
                  Yb factory = Fb.b;
                  composer.W();
                  // Every node here follows the same order: W, then m(factory) or f0() depending
                  // on O, then policy, locals, key hash and modifier. New nodes should keep to
                  // this order.
                  if (composer.O) {
                     composer.m(factory);
                  } else {
                     composer.f0();
                  }

                  T1 setPolicy = Fb.f;
                  kA.l(composer, setPolicy, outerPolicy);
                  T1 setLocals = Fb.e;
                  kA.l(composer, setLocals, outerLocals);
                  T1 setKeyHash = Fb.g;
                  // The key hash is written only when O is set or when the stored value differs
                  // from outerKey.
                  if (composer.O || !Fq.p(composer.I(), outerKey)) {
                     g4.q(outerKey, composer, outerKey, setKeyHash);
                  }

                  T1 setModifier = Fb.d;
                  kA.l(composer, setModifier, outerModifier);
                  Ha innerPolicy = Fa.a(new X5(3), start, composer, 6);
                  int innerKey = composer.P;
                  rD innerLocals = composer.n();
                  By innerModifier = as.C(composer, modifier);
                  composer.W();
                  if (composer.O) {
                     composer.m(factory);
                  } else {
                     composer.f0();
                  }

                  kA.l(composer, setPolicy, innerPolicy);
                  kA.l(composer, setLocals, innerLocals);
                  if (composer.O || !Fq.p(composer.I(), innerKey)) {
                     g4.q(innerKey, composer, innerKey, setKeyHash);
                  }

                  kA.l(composer, setModifier, innerModifier);
                  long white = HudTheme.white;
                  rS defaultStyle = TextStyles.defaultStyle;
                  aS.b(label, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle(Ml.k, XU.q(16), XU.p(0.5), 0L, 8), composer, 0, 0, 65530);
                  long steel = HudTheme.steel;
                  rS valueStyle = TextStyles.bodyStyle(Ml.i, XU.p(12.5), XU.p(0.5));
                  aS.b((String)third, null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65530);
                  // The two q(true) calls pair with the two W calls, closing the inner column
                  // before content is emitted in the outer one.
                  composer.q(true);
                  content.i(composer, 0);
                  composer.q(true);
                  composer.q(false);
               } else {
                  composer.S(363217741);
                  By rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.b(modifier, 1.0F), 64, Float.NaN), 4, 12);
                  h7 centerVertically = T0.o;
                  UG arrangement = Z5.a;
                  MI rowPolicy = LI.b(new X5(16), centerVertically, composer, 54);
                  int outerKey = composer.P;
                  rD outerLocals = composer.n();
                  By outerModifier = as.C(composer, rowModifier);
                  Gb.b.getClass();
                  Yb factory = Fb.b;
                  composer.W();
                  if (composer.O) {
                     composer.m(factory);
                  } else {
                     composer.f0();
                  }

                  T1 setPolicy = Fb.f;
                  kA.l(composer, setPolicy, rowPolicy);
                  T1 setLocals = Fb.e;
                  kA.l(composer, setLocals, outerLocals);
                  T1 setKeyHash = Fb.g;
                  if (composer.O || !Fq.p(composer.I(), outerKey)) {
                     g4.q(outerKey, composer, outerKey, setKeyHash);
                  }

                  T1 setModifier = Fb.d;
                  kA.l(composer, setModifier, outerModifier);
                  // Weight 1 lets the text column take the row width that content leaves.
                  By weighted = Gk.a(1.0F);
                  Ha columnPolicy = Fa.a(new X5(3), start, composer, 6);
                  int innerKey = composer.P;
                  rD innerLocals = composer.n();
                  By innerModifier = as.C(composer, weighted);
                  composer.W();
                  if (composer.O) {
                     composer.m(factory);
                  } else {
                     composer.f0();
                  }

                  kA.l(composer, setPolicy, columnPolicy);
                  kA.l(composer, setLocals, innerLocals);
                  if (composer.O || !Fq.p(composer.I(), innerKey)) {
                     g4.q(innerKey, composer, innerKey, setKeyHash);
                  }

                  kA.l(composer, setModifier, innerModifier);
                  long white = HudTheme.white;
                  rS defaultStyle = TextStyles.defaultStyle;
                  aS.b(label, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle(Ml.k, XU.q(16), XU.p(0.5), 0L, 8), composer, 0, 0, 65530);
                  long steel = HudTheme.steel;
                  rS valueStyle = TextStyles.bodyStyle(Ml.i, XU.p(12.5), XU.p(0.5));
                  aS.b((String)third, null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65530);
                  composer.q(true);
                  content.i(composer, 0);
                  composer.q(true);
                  composer.q(false);
               }
            }

            return unit;
         }
         default: {
            G7 boxScope = (G7)scopeArg;
            Ob composer = (Ob)composerArg;
            int changed = ((Number)changedArg).intValue();
            if ((changed & 0x11) == 16 && composer.z()) {
               composer.N();
            } else {
               UG arrangement = Z5.a;
               X5 columnSpacing = new X5(16);
               By columnModifier = androidx.compose.foundation.layout.b.b(modifier, 1.0F);
               Ha columnPolicy = Fa.a(columnSpacing, T0.p, composer, 6);
               int columnKey = composer.P;
               rD columnLocals = composer.n();
               By columnNodeModifier = as.C(composer, columnModifier);
               Gb.b.getClass();
               Yb factory = Fb.b;
               composer.W();
               if (composer.O) {
                  composer.m(factory);
               } else {
                  composer.f0();
               }

               T1 setPolicy = Fb.f;
               kA.l(composer, setPolicy, columnPolicy);
               T1 setLocals = Fb.e;
               kA.l(composer, setLocals, columnLocals);
               T1 setKeyHash = Fb.g;
               if (composer.O || !Fq.p(composer.I(), columnKey)) {
                  g4.q(columnKey, composer, columnKey, setKeyHash);
               }

               T1 setModifier = Fb.d;
               kA.l(composer, setModifier, columnNodeModifier);
               UpdateInfo update = (UpdateInfo)first;
               String message = g4.j("A newer version of Speedline is available (v", update.version, "). Update to get the latest fixes and features.");
               long steel = HudTheme.steel;
               rS defaultStyle = TextStyles.defaultStyle;
               aS.b(message, null, steel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle(Ml.j, XU.q(14), XU.p(0.3)), composer, 0, 0, 65530);
               X5 rowSpacing = new X5(12);
               By rowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.b(modifier, 1.0F), 48);
               MI rowPolicy = LI.b(rowSpacing, T0.n, composer, 6);
               int rowKey = composer.P;
               rD rowLocals = composer.n();
               By rowNodeModifier = as.C(composer, rowModifier);
               composer.W();
               if (composer.O) {
                  composer.m(factory);
               } else {
                  composer.f0();
               }

               kA.l(composer, setPolicy, rowPolicy);
               kA.l(composer, setLocals, rowLocals);
               if (composer.O || !Fq.p(composer.I(), rowKey)) {
                  g4.q(rowKey, composer, rowKey, setKeyHash);
               }

               kA.l(composer, setModifier, rowNodeModifier);
               Ml weight = Ml.k;
               rS laterStyle = TextStyles.titleStyle(weight, XU.q(15), XU.q(1), 0L, 8);
               // Both buttons get weight 1 and the same b(..., 1.0F), so they split the row
               // equally.
               By laterModifier = androidx.compose.foundation.layout.b.b(Gk.a(1.0F), 1.0F);
               em onDismiss = (em)second;
               HudButtons.HudButton("LATER", false, laterModifier, onDismiss, false, 0L, 0L, 0L, laterStyle, 0.0F, 0.0F, null, null, composer, 54, 0, 7920);
               long accent = HudTheme.accent;
               rS downloadStyle = TextStyles.titleStyle(weight, XU.q(15), XU.q(1), 0L, 8);
               By downloadModifier = androidx.compose.foundation.layout.b.b(Gk.a(1.0F), 1.0F);
               composer.S(-802111748);
               boolean updateChanged = composer.g(update);
               Context context = (Context)third;
               // The non-short-circuit | makes all three composer checks run on every pass, even
               // after an earlier one has returned true.
               boolean invalid = updateChanged | composer.i(context) | composer.g(onDismiss);
               Object remembered = composer.I();
               // A new ClickAction is built only when an input changed or nothing is stored yet
               // (Jb.a); otherwise the stored one is reused.
               if (invalid || remembered == Jb.a) {
                  remembered = new ClickAction(update, context, onDismiss, 6);
                  composer.c0(remembered);
               }

               em onDownload = (em)remembered;
               composer.q(false);
               HudButtons.HudButton("DOWNLOAD", true, downloadModifier, onDownload, false, accent, 0L, 0L, downloadStyle, 0.0F, 0.0F, null, null, composer, 54, 0, 7888);
               // These close the row and then the column, matching the two W calls in this branch.
               composer.q(true);
               composer.q(true);
            }

            return unit;
         }
      }
   }
}
