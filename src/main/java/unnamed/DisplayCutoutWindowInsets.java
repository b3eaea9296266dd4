/*
 * Insets wrapper that adds display-cutout handling over the platform WindowInsets held in c. a()
 * passes the insets with the cutout consumed to WindowInsetsHost.b, and e() wraps the cutout, or
 * returns null when the insets report none. equals compares both c and g, while hashCode uses only
 * c, so equal objects still hash alike.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends WindowInsetsImpl {
   public DisplayCutoutWindowInsets(WindowInsetsHost host, WindowInsets insets) {
      super(host, insets);
   }

   @Override
   public WindowInsetsHost a() {
      return WindowInsetsHost.b((WindowInsets)null, this.c.consumeDisplayCutout());
   }

   @Override
   public DisplayCutoutCompat e() {
      DisplayCutout cutout = this.c.getDisplayCutout();
      return cutout == null ? null : new DisplayCutoutCompat(cutout);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisplayCutoutWindowInsets)) {
         return false;
      } else {
         return Objects.equals(this.c, ((DisplayCutoutWindowInsets)other).c) && Objects.equals(this.g, ((DisplayCutoutWindowInsets)other).g);
      }
   }

   @Override
   public int hashCode() {
      return this.c.hashCode();
   }
}
