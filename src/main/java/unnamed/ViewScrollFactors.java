/*
 * Static pass-throughs to ViewConfiguration's scaled horizontal and vertical scroll factors, which
 * exist from Android API level 26.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewScrollFactors {
  public static float getHorizontalScrollFactor(final ViewConfiguration viewConfiguration) {
    return viewConfiguration.getScaledHorizontalScrollFactor();
  }

  public static float getVerticalScrollFactor(final ViewConfiguration viewConfiguration) {
    return viewConfiguration.getScaledVerticalScrollFactor();
  }
}
