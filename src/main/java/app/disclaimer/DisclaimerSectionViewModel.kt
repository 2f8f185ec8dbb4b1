/*
 * Exposes the action id of the disclaimer section, read once from the passed-in application
 * sections view model at construction.
 */
package app.disclaimer

import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes

class DisclaimerSectionViewModel(val applicationDataViewModel: ApplicationSectionsViewModel): ViewModel() {
    val disclaimerSectionIndex = applicationDataViewModel.getSectionActionId(ApplicationCompleteSectionTypes.DISCLAIMER)
}
