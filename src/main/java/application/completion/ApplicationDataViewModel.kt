package application.completion

import androidx.lifecycle.ViewModel
import app.datetime.DateUtil

/**
 * The application's data (registered by dependencyModule).
 */
class ApplicationDataViewModel(
    private val dateUtil: DateUtil,
) : ViewModel()
