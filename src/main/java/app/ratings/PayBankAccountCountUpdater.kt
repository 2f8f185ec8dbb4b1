/*
 * Handles payBankAccountCount alone. The rated flag either zeroes it and refreshes
 * lastTimeTriggered, or adds one, and the input is never modified.
 */
package app.ratings

import com.mobile.whitelabel.models.RateUsData

/**
 * Lets this rule be chosen as a value like its sibling updaters.
 */
val PayBankAccountCountUpdater: (RateUsData, Boolean) -> RateUsData = ::updatePayBankAccountCount

fun updatePayBankAccountCount(rateUsData: RateUsData, isUserRated: Boolean): RateUsData =
        if(isUserRated){
             // Every other count is copied over, so resetting this one leaves the rest as they
             // were.
             RateUsData(
                 subApplicationCount = rateUsData.subApplicationCount,
                 addFavourListingCount = rateUsData.addFavourListingCount,
                 bradeNixCount = rateUsData.bradeNixCount,
                 listingDetailsMessageCount = rateUsData.listingDetailsMessageCount,
                 payBankAccountCount = 0,
                 messagesCount = rateUsData.messagesCount,
                 lastTimeTriggered = AppUtils.getSevenDaysFromNow()
             )
        }else{
            // Example: 2 becomes 3, and no other field changes.
            rateUsData.copy(
                payBankAccountCount = rateUsData.payBankAccountCount + 1
            )
        }
