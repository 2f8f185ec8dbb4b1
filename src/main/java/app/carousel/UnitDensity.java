/*
 * Density whose density and font scale are both 1, used by ScrollDefaults.
 */
package app.carousel;

import app.ui.units.Density;

public final class UnitDensity implements Density {
   @Override
   public final float getDensity() {
      return 1.0f;
   }

   @Override
   public final float getFontScale() {
      return 1.0f;
   }
}
