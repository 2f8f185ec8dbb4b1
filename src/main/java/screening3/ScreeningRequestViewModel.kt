package screening3

import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel

/**
 * A screening request.
 */
class ScreeningRequestViewModel(
    private val applicationDataViewModel: ApplicationSectionsViewModel,
) : ViewModel()
