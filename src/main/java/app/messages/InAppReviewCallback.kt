/*
 * Handles rate-us data for the send-message screen in one of two modes, and the public constructor
 * used fixes the mode. Mode 0 starts the in-app review through the activity: the data is saved
 * only in its reload step, errors go to a SendMessageResultCallback, and the finish action runs
 * when the flow finishes. Mode 1 runs the finish action at once and then saves the data.
 */
package app.messages

import com.mobile.whitelabel.base.extension.inAppReviewInit
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.presentation.main.details.messages.sm.SendMessageFragment

class InAppReviewCallback private constructor(
    private val mode: Int,
    val fragment: SendMessageFragment,
    private val onFinish: Function0<Unit>
) : Function1<RateUsData, Unit> {

    /** Starts the in-app review flow. */
    constructor(fragment: SendMessageFragment, onFinish: Function0<Unit>) : this(0, fragment, onFinish)

    /** Runs [onFinish] and stores the rate-us data. */
    constructor(onFinish: Function0<Unit>, fragment: SendMessageFragment) : this(1, fragment, onFinish)

    override fun invoke(rateUsData: RateUsData) {
        // Any mode other than 0 takes the immediate path, and the constructors only ever set 0 or
        // 1.
        when (mode) {
            0 -> fragment.requireActivity().inAppReviewInit(
                reload = {
                    fragment.requireViewModel().dataStore.saveRateUsData(rateUsData)
                },
                errorProcessing = SendMessageResultCallback(fragment),
                onFinish = { onFinish.invoke() }
            )
            else -> {
                onFinish.invoke()
                fragment.requireViewModel().dataStore.saveRateUsData(rateUsData)
            }
        }
    }
}
