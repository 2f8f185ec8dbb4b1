/*
 * Density implementation that forwards font scale and density to a replaceable provider, which
 * starts as DefaultDensityScope. drawWith wraps a draw block in a new DrawCallback and keeps it as
 * the latest one, replacing any earlier callback.
 */
package painter;

import app.ui.units.Density;

import kotlin.jvm.functions.Function1;

public final class DensityScope implements Density {
  public DensityProvider scope = DefaultDensityScope.INSTANCE;
  public DrawCallback drawCallback;

  @Override
  public float getFontScale() {
    return scope.getDensity().getFontScale();
  }

  @Override
  public float getDensity() {
    return scope.getDensity().getDensity();
  }

  public final DrawCallback drawWith(Function1 onDraw) {
    final DrawCallback callback = new DrawCallback();
    callback.block = onDraw;
    drawCallback = callback;
    return callback;
  }
}
