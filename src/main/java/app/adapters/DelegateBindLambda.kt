package app.adapters

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.databinding.ItemHomeActionRequestBinding
import com.mobile.whitelabel.models.ConnectionRequestSetupData
import com.mobile.whitelabel.models.HomeRequests
import com.tenantcloud.tenant.R

/**
 * The bind blocks of the rows built through HomeRequestRowBinder and PaymentRowDelegateAction
 * (`holder.bind { ... }`); [kind] picks the row:
 * 16 the checkout's add-on row: a click hands the checkout data and the row's item to [second];
 * 17 a connection request (ItemHomeActionRequestBinding): a click opens the connection set-up
 *    through [second], the delete icon asks [first] with the request id and sender to decline;
 * 18 an invitation to apply (ItemHomeActionRequestBinding): a click opens the listing through
 *    [second] (listing id, invitation id, sender, co-applicant flag), the delete icon hands the
 *    invitation id to [first].
 * While a request's action runs (isActionRun) its row shows progress in place of the delete icon.
 */
class DelegateBindLambda(
    @JvmField val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Function1<List<Any>, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(payloads: List<Any>) {
        when (kind) {
            16 -> {
                val payment = first
                val handler = second as (Any?) -> Unit
                holder.itemView.setOnClickListener { handler(Pair(payment, holder.item)) }
            }
            17 -> {
                val onDecline = first as (Int, Any?) -> Unit
                val onRequestClick = second as (Any?) -> Unit
                val request = holder.item as HomeRequests.ConnectionRequest
                val binding = holder.binding as ItemHomeActionRequestBinding
                val context = holder.context
                binding.content.title.text = context.getString(R.string.connection)
                binding.content.requestInfo.text =
                    context.getString(R.string.connection_request_received_message, request.senderFullName)
                showAction(binding, request.isActionRun)
                binding.root.setOnClickListener {
                    onRequestClick(ConnectionRequestSetupData(false, request.senderFullName, request.id))
                }
                binding.deleteIcon.setOnClickListener { onDecline(request.id, request.senderFullName) }
            }
            18 -> {
                val onDelete = first as (Any?) -> Unit
                val navigate = second as (Any?, Any?, Any?, Any?) -> Any?
                val request = holder.item as HomeRequests.InvitationToApplyRequest
                val binding = holder.binding as ItemHomeActionRequestBinding
                val context = holder.context
                binding.content.title.text = context.getString(
                    if (request.isCoApplicant) R.string.co_applicant else R.string.label_apply_now,
                )
                binding.content.requestInfo.text = context.getString(
                    R.string.requested_by,
                    request.senderName ?: context.getString(R.string.landlord),
                ) + " " + request.fullAddress.orEmpty()
                showAction(binding, request.isActionRun)
                binding.root.setOnClickListener {
                    navigate(request.listingId, request.id, request.senderName, request.isCoApplicant)
                }
                binding.deleteIcon.setOnClickListener { onDelete(request.id) }
            }
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }

    private fun showAction(binding: ItemHomeActionRequestBinding, isActionRun: Boolean) {
        binding.progress.visibility = if (isActionRun) View.VISIBLE else View.GONE
        binding.deleteIcon.visibility = if (isActionRun) View.INVISIBLE else View.VISIBLE
    }
}
