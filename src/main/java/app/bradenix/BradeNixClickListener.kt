/*
 * Handles the BradeNix fragment's button clicks, choosing the action by the type given at
 * construction. DIALOG dials the fragment's phone number, passing the fragment's dialog to the
 * fallback helper. SEND builds a question request from state the fragment holds (listing id, both
 * dates' selected slot strings and the form fields) and passes it to the fragment's sendQuestion.
 * Any other type finishes the host activity.
 */
package app.bradenix

import android.view.View

import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.details.SendQuestionRequest
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment

import app.events.AppHelpers
import com.mobile.whitelabel.databinding.FragmentDetailsBradeNixBinding

import androidx.lifecycle.viewModelScope

import java.time.ZonedDateTime

class BradeNixClickListener(
    private val fragment: BradeNixFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            DIALOG -> AppHelpers.dialPhoneWithFallback(
                fragment.requireActivity(),
                fragment.phoneNumber,
                fragment.dialog
            )
            SEND -> with(fragment) {
                // Progress starts before parsing and sending. In this document it is stopped by
                // BradeNixResultHandler when a Res with unhandled content arrives.
                startProgress()

                val viewModel = requireViewModel()
                val listingId = listingId
                // Only the event changes with login state, and the listing id is attached only
                // when a token exists.
                if (viewModel.dataStore.hasToken()) {
                    viewModel.analytics.logEvent(
                        AnalyticsEventNames.TENANT_REQUEST_TOUR_LISTING,
                        mapOf("listingId" to listingId)
                    )
                } else {
                    viewModel.analytics.logEvent(AnalyticsEventNames.TENANT_REQUEST_TOUR_LISTING_NOT_AUTH)
                }

                val zonedDateTimes = arrayListOf<ZonedDateTime>()
                // Each stored slot string must be a zoned date-time that ZonedDateTime.parse
                // accepts, or it throws. The first date's slots come before the second date's in
                // the list.
                zonedDateTimes.addAll(dateOneTimes.map { ZonedDateTime.parse(it) })
                zonedDateTimes.addAll(dateTwoTimes.map { ZonedDateTime.parse(it) })
                val binding = requireBinding()

                val sendQuestionRequest = SendQuestionRequest(
                    message = binding.message.text.toString(),
                    name = binding.name.text.toString(),
                    email = binding.email.text.toString(),
                    phone = binding.phone.text.toString().filter { it.isDigit() || it == '+' },
                    bradeNixDates = zonedDateTimes
                )
                sendQuestionRequest.setBradeNixCaptchaEvent()
                sendQuestion(viewModel, listingId, sendQuestionRequest)
            }
            else -> fragment.requireActivity().finish()
        }
    }

    companion object {
        /**
         * Any type value other than these two takes the finish-activity branch.
         */
        const val SEND = 0
        const val DIALOG = 1
    }
}
