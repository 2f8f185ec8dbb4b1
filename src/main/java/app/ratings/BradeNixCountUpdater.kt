/*
 * Gives one rule for the bradeNixCount counter of a RateUsData value. It returns a new object and
 * never changes the one passed in. The rule is exposed as a function value with the same shape as
 * the other counter updaters.
 */
package app.ratings

import com.mobile.whitelabel.models.RateUsData

/**
 * This function reference lets a caller pick this counter's rule as a plain value.
 */
val BradeNixCountUpdater: (RateUsData, Boolean) -> RateUsData = ::updateBradeNixCount

/**
 * If rated, bradeNixCount resets to 0 and lastTimeTriggered comes from getSevenDaysFromNow; the
 * other counts are carried over.
 */
fun updateBradeNixCount(rateUsData: RateUsData, isUserRated: Boolean): RateUsData =
        if(isUserRated){
             RateUsData(
                 subApplicationCount = rateUsData.subApplicationCount,
                 addFavourListingCount = rateUsData.addFavourListingCount,
                 bradeNixCount = 0,
                 listingDetailsMessageCount = rateUsData.listingDetailsMessageCount,
                 payBankAccountCount = rateUsData.payBankAccountCount,
                 messagesCount = rateUsData.messagesCount,
                 lastTimeTriggered = AppUtils.getSevenDaysFromNow()
             )
        }else{
            // Not rated: 3 becomes 4, and lastTimeTriggered and every other count are copied as
            // they are.
            rateUsData.copy(
                bradeNixCount = rateUsData.bradeNixCount + 1
            )
        }
