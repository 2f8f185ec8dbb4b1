/*
 * A rate-us callback whose behaviour is fixed by the constructor that built it. (fragment,
 * onFinish) starts the in-app review flow. (onFinish, fragment) runs onFinish and then saves the
 * RateUsData through the view model's data store. The two constructors differ only in argument
 * order, so swapping the arguments swaps the behaviour.
 */
package app.bradenix

import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment

import app.actions.ActionDispatcher
import com.mobile.whitelabel.base.extension.inAppReviewInit

class BradeNixRateUsHandler private constructor(
    private val type: Int,
    private val onFinish: () -> Unit,
    private val fragment: BradeNixFragment
) : (RateUsData) -> Unit {

    constructor(fragment: BradeNixFragment, onFinish: () -> Unit) : this(
        FINISHED_TO_RATE,
        onFinish,
        fragment
    )

    constructor(onFinish: () -> Unit, fragment: BradeNixFragment) : this(
        RATE_TO_FINISHED,
        onFinish,
        fragment
    )

    override fun invoke(rateUsData: RateUsData) {
        when (type) {
            // inAppReviewInit gets a lambda that dispatches action 7 with the rate data, a result
            // handler that shows the "inAppReview" dialog, and onFinish.
            FINISHED_TO_RATE -> fragment.requireActivity().inAppReviewInit(
                { ActionDispatcher(7, fragment, rateUsData).invoke(); Unit },
                BradeNixResultHandler(fragment, BradeNixResultHandler.IN_APP_REVIEW_FINISHED),
                onFinish
            )
            else -> {
                // onFinish runs before the rate data is saved.
                onFinish()
                fragment.requireViewModel().dataStore.saveRateUsData(rateUsData)
            }
        }
    }

    companion object {
        const val FINISHED_TO_RATE = 0
        const val RATE_TO_FINISHED = 1
    }
}
