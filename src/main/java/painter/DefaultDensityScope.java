/*
 * Fallback DensityProvider singleton with density and font scale of 1, left-to-right layout, and
 * an unspecified size.
 */
package painter;

import app.ui.units.Density;
import units.FixedDensity;
import units.LayoutDirection;

public final class DefaultDensityScope implements DensityProvider {
  /**
   * Each DensityScope uses this instance until its scope field is replaced.
   */
  public static final DefaultDensityScope INSTANCE = new DefaultDensityScope();

  public static final LayoutDirection defaultLayoutDirection = LayoutDirection.Ltr;
  public static final FixedDensity defaultDensity = new FixedDensity(1.0f, 1.0f);

  @Override
  public Density getDensity() {
    return defaultDensity;
  }

  @Override
  public long getSize() {
    // Both packed dimensions are NaN: the size is unspecified.
    return 9205357640488583168L;
  }

  @Override
  public LayoutDirection getLayoutDirection() {
    return defaultLayoutDirection;
  }
}
