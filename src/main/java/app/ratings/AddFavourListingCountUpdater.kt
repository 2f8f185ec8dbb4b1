package app.ratings

import com.mobile.whitelabel.models.RateUsData

/**
 * This exposes the updater as a function value, usable wherever a (RateUsData, Boolean) ->
 * RateUsData is expected.
 */
val AddFavourListingCountUpdater: (RateUsData, Boolean) -> RateUsData = ::updateAddFavourListingCount

// When the flag is set the counter restarts and a new trigger time is stored; otherwise the counter goes up by one.
fun updateAddFavourListingCount(rateUsData: RateUsData, isUserRated: Boolean): RateUsData =
        if(isUserRated){
            RateUsData(
                subApplicationCount = rateUsData.subApplicationCount,
                addFavourListingCount = 0,
                bradeNixCount = rateUsData.bradeNixCount,
                listingDetailsMessageCount = rateUsData.listingDetailsMessageCount,
                payBankAccountCount = rateUsData.payBankAccountCount,
                messagesCount = rateUsData.messagesCount,
                lastTimeTriggered = AppUtils.getSevenDaysFromNow()
            )
        }else{
            // Example: a count of 2 becomes 3, while lastTimeTriggered and the other counts are
            // kept by copy.
            rateUsData.copy(
                addFavourListingCount = rateUsData.addFavourListingCount + 1,
            )
        }
