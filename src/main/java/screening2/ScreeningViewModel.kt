package screening2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import application.completion.ApplicationSectionsViewModel

import app.datetime.DateUtil

class ScreeningViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val dateUtil: DateUtil,
) : ViewModel() {
    /**
     * Starts at 0 and, because it lives in the ViewModel, keeps its value across configuration
     * changes.
     */
    var counter = 0

    /** True while the combined report shows its credit check page. */
    val creditCheckInfoState = MutableLiveData<Boolean>()
}
