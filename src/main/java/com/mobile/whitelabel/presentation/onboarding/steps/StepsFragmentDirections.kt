/*
 * Builds the single action from the steps screen to the wizard, which carries one isSuccess flag
 * that the destination reads under the key isSuccess.
 */
package com.mobile.whitelabel.presentation.onboarding.steps

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/** The steps screen's navigation actions (what Safe Args generates from nav_onboarding). */
object StepsFragmentDirections {
    data class ActionStepsFragmentToWizardFragment(val isSuccess: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_steps_fragment_to_wizard_fragment

        /**
         * A fresh Bundle is built from the stored flag on each read.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("isSuccess", isSuccess) }
    }

    fun actionStepsFragmentToWizardFragment(isSuccess: Boolean): NavDirections = ActionStepsFragmentToWizardFragment(isSuccess)
}
