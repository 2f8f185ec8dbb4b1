package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel

/**
 * ViewModel that holds the application data view model.
 */
class ApplicationDataHolderViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
) : ViewModel()
