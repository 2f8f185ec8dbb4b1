/*
 * Measures a text field's text. The text delegate held by TextFieldState lays it out, and the
 * previous TextLayoutResult is reused when its inputs still match and only the constraints
 * changed; otherwise a new MultiParagraph is built. When the result differs from the old one, it
 * is published into the state, onTextLayout runs and the focused rect is refreshed. The policy
 * also records a minimum height for single-line fields and reports the first and last baselines as
 * alignment lines.
 */
package app.textfield

import app.callbacks.PlacementCallback
import app.layout.AlignmentLines
import app.layout.IntrinsicMeasureScope
import app.layout.MeasurePolicy
import app.layout.MeasureResult
import app.layout.MeasureScope
import app.ranges.RangeFunctions
import app.snapshot.scope.SnapshotScopes
import app.text.MultiParagraph
import app.text.TextLayoutInput
import app.text.TextLayoutResult
import app.textinput.OffsetMapping
import app.textinput.TextFieldValue
import app.ui.units.Constraints
import app.ui.units.ConstraintsFunctions
import app.ui.units.Density
import app.ui.units.Dp
import com.google.android.gms.internal.measurement.g5_2

public class TextMeasurePolicy(
  @JvmField public val state: TextFieldState,
  @JvmField public val onTextLayout: (TextLayoutResult) -> Unit,
  @JvmField public val value: TextFieldValue,
  @JvmField public val offsetMapping: OffsetMapping,
  @JvmField public val density: Density,
  @JvmField public val maxLines: Int,
) : MeasurePolicy {

  /**
   * The height and measurables are ignored; the result is intrinsics.d() rounded up to whole
   * pixels, after intrinsics are laid out for the scope's direction. The throw fires only if
   * paragraphIntrinsics is still null.
   */
  override fun maxIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurables: List<*>,
    height: Int,
  ): Int {
    val state = this.state
    state.textDelegate.layoutIntrinsics(scope.layoutDirection)
    val intrinsics = state.textDelegate.paragraphIntrinsics
      ?: throw IllegalStateException("layoutIntrinsics must be called first")
    return TextFieldUtils.ceilToIntPx(intrinsics.d())
  }

  override fun measure_3p2s80s(
    scope: MeasureScope,
    measurables: List<*>,
    constraints: Long,
  ): MeasureResult {
    val state = this.state
    // Read the previous layout result without recording a snapshot read.
    val snapshot = SnapshotScopes.currentSnapshot()
    val readObserver = if (snapshot != null) snapshot.readObserver() else null
    val previousSnapshot = SnapshotScopes.makeCurrentNonObservable(snapshot)
    // The finally block restores the snapshot state even when layoutResult throws, so the
    // non-observable switch does not outlast this read.
    val oldState = try {
      state.layoutResult()
    } finally {
      SnapshotScopes.restoreNonObservable(snapshot, previousSnapshot, readObserver)
    }
    val oldTextLayout = oldState?.value

    val delegate = state.textDelegate
    val layoutDirection = scope.layoutDirection
    // overflow 2 is the ellipsis overflow
    val overflow = delegate.overflow
    val softWrap = delegate.softWrap
    val delegateMaxLines = delegate.maxLines

    val textLayout: TextLayoutResult = run reuse@{
      if (oldTextLayout != null) {
        val multiParagraph = oldTextLayout.multiParagraph
        val originInput = oldTextLayout.layoutInput
        // A previous result is reused only while its fonts are not stale and its inputs match.
        if (!multiParagraph.intrinsics.c()) {
          val originConstraints = originInput.constraints
          // Min width must match in every case; max width and max height must also match unless
          // the text neither soft-wraps nor uses overflow 2. Example: softWrap false, overflow 1,
          // old max width 200 and new 300 with equal min widths is reused; with softWrap true the
          // same change rebuilds.
          if (originInput.text == delegate.text &&
            originInput.style.hasSameLayoutAffectingAttributes(delegate.style) &&
            originInput.placeholders == delegate.placeholders &&
            originInput.maxLines == delegateMaxLines &&
            originInput.softWrap == softWrap &&
            originInput.overflow == overflow &&
            originInput.density == delegate.density &&
            originInput.layoutDirection === layoutDirection &&
            originInput.fontFamilyResolver == delegate.fontFamilyResolver &&
            Constraints.minWidth(constraints) == Constraints.minWidth(originConstraints) &&
            (!softWrap && overflow != 2 ||
              Constraints.maxWidth(constraints) == Constraints.maxWidth(originConstraints) &&
              Constraints.maxHeight(constraints) == Constraints.maxHeight(originConstraints))
          ) {
            // we have a valid text layout input, only new constraints are passed
            val updatedInput = TextLayoutInput(
              originInput.text,
              delegate.style,
              originInput.placeholders,
              originInput.maxLines,
              originInput.softWrap,
              originInput.overflow,
              originInput.density,
              originInput.layoutDirection,
              originInput.fontFamilyResolver,
              constraints,
            )
            // The updated input takes the delegate's style, which only had to pass
            // hasSameLayoutAffectingAttributes, keeps the other matched inputs and takes the new
            // constraints; the MultiParagraph is shared with the old result.
            val width = TextFieldUtils.ceilToIntPx(multiParagraph.width)
            // width in the high 32 bits, height in the low 32 bits
            val newLayoutSize = ConstraintsFunctions.constrain(
              constraints,
              TextFieldUtils.ceilToIntPx(multiParagraph.height).toLong() and 0xffffffffL or (width.toLong() shl 32),
            )
            return@reuse TextLayoutResult(updatedInput, multiParagraph, newLayoutSize)
          }
        }
      }

      delegate.layoutIntrinsics(layoutDirection)
      val minWidth = Constraints.minWidth(constraints)
      // Width is unbounded when the text neither soft-wraps nor uses overflow 2, or when the
      // constraints have no bounded width.
      var maxWidth = if (!softWrap && overflow != 2 || !Constraints.hasBoundedWidth(constraints)) {
        Int.MAX_VALUE
      } else {
        Constraints.maxWidth(constraints)
      }
      // Text that neither wraps nor ellipsizes is laid out on a single line.
      val finalMaxLines = if (!softWrap && overflow == 2) 1 else delegateMaxLines
      // When there is a range of widths, the rounded-up intrinsics.d() is clamped into it.
      // Example: min 0, max 300 and a rounded value of 180 give 180, while 500 gives 300; tight
      // constraints keep maxWidth.
      if (minWidth != maxWidth) {
        val intrinsics = delegate.paragraphIntrinsics
          ?: throw IllegalStateException("layoutIntrinsics must be called first")
        maxWidth = RangeFunctions.coerceIn(TextFieldUtils.ceilToIntPx(intrinsics.d()), minWidth, maxWidth)
      }
      val intrinsics = delegate.paragraphIntrinsics
        ?: throw IllegalStateException("layoutIntrinsics must be called first")
      val paragraphConstraints = g5_2.n(0, maxWidth, 0, Constraints.maxHeight(constraints))
      val multiParagraph = MultiParagraph(intrinsics, paragraphConstraints, finalMaxLines, delegate.overflow)
      val layoutSize = ConstraintsFunctions.constrain(
        constraints,
        TextFieldUtils.ceilToIntPx(multiParagraph.width).toLong() shl 32 or
          (TextFieldUtils.ceilToIntPx(multiParagraph.height).toLong() and 0xffffffffL),
      )
      // The stored input takes delegate.maxLines, not finalMaxLines, which is the value the reuse
      // check compares against on the next measure.
      val newInput = TextLayoutInput(
        delegate.text,
        delegate.style,
        delegate.placeholders,
        delegate.maxLines,
        delegate.softWrap,
        delegate.overflow,
        delegate.density,
        layoutDirection,
        delegate.fontFamilyResolver,
        constraints,
      )
      TextLayoutResult(newInput, multiParagraph, layoutSize)
    }

    // The high 32 bits hold the width and the low 32 bits the height, so 515396075560 unpacks to
    // 120 and 40.
    val size = textLayout.size
    val layoutWidth: Int = (size shr 32).toInt()
    val layoutHeight: Int = (size and 0xffffffffL).toInt()

    // only notify text layout changed if result has changed
    if (oldTextLayout != textLayout) {
      val coordinates = oldState?.decorationBoxCoordinates
      state.layoutResultState.value = TextLayoutResultProxy(textLayout, coordinates)
      state.isLayoutResultStale = false
      onTextLayout(textLayout)
      TextFieldUtils.notifyFocusedRect(state, value, offsetMapping)
    }

    val lastLineBottom: Int = if (this.maxLines == 1) {
      TextFieldUtils.ceilToIntPx(textLayout.multiParagraph.getLineBottom(0))
    } else {
      0
    }
    val minHeight = density.toDp(lastLineBottom)
    state.minHeightForSingleLineField.value = Dp(minHeight)

    // Baselines are rounded to the nearest pixel with Math.round, so 12.5 becomes 13.
    return scope.layout(
      layoutWidth,
      layoutHeight,
      mapOf(
        AlignmentLines.firstBaseline to Math.round(textLayout.firstBaseline),
        AlignmentLines.lastBaseline to Math.round(textLayout.lastBaseline),
      ),
      PlacementCallback(7),
    )
  }
}
