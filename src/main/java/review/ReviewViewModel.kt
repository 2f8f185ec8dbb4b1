package review

import androidx.lifecycle.ViewModel
import datastore.DataStore

/**
 * The stored state a review reads (registered by dependencyModule).
 */
class ReviewViewModel(
    private val dataStore: DataStore,
) : ViewModel()
