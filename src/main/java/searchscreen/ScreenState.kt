package searchscreen

import androidx.lifecycle.ViewModel
import datastore.DataStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The search screen's state: the stored search area (its city name) comes from [dataStore].
 * Built without arguments; the store comes from Koin.
 */
class ScreenState : ViewModel(), KoinComponent {
    val dataStore: DataStore by inject()
}
