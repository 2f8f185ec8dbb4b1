/*
 * Layout and draw node that measures and paints a Painter. Measuring passes the incoming
 * constraints through constrainedSize, which either keeps the maximum size or derives one from the
 * painter's intrinsic size scaled by contentScale. The four intrinsic queries use that same path
 * when getShouldSizeToIntrinsics is true, and otherwise defer to the child. draw scales the
 * painter's source size to the canvas, aligns it, translates the canvas for the painter's draw
 * only, then draws the wrapped content. Sizes travel as longs with the width's float bits high and
 * the height's low.
 */
package painter;

import chat.ChatDialog;

import graphics.draw.CanvasDrawScope;

import geometry.PackedSizes;

import graphics.ColorFilter;

import app.inputconnection.TypedHolder;

import layout.ContentScale;
import layout.IntrinsicMeasurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Measurable;
import layout.Placeable;
import layout.ScaleFactor;

import modifier.Alignment;
import modifier.ModifierNode;

import node.ContentDrawScope;
import node.DrawModifier;
import node.IntrinsicMeasureScope;
import node.MeasureModifier;

import paint.Painter;

import units.Constraints;
import units.ConstraintsHelper;

/**
 * Node that draws a painter with the specified alignment, content scale, color filter and alpha.
 */
public final class PainterModifierNode extends ModifierNode implements MeasureModifier, DrawModifier {
  public Painter painter;
  /**
   * Takes effect only while the painter reports a specified intrinsic size; see
   * getShouldSizeToIntrinsics.
   */
  public boolean sizeToIntrinsics;
  public Alignment alignment;
  public ContentScale contentScale;
  /**
   * Passed straight to the painter's draw call together with colorFilter.
   */
  public float alpha;
  public ColorFilter colorFilter;

  /**
   * The all-NaN unspecified size gives false. Otherwise the low 32 bits are read as a float, the
   * sign bit is cleared, and only bit patterns below that of infinity count as finite, so NaN and
   * both infinities give false. For example, a height of 12f has bits 0x41400000, which is below
   * the limit, so the result is true.
   */
  public static boolean hasFiniteHeight(long value) {
    if (PackedSizes.isEqual(value, 9205357640488583168L)) {
      return false;
    }
    if ((Float.floatToRawIntBits(Float.intBitsToFloat((int) (value & 0xffffffffL))) & 2147483647) < 2139095040) {
      return true;
    }
    return false;
  }

  /**
   * Same test as hasFiniteHeight, applied to the high 32 bits, which hold the width.
   */
  public static boolean hasFiniteWidth(long value) {
    if (PackedSizes.isEqual(value, 9205357640488583168L)) {
      return false;
    }
    if ((Float.floatToRawIntBits(Float.intBitsToFloat((int) (value >> 32))) & 2147483647) < 2139095040) {
      return true;
    }
    return false;
  }

  @Override
  public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int width) {
    // When sizing to intrinsics, asks constrainedSize which minimum height it would choose for
    // this width, then keeps the larger of that and the child's own answer.
    if (getShouldSizeToIntrinsics()) {
      final long constraints = constrainedSize(ConstraintsHelper.create(width, 0, 13));
      final int h = measurable.minIntrinsicHeight(width);
      return Math.max(Constraints.minHeight(constraints), h);
    }
    return measurable.minIntrinsicHeight(width);
  }

  @Override
  public boolean shouldAutoInvalidate() {
    return false;
  }

  @Override
  public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int width) {
    // Same pattern as minIntrinsicHeight, using the child's maximum height.
    if (getShouldSizeToIntrinsics()) {
      final long constraints = constrainedSize(ConstraintsHelper.create(width, 0, 13));
      final int h = measurable.maxIntrinsicHeight(width);
      return Math.max(Constraints.minHeight(constraints), h);
    }
    return measurable.maxIntrinsicHeight(width);
  }

  @Override
  public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int height) {
    // Width counterpart of the height queries, built from the given height instead.
    if (getShouldSizeToIntrinsics()) {
      final long constraints = constrainedSize(ConstraintsHelper.create(0, height, 7));
      final int w = measurable.minIntrinsicWidth(height);
      return Math.max(Constraints.minWidth(constraints), w);
    }
    return measurable.minIntrinsicWidth(height);
  }

  @Override
  public void draw(ContentDrawScope $this$draw) {
    final CanvasDrawScope canvasScope = $this$draw.canvasScope;
    // Each source dimension comes from the painter's intrinsic size when finite, and otherwise
    // from the canvas, so an unspecified intrinsic size fills the canvas on that axis.
    final long intrinsicSize = painter.getIntrinsicSize_NH_jbRc();
    final float srcWidth = hasFiniteWidth(intrinsicSize)
        ? Float.intBitsToFloat((int) (intrinsicSize >> 32))
        : Float.intBitsToFloat((int) (canvasScope.getSize() >> 32));
    final float srcHeight = hasFiniteHeight(intrinsicSize)
        ? Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL))
        : Float.intBitsToFloat((int) (canvasScope.getSize() & 0xffffffffL));
    final long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
    long scaledSize;
    // A canvas with zero width or height draws at size 0 without consulting contentScale.
    if (Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) == 0.0f
        || Float.intBitsToFloat((int) (canvasScope.getSize() & 0xffffffffL)) == 0.0f) {
      scaledSize = 0L;
    } else {
      scaledSize = ScaleFactor.times(srcSize, contentScale.computeScaleFactor(srcSize, canvasScope.getSize()));
    }
    // Both sizes are rounded to whole pixels and packed as ints for alignment. For example, a
    // scaled size of 40.4 by 20.6 becomes 40 by 21.
    long alignedPosition = alignment.align(
        (long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32
            | Math.round(Float.intBitsToFloat((int) (scaledSize & 0xffffffffL))) & 0xffffffffL,
        (long) Math.round(Float.intBitsToFloat((int) (canvasScope.getSize() >> 32))) << 32
            | Math.round(Float.intBitsToFloat((int) (canvasScope.getSize() & 0xffffffffL))) & 0xffffffffL,
        $this$draw.getLayoutDirection());
    // The aligned offset comes back as two packed ints, with x high and y low.
    final float dx = (int) (alignedPosition >> 32);
    final float dy = (int) (alignedPosition & 0xffffffffL);
    ((TypedHolder) canvasScope.drawContext.transform).translateBy(dx, dy);
    // The translation is undone in finally, so a painter that throws still leaves the canvas
    // transform as it was for later drawing.
    try {
      painter.draw_x_KDEd0($this$draw, scaledSize, alpha, colorFilter);
    } finally {
      ((TypedHolder) canvasScope.drawContext.transform).translateBy(-dx, -dy);
    }
    // The content is drawn after the painter and untranslated, so it sits on top of the painted
    // image.
    $this$draw.drawContent();
  }

  /** Indicates that this modifier wants to remeasure based on the intrinsic size of [painter]. */
  public boolean getShouldSizeToIntrinsics() {
    // The all-NaN unspecified intrinsic size turns intrinsic sizing off even when sizeToIntrinsics
    // is set.
    return sizeToIntrinsics && painter.getIntrinsicSize_NH_jbRc() != 9205357640488583168L;
  }

  /**
   * Scale the content depending on the ContentScale.  This computes either
   * constraints to pass to the measurable in case it needs to be remeasured
   * or determines the content size.
   *
   * @param constraints constraints to use to determine intrinsic size of content
   *
   * @return Constraints to use to determine the size of the modifier.
   */
  public long constrainedSize(long constraints) {
    // Bounded means both maxima are finite; fixed means each dimension's minimum equals its
    // maximum.
    boolean boundedDimens = Constraints.hasBoundedWidth(constraints) && Constraints.hasBoundedHeight(constraints);
    boolean fixedDimens = Constraints.hasFixedWidth(constraints) && Constraints.hasFixedHeight(constraints);
    // Fixed width and height return early even when sizing to intrinsics, but bounded width and
    // height return early only when not.
    if ((!getShouldSizeToIntrinsics() && boundedDimens) || fixedDimens) {
      return Constraints.create(Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints), 0, 10, constraints);
    }
    int h;
    int w;
    final long intrinsicSize = painter.getIntrinsicSize_NH_jbRc();
    // An unspecified or infinite intrinsic dimension falls back to the constraint minimum on that
    // axis.
    if (hasFiniteWidth(intrinsicSize)) {
      w = Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32)));
    } else {
      w = Constraints.minWidth(constraints);
    }
    if (hasFiniteHeight(intrinsicSize)) {
      h = Math.round(Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL)));
    } else {
      h = Constraints.minHeight(constraints);
    }
    // Both values are clamped into the constraint range. For example, an intrinsic width of 300
    // under a maximum width of 200 becomes 200.
    final int w1 = ConstraintsHelper.coerceWidth(w, constraints);
    final int h1 = ConstraintsHelper.coerceHeight(h, constraints);
    long intrinsicIn = 0;
    // The clamped ints are stored as floats in the same packed size encoding the painter uses.
    intrinsicIn |= (long) Float.floatToRawIntBits((float) w1) << 32;
    intrinsicIn |= Float.floatToRawIntBits((float) h1) & 0xffffffffL;
    float w2, h2;
    // Only when sizing to intrinsics is the clamped box rescaled. The painter's finite intrinsic
    // dimensions, with the clamped value used for any missing one, are scaled by contentScale to
    // fit the box.
    if (getShouldSizeToIntrinsics()) {
      if (!hasFiniteWidth(painter.getIntrinsicSize_NH_jbRc())) {
        w2 = Float.intBitsToFloat((int) (intrinsicIn >> 32));
      } else {
        w2 = Float.intBitsToFloat((int) (painter.getIntrinsicSize_NH_jbRc() >> 32));
      }
      if (!hasFiniteHeight(painter.getIntrinsicSize_NH_jbRc())) {
        h2 = Float.intBitsToFloat((int) (intrinsicIn & 0xffffffffL));
      } else {
        h2 = Float.intBitsToFloat((int) (painter.getIntrinsicSize_NH_jbRc() & 0xffffffffL));
      }
      final long sizeToScale = (long) Float.floatToRawIntBits(w2) << 32 | Float.floatToRawIntBits(h2) & 0xffffffffL;
      // A zero clamped dimension makes the result 0 by 0 instead of computing a scale factor.
      if (Float.intBitsToFloat((int) (intrinsicIn >> 32)) == 0.0f ||
          Float.intBitsToFloat((int) (intrinsicIn & 0xffffffffL)) == 0.0f) {
        intrinsicIn = 0L;
      } else {
        intrinsicIn = ScaleFactor.times(sizeToScale, contentScale.computeScaleFactor(sizeToScale, intrinsicIn));
      }
    }
    // The scaled size is rounded and clamped again, since scaling can move it outside the
    // constraints, and is then turned into the returned constraints.
    return Constraints.create(ConstraintsHelper.coerceWidth(Math.round(Float.intBitsToFloat((int) (intrinsicIn >> 32))), constraints), 0,
        ConstraintsHelper.coerceHeight(Math.round(Float.intBitsToFloat((int) (intrinsicIn & 0xffffffffL))), constraints), 0, 10, constraints);
  }

  @Override
  public MeasureResult measure(final MeasureScope measureScope, final Measurable measurable, final long constraints) {
    // The child is measured with the adjusted constraints, and this node reports exactly the
    // child's resulting width and height.
    final long measureConstraints = constrainedSize(constraints);
    final Placeable placeable = measurable.measure(measureConstraints);
    return MeasureScope.layout(
        measureScope,
        placeable.width,
        placeable.height,
        new ChatDialog(placeable, 6)
    );
  }

  @Override
  public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int height) {
    if (getShouldSizeToIntrinsics()) {
      final long constraints = constrainedSize(ConstraintsHelper.create(0, height, 7));
      final int w = measurable.maxIntrinsicWidth(height);
      return Math.max(Constraints.minWidth(constraints), w);
    }
    return measurable.maxIntrinsicWidth(height);
  }

  @Override
  public String toString() {
    return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
  }
}
