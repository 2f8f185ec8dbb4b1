/*
 * Counts events for subApplicationCount. The count resets to 0 with a fresh trigger time after a
 * rating, and grows by one otherwise.
 */
package app.ratings

import com.mobile.whitelabel.models.RateUsData

/**
 * The same (RateUsData, Boolean) function shape the other counter updaters use.
 */
val SubApplicationCountUpdater: (RateUsData, Boolean) -> RateUsData = ::updateSubApplicationCount

fun updateSubApplicationCount(rateUsData: RateUsData, isUserRated: Boolean): RateUsData =
        if(isUserRated){
            RateUsData(
                subApplicationCount = 0,
                addFavourListingCount = rateUsData.addFavourListingCount,
                bradeNixCount = rateUsData.bradeNixCount,
                listingDetailsMessageCount = rateUsData.listingDetailsMessageCount,
                payBankAccountCount = rateUsData.payBankAccountCount,
                messagesCount = rateUsData.messagesCount,
                lastTimeTriggered = AppUtils.getSevenDaysFromNow()
            )
        }else{
            // Example: subApplicationCount 7 becomes 8, and lastTimeTriggered stays as it was.
            rateUsData.copy(
                subApplicationCount = rateUsData.subApplicationCount + 1,
            )
        }
