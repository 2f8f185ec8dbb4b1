/*
 * Builds one of two objects from the stored values and the single argument, chosen by kind. Kind 1
 * turns the argument, as an ErrorResult, into a PaymentFlowCollector with the density, result
 * callback, receipt callback and flag. Kind 3 turns it, as an ActionFlowSource, into an ActionFlow
 * with the flag and three callbacks. Any other kind returns Unit.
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

// Kinds 1 and 3 of PaymentViewActions, moved here verbatim (P0809, session 3): no compiled file
// builds PaymentViewActions with them, and what they build (PaymentFlowCollector, ActionFlow over
// Density / ErrorResult / ActionFlowSource) exists nowhere. To restore: paste the branches back
// into PaymentViewActions.invoke's when, with their constructors. This file stays out of the build.
internal class PaymentViewActionsUncalled(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean
) : (Any?) -> Any? {
    /**
     * Fixes kind 1 and stores density, onResult and callback in first, second and third, the slots
     * invoke's kind 1 branch casts them back from.
     */
    constructor(density: Density, onResult: (Any?) -> Unit, callback: ReceiptCallback, flag: Boolean) :
        this(1, density, onResult, callback, flag)

    /**
     * Fixes kind 3. The flag comes first here but is stored in the last field, and onAction goes
     * into third.
     */
    constructor(flag: Boolean, first: () -> Unit, second: () -> Unit, onAction: (Any?) -> Unit) :
        this(3, first, second, onAction, flag)

    /**
     * The argument and the stored fields are cast without checks, so a value of the wrong type for
     * the kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            1 -> {
                val density = this.first as Density
                val onResult = this.second as (Any?) -> Unit
                val callback = this.third as ReceiptCallback
                return PaymentFlowCollector(p1 as ErrorResult, density, onResult, callback, this.flag)
            }

            3 -> {
                val first = this.first as () -> Unit
                val second = this.second as () -> Unit
                val onAction = this.third as (Any?) -> Unit
                // ActionFlow takes the flag first and the argument between the second callback and
                // onAction.
                return ActionFlow(this.flag, first, second, p1 as ActionFlowSource, onAction)
            }

            else -> return Unit
        }
    }
}
