/*
 * Supplies the density, packed size and layout direction from which DensityScope reads its drawing
 * values.
 */
package painter;

import app.ui.units.Density;
import units.LayoutDirection;

public interface DensityProvider {
  Density getDensity();

  long getSize();

  LayoutDirection getLayoutDirection();
}
