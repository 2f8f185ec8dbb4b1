/*
 * Modifier helpers that append drawing behaviour to an ApplicationSectionScope chain. alpha,
 * colorFilter, clip and rotate go through GraphicsLayerFactory.copy with a fixed bitmask argument,
 * and drawBehind, drawWithContent and drawWithCache append a node via then. painter and shadow
 * take a mask whose bits mark which parameters fall back to defaults. An alpha of exactly 1 or a
 * rotation of exactly 0 returns the chain unchanged.
 */
package painter;

import units.DpUtils;

import kotlin.jvm.functions.Function1;

import modifier.ApplicationSectionScope;
import modifier.Alignment;
import modifier.Alignments;

import layout.ContentScale;

import graphics.ColorFilter;
import graphics.ColorValue;
import graphics.GraphicsLayerFactory;
import graphics.Shape;

import paint.Painter;

public abstract class ModifierExtensionsKt {
  public static final ApplicationSectionScope alpha(final ApplicationSectionScope applicationSectionScope, float alpha) {
    // Only exactly 1 counts as no change; any other value, including one above 1, adds a layer.
    if (alpha == 1.0f) {
      return applicationSectionScope;
    }
    return GraphicsLayerFactory.copy(
            applicationSectionScope,
            0.0f,
            0.0f,
            alpha,
            0.0f,
            null,
            520187);
  }

  public static final ApplicationSectionScope colorFilter(final ApplicationSectionScope applicationSectionScope, Shape shape) {
    return GraphicsLayerFactory.copy(
            applicationSectionScope,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            shape,
            518143);
  }

  public static final ApplicationSectionScope clip(ApplicationSectionScope $this$clipToBounds) {
    return GraphicsLayerFactory.copy($this$clipToBounds, 0.0f, 0.0f, 0.0f, 0.0f, (Shape) null, 520191);
  }

  public static final ApplicationSectionScope drawBehind(ApplicationSectionScope $this$drawBehind, Function1 onDraw) {
    return $this$drawBehind.then(new DrawBehindModifier(onDraw));
  }

  public static final ApplicationSectionScope drawWithContent(ApplicationSectionScope $this$drawWithContent, Function1 onDraw) {
    return $this$drawWithContent.then(new DrawWithContentNode(onDraw));
  }

  public static final ApplicationSectionScope drawWithCache(final ApplicationSectionScope applicationSectionScope, Function1 function1) {
    return applicationSectionScope.then(new DrawWithCacheModifier(function1));
  }

  public static ApplicationSectionScope painter(ApplicationSectionScope applicationSectionScope, Painter painter, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int mask) {
    // Bit 4 of mask replaces alignment with Alignments.Center, and bit 16 replaces alpha with 1.
    // For example, mask 20 applies both, while mask 0 keeps the caller's values.
    Alignment center = (mask & 4) != 0 ? Alignments.Center : alignment;
    alpha = (mask & 16) != 0 ? 1.0f : alpha;
    return applicationSectionScope.then(new PainterElement(painter, center, contentScale, alpha, colorFilter));
  }

  public static final ApplicationSectionScope rotate(final ApplicationSectionScope applicationSectionScope, float degrees) {
    // Only exactly zero degrees skips the layer.
    if (degrees == 0.0f) {
      return applicationSectionScope;
    }
    return GraphicsLayerFactory.copy(applicationSectionScope, 0.0f, 0.0f, 0.0f, degrees, (Shape) null, 524031);
  }

  public static ApplicationSectionScope shadow(
          ApplicationSectionScope applicationSectionScope,
          float elevation,
          Shape shape,
          boolean clip,
          long ambientColor,
          long spotColor,
          int mask) {

    // Bits 4, 8 and 16 select defaults: clip then follows whether elevation is positive, and the
    // colours become ColorValue.UNSPECIFIED.
    clip = (mask & 4) != 0 ? DpUtils.compare(elevation, 0) > 0 : clip;
    ambientColor = (mask & 8) != 0 ? ColorValue.UNSPECIFIED : ambientColor;
    spotColor = (mask & 16) != 0 ? ColorValue.UNSPECIFIED : spotColor;
    // Nothing is added when elevation is not positive and clip is false. For example, elevation 0
    // with mask 4 gives clip false, so the chain comes back unchanged.
    if (DpUtils.compare(elevation, 0) > 0 || clip) {
      return applicationSectionScope.then(
              new ShadowModifier(elevation, shape, clip, ambientColor, spotColor));
    }
    return applicationSectionScope;
  }
}
