/*
 * Gives one rule for listingDetailsMessageCount: reset it when the user has rated, or add one
 * otherwise. Both branches return a new RateUsData.
 */
package app.ratings

import com.mobile.whitelabel.models.RateUsData

/**
 * A function value with the same shape as the other counter updaters.
 */
val ListingDetailsMessageCountUpdater: (RateUsData, Boolean) -> RateUsData = ::updateListingDetailsMessageCount

fun updateListingDetailsMessageCount(rateUsData: RateUsData, isUserRated: Boolean): RateUsData =
        if(isUserRated){
             // Rated: only this counter drops to 0 and the trigger time is replaced; the other
             // counts carry over.
             RateUsData(
                 subApplicationCount = rateUsData.subApplicationCount,
                 addFavourListingCount = rateUsData.addFavourListingCount,
                 bradeNixCount = rateUsData.bradeNixCount,
                 listingDetailsMessageCount = 0,
                 payBankAccountCount = rateUsData.payBankAccountCount,
                 messagesCount = rateUsData.messagesCount,
                 lastTimeTriggered = AppUtils.getSevenDaysFromNow()
             )
        }else{
            // Example: 0 becomes 1, and lastTimeTriggered keeps its old value.
            rateUsData.copy(
                listingDetailsMessageCount = rateUsData.listingDetailsMessageCount + 1
            )
        }
