/*
 * Click handler for the send-message screen, whose behaviour is fixed by the action code it is
 * built with. The send path starts progress and logs an analytics event for the listing. It then
 * reads the form fields from the fragment's binding and sends either a syndicated request or a
 * question tied to the listing id, chosen by the fragment's syndicated flag.
 */
package app.messages

import android.view.View
import com.mobile.whitelabel.databinding.FragmentDetailsSendMessageBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.details.SendMessageSyndicateRequest
import com.mobile.whitelabel.models.details.SendQuestionRequest
import com.mobile.whitelabel.presentation.main.details.messages.sm.SendMessageFragment
import lk.TextSanitizer
import android.telephony.PhoneNumberUtils
import com.mobile.whitelabel.base.extension.hideKeyboard

/**
 * [action]: 0 hides the keyboard, 1 closes the screen, anything else sends the message.
 */
class SendMessageClickListener(
    private val fragment: SendMessageFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.hideKeyboard()
            1 -> fragment.requireActivity().finish()
            else -> {
                // Progress starts before any field is read, so it shows even if building the
                // request throws.
                fragment.startProgress()
                val viewModel = fragment.requireViewModel()
                val listingId = fragment.partnerListingId
                viewModel.analytics.apply {
                    // A stored token selects the authenticated event and its absence selects the
                    // anonymous one; both carry the same listing id map.
                    if (viewModel.dataStore.hasToken())
                        trackEvent(
                            AnalyticsEventNames.TENANT_SENDS_MESSAGE_LISTING,
                            mapOf("listingId" to listingId)
                        )
                    else trackAnonymousEvent(
                        AnalyticsEventNames.TENANT_SENDS_MESSAGE_LISTING_NOT_AUTH,
                        mapOf("listingId" to listingId)
                    )
                }

                // The cast throws ClassCastException if the fragment's binding is of another type.
                val binding = fragment.requireBinding() as FragmentDetailsSendMessageBinding
                // The syndicated request keeps first and last name apart and sends the message
                // text unchanged. The question request joins the names with one space and passes
                // the message through TextSanitizer. Both normalize the phone with
                // PhoneNumberUtils, which keeps only dialable characters, so "(555) 123-4567"
                // becomes "5551234567".
                if (fragment.syndicated) {
                    viewModel.send(
                        SendMessageSyndicateRequest(
                            email = binding.email.text.toString(),
                            firstName = binding.firstName.text.toString(),
                            lastName = binding.lastName.text.toString(),
                            listingId = listingId,
                            message = binding.message.text.toString(),
                            phone = PhoneNumberUtils.normalizeNumber(binding.phone.text.toString())
                        )
                    )
                } else viewModel.send(
                    listingId, SendQuestionRequest(
                        name = "${binding.firstName.text} ${binding.lastName.text}",
                        email = binding.email.text.toString(),
                        message = TextSanitizer.sanitize(binding.message.text.toString()),
                        phone = PhoneNumberUtils.normalizeNumber(binding.phone.text.toString())
                    )
                )
            }
        }
    }
}
