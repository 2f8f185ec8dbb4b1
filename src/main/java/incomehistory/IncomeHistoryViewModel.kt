package incomehistory

import androidx.lifecycle.ViewModel
import app.datetime.DateUtil
import application.completion.ApplicationSectionsViewModel

/**
 * The income history section in read mode: the rows and the landlord's request come from the
 * application held by the shared sections model.
 */
class IncomeHistoryViewModel(
    applicationSectionsViewModel: ApplicationSectionsViewModel,
    val dateUtil: DateUtil,
) : ViewModel() {

    val applicationDataViewModel: ApplicationSectionsViewModel = applicationSectionsViewModel
}
