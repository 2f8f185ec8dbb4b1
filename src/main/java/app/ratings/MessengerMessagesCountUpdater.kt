/*
 * Updates messagesCount in a RateUsData snapshot: a rated user clears it and gets a new trigger
 * time, and any other call increments it.
 */
package app.ratings

import com.mobile.whitelabel.models.RateUsData

/**
 * Exposes the rule as a (RateUsData, Boolean) function value.
 */
val MessengerMessagesCountUpdater: (RateUsData, Boolean) -> RateUsData = ::updateMessengerMessagesCount

fun updateMessengerMessagesCount(rateUsData: RateUsData, isUserRated: Boolean): RateUsData =
        if(isUserRated){
             RateUsData(
                 subApplicationCount = rateUsData.subApplicationCount,
                 addFavourListingCount = rateUsData.addFavourListingCount,
                 bradeNixCount = rateUsData.bradeNixCount,
                 listingDetailsMessageCount = rateUsData.listingDetailsMessageCount,
                 payBankAccountCount = rateUsData.payBankAccountCount,
                 messagesCount = 0,
                 lastTimeTriggered = AppUtils.getSevenDaysFromNow()
             )
        }else{
            // Example: messagesCount 5 becomes 6, and the stored trigger time is untouched.
            rateUsData.copy(
                messagesCount = rateUsData.messagesCount + 1
            )
        }
