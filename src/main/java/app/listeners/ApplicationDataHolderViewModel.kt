/*
 * Holds one ApplicationSectionsViewModel, given at construction, inside a lifecycle ViewModel with
 * no other state.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel

class ApplicationDataHolderViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
) : ViewModel() {
}
