/*
 * EdgeEffect subclass that sets b back to zero before passing each absorb, pull or release event
 * on to the platform implementation; a is fixed once, from the context, at construction.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class GlowEdgeEffectCompat extends EdgeEffect {
   public final float a;
   public float b;

   public GlowEdgeEffectCompat(Context context) {
      super(context);
      this.a = HX.j(context).d * 1;
   }

   @Override
   public final void onAbsorb(int velocity) {
      this.b = 0.0F;
      super.onAbsorb(velocity);
   }

   @Override
   public final void onPull(float deltaDistance) {
      this.b = 0.0F;
      super.onPull(deltaDistance);
   }

   @Override
   public final void onRelease() {
      this.b = 0.0F;
      super.onRelease();
   }

   /**
    * The two-argument onPull also clears b, so all four event paths reset it.
    */
   @Override
   public final void onPull(float deltaDistance, float displacement) {
      this.b = 0.0F;
      super.onPull(deltaDistance, displacement);
   }
}
