package app.charset

import kotlin.jvm.internal.Ref
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import android.graphics.Rect
import android.view.View
import app.geometry.BoundsRect
import app.math.Rounding
import app.measure.LayoutBounds
import app.sizes.SizeConversions
import app.snapshot.IntValue
import app.snapshot.MutableIntValue
import app.snapshot.MutableState
import app.snapshot.ObservableState
import kotlin.math.max

// Kind 0, moved out of DeferredAction unchanged (the class renamed): it copies Compose Material's
// drop-down menu height computation. No caller passes it; this file stays out of the build.
internal class DeferredActionLibraryCopies(
    val target: Any?,
    val state: Any?,
    val offset: Int,
    val fragment: Any?,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val target = target as ScreenContentTarget
                val state: ObservableState = state as MutableState
                val holder = fragment as IntValue
                val view: View = target.view
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val top = rect.top
                val bottom = rect.bottom
                // Bounds count only while attached. Otherwise ZERO is used.
                val valueA = state.value as LayoutBounds?
                val bounds = if (valueA != null && valueA.isAttached()) {
                    com.bumptech.glide.f_2.b(valueA.toWindowPosition(0L), SizeConversions.toSize(valueA.sizeInPixels()))
                } else {
                    BoundsRect.ZERO
                }
                // Example: a frame of 0..1000, an offset of 50 and bounds of 300..400 give
                // max(250, 550) = 550. Bounds wholly outside the frame give 950 - 50 = 900.
                val offset = offset
                val topNew = top + offset
                val bottomNew = bottom - offset
                val boundsTop = bounds.top
                val boundsBottom = bounds.bottom
                // Largest free space above or below the bounds inside the visible frame, or the whole frame
                // when the bounds lie outside of it.
                val height = if (boundsTop > bottom || boundsBottom < top) {
                    bottomNew - topNew
                } else {
                    Rounding.roundToInt(max(boundsTop - topNew, bottomNew - boundsBottom))
                }
                // Clamped so that a large offset, or bounds close to the inset edges, never stores
                // a negative height.
                val corrected = max(height, 0)
                (holder as MutableIntValue).setIntValue(corrected)
            }
        }
    }
}
