package gallery

import androidx.lifecycle.ViewModel
import datastore.DataStore

/**
 * The gallery's stored state (registered by dependencyModule).
 */
class GalleryViewModel(
    private val dataStore: DataStore,
) : ViewModel()
