/*
 * A view model that holds a single shared application sections view model.
 */
package app.applicant

import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel

class ApplicationDataHolder(val applicationDataViewModel: ApplicationSectionsViewModel) : ViewModel()
