/*
 * Builds pet view items by converting each pet entry with the application's moshi. Missing pets or
 * a missing data list give an empty list.
 */
package app.pets

import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel

class PetsViewModel(val applicationDataViewModel: ApplicationSectionsViewModel): ViewModel() {

    fun buildPetViews(): List<Any> {
        return applicationDataViewModel.pets?.dataList?.map { petData ->
            petData.toPetsView(applicationDataViewModel.moshi)
        } ?: ArrayList()
    }

}
