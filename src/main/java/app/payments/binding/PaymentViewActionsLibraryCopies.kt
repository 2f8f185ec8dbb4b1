/*
 * Draws a content layer and then, when allowed, a filled path over it, as a function applied to a
 * draw-target holder and picked by a kind code. Only kind 0 draws: first is a predicate checked
 * after the content is drawn, second is the path, third is the brush, and flag chooses a
 * horizontally mirrored drawing. Every call returns Unit, including calls with unknown kinds.
 */
package app.payments.binding

import android.view.View
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemDependentBinding
import com.mobile.whitelabel.databinding.ItemElmeLiaBinding
import com.mobile.whitelabel.enums.transations.PaymentMethodTypes
import com.mobile.whitelabel.enums.transations.PaymentStatusTypes
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.tenantcloud.tenant.R
import app.callbacks.ErrorResult
import app.callbacks.PaymentFlowCollector
import app.application.occupants.OccupantsListHandler
import app.ui.units.Density
import elmelia.ElmeLiaCallback
import app.functions.DelegateHolder
import app.charset.ActionFlow
import app.charset.ActionFlowSource
import app.datetime.DateUtil
import app.datetime.DatePattern
import checkout2.ClickDispatcher
import app.shared.CommonUtils
import graphics.draw.CanvasDrawScope
import layout.DrawTargetHolder
import phone.formatPhoneNumber
import receipts.ReceiptCallback
import shapes.FillBrush
import shapes.Path

// Kind 0 of PaymentViewActions, moved here verbatim (P0809, session 3): Compose's draw-scope path
// drawing (drawContent, a mirrored drawPath under a canvas save/restore) under stand-in names. No
// app code builds this kind; this file stays out of the build (duplicate of library code).
internal class PaymentViewActionsLibraryCopies(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // All four casts happen before anything is drawn, so mismatched fields fail before
                // the content layer is touched.
                val shouldDraw = this.first as () -> Boolean
                val path = this.second as Path
                val brush = this.third as FillBrush
                val scope = p1 as DrawTargetHolder
                // The underlying content is drawn on every call, even when the predicate then
                // returns false, so the path only ever overlays it.
                scope.drawContent()
                val canvasDrawScope: CanvasDrawScope = scope.canvasScope
                // The predicate is asked on each draw, so a change in its answer shows on the next
                // draw without a new object.
                if (!shouldDraw()) {
                    return Unit
                }
                if (this.flag) {
                    // Mirror horizontally around the center while drawing
                    val center = canvasDrawScope.getCenter()
                    val canvas = canvasDrawScope.holder
                    // The mark is handed to resetAndSeek in the finally block, so that step runs
                    // even if drawPath throws.
                    val mark = canvas.getTimestamp()
                    canvas.getCropRegion().flush()
                    try {
                        // Scaling x by -1 around the center swaps left and right and leaves y
                        // unchanged. For example, with a center x of 50, a point at x 10 lands at
                        // x 90.
                        canvas.value.scaleAroundPivot(-1.0f, 1.0f, center)
                        canvasDrawScope.drawPath(path, brush)
                    } finally {
                        CommonUtils.resetAndSeek(canvas, mark)
                    }
                } else {
                    // Without the flag, the path is drawn in its own coordinates with no mark,
                    // crop flush or scale.
                    canvasDrawScope.drawPath(path, brush)
                }
                return Unit
            }

            else -> return Unit
        }
    }
}
