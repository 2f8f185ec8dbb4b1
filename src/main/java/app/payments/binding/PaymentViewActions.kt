/*
 * Fills the views of one list row from the holder's current item when invoked, and returns Unit.
 * The secondary constructor builds kind 2, which renders a dependent occupant and shows or hides
 * its edit button by flag. Every other kind renders a payment row: payer name, id, date, amount,
 * status colour, method, fields that apply only to online payments, and details. invoke reads
 * holder.item and holder.binding on every call, so it must run after the holder is bound to the
 * item it should show.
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
import app.application.occupants.OccupantsListHandler
import elmelia.ElmeLiaCallback
import delegates.DelegateHolder
import app.datetime.DateUtil
import app.datetime.DatePattern
import checkout2.ClickDispatcher
import app.text.formatPhone

/**
 * One function object whose behaviour is picked by kind. first, second and third are cast back to
 * the types each branch expects, so a kind paired with the wrong arguments fails with a
 * ClassCastException only when invoked. Kind 0 and kinds above 3 are reachable only through this
 * primary constructor.
 */
// Kinds 0 (a Compose draw-scope path overlay, library code), 1 and 3 stand verbatim in
// PaymentViewActionsLibraryCopies.kt and PaymentViewActionsUncalled.kt, out of the build: no
// compiled file builds this class with them, and the classes they build (PaymentFlowCollector,
// ActionFlow) exist nowhere.
internal class PaymentViewActions(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean
) : (Any?) -> Any? {

    /**
     * The parameter order differs from the stored order: onEdit becomes third, and flag, passed
     * third here, is stored last.
     */
    constructor(holder: DelegateHolder, formatDate: OccupantsListHandler, flag: Boolean, onEdit: OccupantsListHandler) :
        this(2, holder, formatDate, onEdit, flag)


    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            2 -> {
                val holder = this.first as DelegateHolder
                val formatDate = this.second as OccupantsListHandler
                val onEdit = this.third as OccupantsListHandler
                // Casting to the non-null List<*> makes a null or non-list argument throw before
                // any view is touched. The list is not used otherwise.
                p1 as List<*>
                (holder.binding as ItemDependentBinding).fullName.text =
                    (holder.item as AdditionalOccupantView.Dependent).getName().toDashType()
                // Each line below puts its value into a resource format string. It then passes
                // that same value to toCustomFont together with the semi-bold font.
                val label = holder.getString(R.string.dependent)
                val binding = holder.binding as ItemDependentBinding
                val context = holder.context
                binding.type.text = holder.getString(R.string.type_description, label)
                    .toCustomFont(context, label, font = R.font.poppins_semi_bold)
                val email = (holder.item as AdditionalOccupantView.Dependent).email.toDashType()
                binding.email.text = holder.getString(R.string.email_description, email)
                    .toCustomFont(context, email, font = R.font.poppins_semi_bold)
                // formatPhone runs only for a non-null number. A null number goes straight to
                // toDashType.
                val phoneNumber =
                    (holder.item as AdditionalOccupantView.Dependent).phoneNumber?.formatPhone().toDashType()
                binding.phone.text = holder.getString(R.string.phone_number_description, phoneNumber)
                    .toCustomFont(context, phoneNumber, font = R.font.poppins_semi_bold)
                // The birthday goes through the formatDate handler. A result that is not a String
                // or null throws a ClassCastException here.
                val birthday = (formatDate.invoke((holder.item as AdditionalOccupantView.Dependent).birthday) as String?)
                    .toDashType()
                binding.dateOfBirth.text = holder.getString(R.string.date_of_birth_description, birthday)
                    .toCustomFont(context, birthday, font = R.font.poppins_semi_bold)
                val relation = (holder.item as AdditionalOccupantView.Dependent).relation.toDashType()
                binding.relationship.text = holder.getString(R.string.relationship_to_you_description, relation)
                    .toCustomFont(context, relation, font = R.font.poppins_semi_bold)
                val editDependent = binding.editDependent
                editDependent.visibility = if (this.flag) View.VISIBLE else View.GONE
                // A new listener is set on every bind, so a click always carries the holder that
                // was last bound.
                editDependent.setOnClickListener(ClickDispatcher(15, onEdit, holder))
                return Unit
            }

            else -> {
                // Every kind other than 2 reaches this branch, so second and third must be a
                // DateUtil and an ElmeLiaCallback.
                val holder = this.first as DelegateHolder
                val dateUtil = this.second as DateUtil
                val callback = this.third as ElmeLiaCallback
                p1 as List<*>
                val notAvailable = holder.getString(R.string.na)
                val binding = holder.binding as ItemElmeLiaBinding
                val payment = holder.item as PaymentUIModel.PaymentModel
                val viewReceiptLayout = binding.viewReceiptLayout
                val paymentMethod = binding.paymentMethod
                val status = binding.status
                val online = payment.data.getOnline()
                // This is true only when every link in the chain exists and allowed is true. A
                // null at any link hides the receipt layout.
                val canPrint = online?.getTransactionCheckout()?.getRules()?.canPrint?.allowed == true
                viewReceiptLayout.visibility = if (canPrint) View.VISIBLE else View.GONE
                binding.viewReceipt.setOnClickListener(ClickDispatcher(26, callback, holder))
                // When flag is true, a refund shows the payment's user and any other payment shows
                // the client's user. When flag is false, it always shows the payment's user.
                val name = if (this.flag) {
                    if (payment.data.isRefund == true) {
                        payment.data.getUser()?.name
                    } else {
                        payment.data.getClient()?.getUser()?.name
                    }
                } else {
                    payment.data.getUser()?.name
                }
                // A missing name at any level shows the N/A string.
                binding.nameValue.text = name ?: holder.getString(R.string.na)
                binding.paymentId.text = payment.data.id
                binding.date.text = dateUtil.formatDate(payment.data.date, DatePattern.FULL_DATE_PATTERN)
                // A refund reads as the refund label, a colon, two spaces, then the formatted
                // price.
                binding.amount.text = if (payment.data.isRefund == true) {
                    "${holder.getString(R.string.refund)}:  ${payment.data.amount.formattedPrice()}"
                } else {
                    payment.data.amount.formattedPrice()
                }
                // Both the status text and its colour come from the one PaymentStatusTypes entry
                // matched by find.
                val statusType = PaymentStatusTypes.find(payment.data.status)
                status.text = holder.getString(statusType.resValue)
                status.setTextColor(holder.itemView.context.getColor(statusType.textColor))
                val isOnline = payment.data.getOnline() != null
                // The Stripe id holder and the time holder are shown or hidden together, only for
                // payments that have online data.
                binding.stripeIdHolder.visibility = if (isOnline) View.VISIBLE else View.GONE
                binding.timeHolder.visibility = if (isOnline) View.VISIBLE else View.GONE
                if (isOnline) {
                    paymentMethod.text = holder.getString(R.string.online) + "/" +
                        holder.getString(PaymentMethodTypes.find(payment.data.method).resValue)
                    // A token t shows as "#t". A missing token shows "-".
                    binding.stripeId.text = payment.data.getOnline()?.token?.let { "#" + it } ?: "-"
                    binding.timeOfPayment.text = payment.data.getOnline()?.createdAt
                        ?.let { dateUtil.formatDate(it, DatePattern.HOUR_PATTERN) } ?: notAvailable
                } else {
                    val info = payment.data.methodDetails
                    // For an offline payment with methodDetails "1042", this gives the method
                    // label followed by " #1042". Without details it gives the label alone.
                    paymentMethod.text = if (info != null) {
                        "${holder.getString(PaymentMethodTypes.find(payment.data.method).resValue)} #$info"
                    } else {
                        holder.getString(PaymentMethodTypes.find(payment.data.method).resValue)
                    }
                }
                // Details count only when the extension finds them non-null and not blank.
                // Otherwise they start as null.
                var details: String? = if (payment.data.details.isNotNullAndEmptyAndBlank()) {
                    payment.data.details!!
                } else {
                    null
                }
                if (payment.data.status == PaymentStatusTypes.FAILED.value) {
                    if (payment.data.getOnline()?.statusInfo.isNotNullAndEmptyAndBlank()) {
                        // With details "Late", the result is "Late", a blank line, then the
                        // failed-reason label, a space and the statusInfo. With no details, the
                        // elvis branch gives only the reason line.
                        details = details?.plus("\n")?.plus("\n")
                            ?.plus(holder.getString(R.string.failed_reason))?.plus(" ")
                            ?.plus(payment.data.getOnline()?.statusInfo)
                            ?: "${holder.getString(R.string.failed_reason)} ${payment.data.getOnline()?.statusInfo}"
                    }
                }
                // A payment with no usable details and no failure reason shows "-".
                binding.details.text = details ?: "-"
                return Unit
            }
        }
    }
}
