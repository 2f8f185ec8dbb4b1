/*
 * Holds the data store and analytics that onboarding uses, and builds the three steps shown to the
 * user. The list is chosen once, when the model is constructed, from the stored is_guest_mode
 * flag, which OnboardingClickListener sets from the no box. A change to that flag after
 * construction does not rebuild the list.
 */
package onboarding2

import androidx.lifecycle.ViewModel
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import datastore.DataStore
import results.ApplicationResult
import analytics.Analytics

class OnboardingViewModel(
    val dataStore: DataStore,
    val analytics: Analytics
) : ViewModel() {

    /**
     * A missing is_guest_mode entry reads as false and so selects the second list. Each entry
     * pairs a title string and a description string with a raw resource passed as lottieRes.
     */
    val steps = when {
        (dataStore as AppDataStore).preferences.getBoolean("is_guest_mode", false) -> {
            // Guest mode uses the step_no_ll strings, which differ from the default list only in
            // text and animation, not in step count.
            listOf(
                ApplicationResult(
                    titleRes = R.string.step_no_ll_title_first,
                    desRes = R.string.step_no_ll_description_first,
                    lottieRes = R.raw.search_light
                ),
                ApplicationResult(
                    titleRes = R.string.step_no_ll_title_second,
                    desRes = R.string.step_no_ll_description_second,
                    lottieRes = R.raw.message_light
                ),
                ApplicationResult(
                    titleRes = R.string.step_no_ll_title_third,
                    desRes = R.string.step_no_ll_description_third,
                    lottieRes = R.raw.sign_form_light
                )

            )
        }

        else -> {
            // Without guest mode the steps use the step_ll strings.
            listOf(
                ApplicationResult(
                    titleRes = R.string.step_ll_title_first,
                    desRes = R.string.step_ll_description_first,
                    lottieRes = R.raw.money_light
                ),
                ApplicationResult(
                    titleRes = R.string.step_ll_title_second,
                    desRes = R.string.step_ll_description_second,
                    lottieRes = R.raw.report_light
                ),
                ApplicationResult(
                    titleRes = R.string.step_ll_title_third,
                    desRes = R.string.step_ll_description_third,
                    lottieRes = R.raw.maintenance_light
                )
            )
        }
    }
}
