/*
 * Binds many different list row layouts from one callable, choosing the branch by the kind number
 * fixed at construction. Each branch casts the holder's binding and item to the types it expects,
 * so a kind must be paired with the matching layout and item class, or the cast fails at bind
 * time. Payloads are ignored, and every call rebinds the whole row from the holder's current item.
 * Any kind without its own branch, including negative ones, hides the internet plan option row
 * instead of filling it.
 */
package checkout.items

import android.view.View
import androidx.core.view.isVisible
import app.dispatch2.CommonUtils
import app.forms.LLRequest as LlRequest
import app.forms.Data as ResourceIdData
import app.text.formatPhone
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemCheckoutBinding
import com.mobile.whitelabel.databinding.ItemEmergencyContactBinding
import com.mobile.whitelabel.databinding.ItemFilesHeaderBinding
import com.mobile.whitelabel.databinding.ItemFreelanceIncomeBinding
import com.mobile.whitelabel.databinding.ItemLeaseDetailsHeaderBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadedingBinding
import com.mobile.whitelabel.databinding.ItemPaymentCheckoutWarningBinding
import com.mobile.whitelabel.databinding.ItemPaymentHeaderBinding
import com.mobile.whitelabel.databinding.ItemReferenceContactBinding
import com.mobile.whitelabel.databinding.ItemUtilityDisabledBinding
import com.mobile.whitelabel.databinding.ItemUtilityInternetPlanDescriptionBinding
import com.mobile.whitelabel.databinding.LayoutInfoPanelBinding
import com.mobile.whitelabel.databinding.LayoutRequestToEditBinding
import com.mobile.whitelabel.enums.EmploymentTypes
import com.mobile.whitelabel.enums.UtilityItemStatuses
import com.mobile.whitelabel.enums.UtilityItemTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.jsonapi.EmergencyContact
import com.mobile.whitelabel.models.jsonapi.Income
import com.mobile.whitelabel.models.jsonapi.ReferenceContact
import com.mobile.whitelabel.models.leases.SectionItem
import com.mobile.whitelabel.models.payments.checkout.CheckoutData
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.models.utility.UtilityItem
import com.tenantcloud.tenant.R
import delegates.DelegateHolder
import delegates.binding
import delegates.item
import icons.paymentIconRes

internal class MultiItemBinder(val holder: DelegateHolder, val kind: Int) : (List<Any>) -> Unit {

    /**
     * The item is read through the holder on each access rather than cached, so every field
     * reflects the item bound at this moment.
     */
    override fun invoke(payloads: List<Any>) {
        when (kind) {
            // A checkout row in regular style with the edit icon hidden. An edited amount takes
            // precedence over the total, and only its first component is shown.
            0 -> {
                val totalAmount = holder.item<CheckoutData>().editedAmount ?: holder.item<CheckoutData>().totalAmount
                holder.binding<ItemCheckoutBinding>().apply {
                    val name = name
                    val money = price
                    val edit = imageEdit

                    edit.isVisible = false
                    name.text = holder.item<CheckoutData>().name
                    money.text = totalAmount.first
                    money.setTextAppearance(R.style.RegularTextStyle)
                }
            }
            // An upload placeholder row that shows the video loading label and hides the remove
            // control. It reads no item data.
            1 -> {
                holder.binding<ItemMaintenanceRequestsMediaUploadedingBinding>().run {
                    loaderLabel.text = holder.context.getString(R.string.label_video_loading)
                    remove.isVisible = false
                }
            }
            // A payment header row showing only the item's name in the fee text.
            2 -> {
                holder.binding<ItemPaymentHeaderBinding>().run {
                    feeText.text = holder.item<PaymentCheckoutData>().name
                }
            }
            3 -> {
                val context = holder.context

                holder.binding<ItemPaymentCheckoutWarningBinding>().run {
                    name.text = holder.item<PaymentCheckoutData>().name
                    number.text = holder.item<PaymentCheckoutData>().payment?.lastFour
                    message.run {
                        // Bank accounts are labelled unverified. Any other type, including a
                        // missing payment whose type is null, is labelled expired.
                        if (holder.item<PaymentCheckoutData>().payment?.type == PaymentTypes.BANK_ACCOUNT.value) {
                            text = context.getString(R.string.unverified)
                        } else {
                            text = context.getString(R.string.expired)
                        }
                    }
                    // The card brand passed to paymentIconRes is null whenever the payment or its
                    // details are missing.
                    image.setImageResource(paymentIconRes(holder.item<PaymentCheckoutData>().type, holder.item<PaymentCheckoutData>().payment?.details?.cardBrand))
                }
            }
            4 -> {
                holder.binding<ItemFreelanceIncomeBinding>().apply {
                    // Only the unemployed type gets its own title. Every other employment type,
                    // null included, falls back to the generic label.
                    titleBinding.titleText.text = if (holder.item<Income>().employmentType == EmploymentTypes.UNEMPLOYED.value) {
                        holder.getString(R.string.unemployed)
                    } else {
                        holder.getString(R.string.other)
                    }
                    incomeSourceValue.text = holder.item<Income>().name.toDashType()
                    monthlyIncomeValue.text = CommonUtils.formatCurrency(holder.item<Income>().income)
                }
            }
            5 -> {
                // The banner shows the request text carried by the LLRequest item.
                holder.binding<LayoutRequestToEditBinding>().warningBanner.run {
                    setReason(holder.item<LlRequest>().request)
                }
            }
            6 -> {
                // The first element of data is a title string resource, and the optional second is
                // a description resource. A null second sets the description text to null.
                val data = holder.item<SectionItem.Header>().data
                holder.binding<ItemLeaseDetailsHeaderBinding>().let { b ->
                    b.title.text = holder.getString(data.first)
                    b.description.text = data.second?.let { holder.getString(it) }
                }
            }
            7 -> {
                val line: View = holder.binding<ItemFilesHeaderBinding>().line
                // The divider is shown only when another default header comes earlier in the list
                val isNeedShowLine = holder.bindingAdapterPosition
                    .takeIf { it > 0 }
                    ?.let {
                        (holder.bindingAdapter as? AsyncListDifferDelegationAdapter<*>)?.items
                            ?.take(it)
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { pairs ->
                                return@let pairs.any { it is AttachmentData.HeaderInfoDefault }
                            } ?: false
                    } ?: false
                line.isVisible = isNeedShowLine

                // The item's id is used as a string resource for the title. A size of -1 means no
                // count. Any other size is appended in brackets, so size 4 gives the title
                // followed by "(4)".
                val headerName = holder.context
                    .getString(holder.item<AttachmentData.HeaderInfoDefault>().id)
                    .run {
                        if (holder.item<AttachmentData.HeaderInfoDefault>().size != -1) {
                            "$this (${holder.item<AttachmentData.HeaderInfoDefault>().size})"
                        } else this
                    }
                holder.binding<ItemFilesHeaderBinding>().fileTypeName.text = headerName
            }
            8 -> {
                holder.binding<LayoutInfoPanelBinding>().run {
                    // The info panel text is the string resource named by the item's id.
                    infoPanelText.text = holder.getString(holder.item<AttachmentData.InfoToAttachment>().id)
                }
            }
            9 -> {
                // Only the reason is set here, so the banner keeps whatever title its layout
                // already has.
                holder.binding<LayoutRequestToEditBinding>().warningBanner.run {
                    setReason(holder.item<AttachmentData.LandlordRequest>().message)
                }
            }
            // Same banner as the previous kind, but the item's title is set as well.
            10 -> {
                holder.binding<LayoutRequestToEditBinding>().warningBanner.run {
                    setTitle(holder.item<AttachmentData.LandlordRequest>().title)
                    setReason(holder.item<AttachmentData.LandlordRequest>().message)
                }
            }
            11 -> {
                holder.binding<LayoutRequestToEditBinding>().warningBanner.run {
                    // The reason comes from an occupant-level landlord request rather than an
                    // attachment one.
                    setReason(holder.item<AdditionalOccupantView.LandlordRequest>().landlordRequest)
                }
            }
            12 -> {
                // The item is a Pair whose second element is the UtilityItem. The first element is
                // never read.
                val item = holder.item<Pair<*, UtilityItem>>().second
                holder.binding<ItemUtilityDisabledBinding>().run {
                    // A null item type leaves the title null, while the icon falls back to the
                    // UNKNOWN type's icon.
                    utilityTitle.text = item.itemType?.getDisplayName(root.context)
                    icon.setImageResource(
                        (item.itemType ?: UtilityItemTypes.UNKNOWN).resIcon
                    )
                    // Only a dropped-out utility reads as canceled. Every other status shows the
                    // not configured by the landlord text.
                    utilityDescription.setText(holder.itemView.context.getString(
                            if (item.status == UtilityItemStatuses.DROPOUT) R.string.canceled
                            else R.string.not_configured_by_the_landlord)
                    )
                }
            }
            13 -> {
                // Each field casts the item's data to EmergencyContact, so any other data type
                // throws ClassCastException on the first field.
                holder.binding<ItemEmergencyContactBinding>().run {
                    contactNameValue.text = holder.item<ResourceIdData>().let {
                        return@let (it.data as EmergencyContact).name.toDashType()
                    }
                    contactEmailValue.text = holder.item<ResourceIdData>().let {
                        return@let (it.data as EmergencyContact).email.toDashType()
                    }
                    // The title number is formatted from the item's id.
                    title.titleText.text = holder.context.getString(R.string.emergency_contact_number, holder.item<ResourceIdData>().id)
                    contactPhoneNumberValue.text = holder.item<ResourceIdData>().let {
                        // When phone is null, formatting is skipped and toDashType receives null.
                        return@let (it.data as EmergencyContact).phone?.formatPhone().toDashType()
                    }
                    relationshipToYouValue.text = holder.item<ResourceIdData>().let {
                        return@let (it.data as EmergencyContact).relationship.toDashType()
                    }
                    detailsValue.text = holder.item<ResourceIdData>().let {
                        return@let (it.data as EmergencyContact).details.toDashType()
                    }
                }
            }
            14 -> {
                // The same field-by-field cast as the emergency contact branch, here to
                // ReferenceContact, with years known in place of details.
                holder.binding<ItemReferenceContactBinding>().run {
                    contactNameValue.text = holder.item<ResourceIdData>().let {
                        return@let (it.data as ReferenceContact).name.toDashType()
                    }
                    contactEmailValue.text = holder.item<ResourceIdData>().let {
                        return@let (it.data as ReferenceContact).email.toDashType()
                    }
                    titleBlock.titleText.text = holder.context.getString(R.string.reference_contact_number, holder.item<ResourceIdData>().id)
                    contactPhoneNumberValue.text = holder.item<ResourceIdData>().let {
                        return@let (it.data as ReferenceContact).phone?.formatPhone().toDashType()
                    }
                    relationshipToYouValue.text = holder.item<ResourceIdData>().let {
                        return@let (it.data as ReferenceContact).relationship.toDashType()
                    }
                    yearsKnownValue.text = holder.item<ResourceIdData>().let {
                        return@let (it.data as ReferenceContact).years.toDashType()
                    }
                }
            }
            15 -> {
                holder.binding<ItemUtilityInternetPlanDescriptionBinding>().run {
                    // The option and its companion view are shown, and the item itself, a
                    // CharSequence, becomes the option text.
                    option.visibility = View.VISIBLE
                    view.visibility = View.VISIBLE
                    option.text = holder.item<CharSequence>()
                }
            }
            else -> {
                // INVISIBLE hides both views while keeping their layout space. The option text is
                // not cleared.
                holder.binding<ItemUtilityInternetPlanDescriptionBinding>().run {
                    option.visibility = View.INVISIBLE
                    view.visibility = View.INVISIBLE
                }
            }
        }
    }

}
