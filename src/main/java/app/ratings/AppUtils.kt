/*
 * Holds the app's rate-us decision and small UI helpers as companion functions. handleRateUsEvent
 * runs only once the stored trigger time has passed. It then looks up a count updater and a target
 * count for the event and compares that target with the matching counter in RateUsData. It passes
 * the updater's result either to the rating callback or to the count callback.
 */
package app.ratings

import android.content.Context
import android.widget.Toast
import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.models.RateUsData

/**
 * The app's rate-us and small UI helpers, reached as AppUtils.x. (The one-dimensional barcode
 * writer and the library helpers that stood in this file under obfuscated names are in
 * AppUtilsLibraryCopies.kt, outside the build.)
 */
abstract class AppUtils {

    companion object {

        /** A back-press callback on [dispatcher] that lives while [owner] is at least started. */
        fun addBackPressCallback(
            dispatcher: androidx.activity.OnBackPressedDispatcher,
            owner: androidx.lifecycle.LifecycleOwner?,
            onBackPressedCallback: androidx.activity.OnBackPressedCallback.() -> Unit,
        ): androidx.activity.OnBackPressedCallback = backpress.addBackPressCallback(dispatcher, owner, onBackPressedCallback)

        @JvmStatic
        fun handleRateUsEvent(
            event: RateUsEvents,
            rateUsData: RateUsData,
            rateProcess: (RateUsData) -> Unit,
            countProcess: (RateUsData) -> Unit,
        ) {
            // This holds only while lastTimeTriggered is earlier than now, so a future value, such
            // as one from getSevenDaysFromNow, silences every event until that moment.
            if (rateUsData.lastTimeTriggered - System.currentTimeMillis() < 0) {
                // Each event is paired with its updater and target: favourite listings and
                // messenger messages need 4, the rest need 1. Any other enum value throws.
                val (updateCount, expectedCount) = when (event) {
                    RateUsEvents.FAVOURITE_LISTING_RATE -> AddFavourListingCountUpdater to 4
                    RateUsEvents.REQUEST_A_TOUR_RATE -> BradeNixCountUpdater to 1
                    RateUsEvents.SUBMITTED_RENTAL_APPLICATION_RATE -> SubApplicationCountUpdater to 1
                    RateUsEvents.SEND_A_MESSAGE_LISTING_DETAILS -> ListingDetailsMessageCountUpdater to 1
                    RateUsEvents.PAY_WITH_BANK_ACCOUNT -> PayBankAccountCountUpdater to 1
                    RateUsEvents.MESSENGER_MESSAGES_RATE -> MessengerMessagesCountUpdater to 4
                    else -> throw NoWhenBranchMatchedException()
                }
                val actualCount = when (event) {
                    RateUsEvents.FAVOURITE_LISTING_RATE -> rateUsData.addFavourListingCount
                    RateUsEvents.REQUEST_A_TOUR_RATE -> rateUsData.bradeNixCount
                    RateUsEvents.SUBMITTED_RENTAL_APPLICATION_RATE -> rateUsData.subApplicationCount
                    RateUsEvents.SEND_A_MESSAGE_LISTING_DETAILS -> rateUsData.listingDetailsMessageCount
                    RateUsEvents.PAY_WITH_BANK_ACCOUNT -> rateUsData.payBankAccountCount
                    RateUsEvents.MESSENGER_MESSAGES_RATE -> rateUsData.messagesCount
                    else -> throw NoWhenBranchMatchedException()
                }
                // The match is exact equality. With a target of 4, a count of 3 or 5 takes the
                // count path, and only a count of exactly 4 reaches rateProcess.
                if (actualCount == expectedCount) {
                    val updatedRateUsData = updateCount(rateUsData, true)
                    rateProcess(updatedRateUsData)
                } else {
                    val updatedData = updateCount(rateUsData, false)
                    countProcess(updatedData)
                }
            }
        }

        fun getSevenDaysFromNow(): Long {
            // 7 * 24 * 60 * 60 is Int 604800, and multiplying by 1000L widens it to Long
            // 604800000, so it cannot overflow Int.
            return System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000L // 7 days in milliseconds
        }

        /** Shows [message] in a short toast. */
        fun showToast(context: Context, message: String?) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
