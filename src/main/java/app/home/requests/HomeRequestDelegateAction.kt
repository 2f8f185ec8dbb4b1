/*
 * Fills home-screen request rows. invoke switches on caseIndex and, for 14, 15, 16, 18, 19 and 20,
 * treats firstCapture as a view-binding holder and secondCapture as the row's click callback. Each
 * case puts a MultiActionClickListener on the row root, then sets the icon, title and info line of
 * the shared ItemHomeGeneralRequestBinding from the holder's item. The item is read when invoke
 * runs, so it must run after the holder has been bound to an item of the matching request type.
 * Each handled case returns Unit, and any other index throws IllegalArgumentException naming that
 * index.
 */
package app.home.requests

import app.dialog.actions.MultiActionClickListener
import application.completion.ScreeningTypeMapper
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.databinding.ItemHomeGeneralRequestBinding
import com.mobile.whitelabel.enums.ScreeningStatuses
import com.mobile.whitelabel.models.HomeRequests
import com.tenantcloud.tenant.R

/**
 * The home screen's request rows (cases 13 to 20, moved unchanged from RequestDelegateAction):
 * 14 to 20 fill one ItemHomeGeneralRequestBinding per request type (13 and 17, which bind a
 * row through DelegateBindLambda, stand in HomeRequestRowBinder.kt).
 */
class HomeRequestDelegateAction(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function1<Any?, Any?> {

        /**
         * The element argument is never read. All inputs come from the two captures fixed at
         * construction, so one instance always binds the same holder with the same callback.
         */
        override operator fun invoke(element: Any?): Any {
            // Each branch ends in its own return, so no case falls through into the next.
            when (caseIndex) {
        14-> {
            // Cases 14 to 20 fill one ItemHomeGeneralRequestBinding: click listener, icon, title,
            // subtitle. Each casts holder.item to its own HomeRequests subtype, so a holder bound to
            // another request type throws.
            val holder = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            // The callback is not called while binding. It is handed to MultiActionClickListener
            // together with the holder.
            val onRequestClick = secondCapture as (Any?) -> Unit

            (holder.binding as ItemHomeGeneralRequestBinding).content.title.text =
                holder.getString(R.string.pay_application_fee_title)
            val binding = holder.binding as ItemHomeGeneralRequestBinding
            // MultiActionClickListener's number picks its branch, and each request type uses its
            // own: 12, 13, 14, 17, 18 and 19.
            binding.root.setOnClickListener(MultiActionClickListener(12, onRequestClick, holder))
            val content = binding.content
            val context = holder.context
            content.requestIcon.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_fee_request),
            )
            // A null sender name falls back to the landlord string. The address is added after a
            // single space.
            val senderFullName = (holder.item as HomeRequests.FeeRequest).senderFullName
            content.requestInfo.text = context.getString(
                R.string.requested_by,
                senderFullName ?: holder.getString(R.string.landlord),
            ) +
                " " + (holder.item as HomeRequests.FeeRequest).fullAddress
            return Unit
        }

        15 -> {
            val header = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            val onRequestClick = secondCapture as (Any?) -> Unit

            (header.binding as ItemHomeGeneralRequestBinding).root
                .setOnClickListener(MultiActionClickListener(13, onRequestClick, header))
            val binding = header.binding as ItemHomeGeneralRequestBinding
            val context = header.context
            binding.content.requestIcon.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_iv_request),
            )
            binding.content.title.text = header.getString(R.string.income_verification)
            // Unlike the fee row, this row passes landlordName to requested_by with no landlord
            // fallback.
            binding.content.requestInfo.text = context.getString(
                R.string.requested_by,
                (header.item as HomeRequests.LanvoZoRequest).landlordName,
            ) +
                " " + (header.item as HomeRequests.LanvoZoRequest).fullAddress
            return Unit
        }

        16 -> {
            val holder = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            val onRequestClick = secondCapture as (Any?) -> Unit

            (holder.binding as ItemHomeGeneralRequestBinding).root
                .setOnClickListener(MultiActionClickListener(14, onRequestClick, holder))
            val binding = holder.binding as ItemHomeGeneralRequestBinding
            val context = holder.context
            binding.content.requestIcon.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_insurance_request),
            )
            binding.content.title.text = context.getString(R.string.insurance_required)
            // This row uses one format string that takes both the name and the address, so the
            // resource sets the text between them rather than a concatenated space.
            binding.content.requestInfo.text = context.getString(
                R.string.insurance_request_info,
                (holder.item as HomeRequests.InsuranceRequest).name,
                (holder.item as HomeRequests.InsuranceRequest).fullAddress,
            )
            return Unit
        }

        18 -> {
            val header = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            // This callback takes two arguments, an Int and a second value, while every other case
            // takes one argument. secondCapture must be built to match for case 18.
            val onRequestClick = secondCapture as (Int, Any?) -> Unit

            (header.binding as ItemHomeGeneralRequestBinding).root
                .setOnClickListener(MultiActionClickListener(17, onRequestClick, header))
            val binding = header.binding as ItemHomeGeneralRequestBinding
            val context = header.context
            binding.content.requestIcon.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_screening_request),
            )
            val addressView = binding.content.requestInfo
            // The title depends on the package type: ScreeningTypeMapper maps it to a string
            // resource id, which getString then resolves.
            binding.content.title.text = header.getString(
                ScreeningTypeMapper.screeningTypeResource((header.item as HomeRequests.ScreeningRequest).packageType),
            )
            // A screening still waiting to be submitted shows a prompt in place of the landlord
            // and address line.
            if ((header.item as HomeRequests.ScreeningRequest).status == ScreeningStatuses.SCREENING_WAITING_SUBMIT.value) {
                addressView.text =
                    header.getString(R.string.new_request_verification_message)
            } else {
                addressView.text = context.getString(
                    R.string.requested_by,
                    (header.item as HomeRequests.ScreeningRequest).landlordName,
                ) + " " + (header.item as HomeRequests.ScreeningRequest).fullAddress
            }

            return Unit
        }

        19 -> {
            val header = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            val onRequestClick = secondCapture as (Any?) -> Unit

            (header.binding as ItemHomeGeneralRequestBinding).root
                .setOnClickListener(MultiActionClickListener(18, onRequestClick, header))
            val binding = header.binding as ItemHomeGeneralRequestBinding
            val context = header.context
            binding.content.requestIcon.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_sign),
            )
            binding.content.title.text = context.getString(R.string.sign_the_lease)
            // The sign row shows only the landlord name through sign_request_info, and no address
            // is appended.
            binding.content.requestInfo.text = context.getString(
                R.string.sign_request_info,
                (header.item as HomeRequests.SignRequest).landlordName,
            )
            return Unit
        }

        20 -> {
            val holder = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            val handler = secondCapture as (Any?) -> Unit

            (holder.binding as ItemHomeGeneralRequestBinding).root
                .setOnClickListener(MultiActionClickListener(19, handler, holder))
            val binding = holder.binding as ItemHomeGeneralRequestBinding
            val context = holder.context
            binding.content.requestIcon.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_utility_request),
            )
            binding.content.title.text = context.getString(R.string.set_up_utilities)
            // The utility row's info line is built from the lease name alone.
            binding.content.requestInfo.text = context.getString(
                R.string.utility_request_info,
                (holder.item as HomeRequests.UtilityRequest).leaseName,
            )
            return Unit
        }

        else -> throw IllegalArgumentException("Unknown case " + caseIndex)
        }
    }

}
