/*
 * Handles clicks on the onboarding screen, and the integer passed at construction picks what a
 * click does. Codes 0 and 1 call the fragment's updateSelection with true or false. Any other code
 * finishes onboarding: it logs an analytics event chosen by the yes box and stores the completion
 * flag and guest mode in the view model's data store, then navigates to the steps screen.
 */
package onboarding2

import android.view.View
import com.mobile.whitelabel.databinding.FragmentOnboardingBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.presentation.onboarding.OnboardingFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import navigation.NavigationHelper

class OnboardingClickListener(
    private val fragment: OnboardingFragment,
    private val eventType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (eventType) {
            0 -> {
                fragment.updateSelection(true)
            }

            1 -> {
                fragment.updateSelection(false)
            }

            else -> {

                (fragment.requireViewModel() as OnboardingViewModel).run {
                    // The event reads the yes box while guest mode below reads the no box, so with
                    // neither box checked the event is TENANT_ONBOARDING_WITHOUT_LL and guest mode
                    // is stored as false.
                    val eventName = if ((fragment.requireBinding() as FragmentOnboardingBinding).yesCheckBox.isChecked) {
                        AnalyticsEventNames.TENANT_ONBOARDING_WITH_LL
                    } else {
                        AnalyticsEventNames.TENANT_ONBOARDING_WITHOUT_LL
                    }
                    analytics.logEvent(eventName)
                    (dataStore as AppDataStore).preferences.putBoolean("is_onboarding_complete", true)
                }

                (fragment.requireViewModel() as OnboardingViewModel).run {
                    (dataStore as AppDataStore).setGuestMode((fragment.requireBinding() as FragmentOnboardingBinding).noCheckBox.isChecked)
                }

                NavigationHelper.navigate(R.id.action_to_steps, NavigationHelper.findNavController(fragment))
            }
        }
    }
}
