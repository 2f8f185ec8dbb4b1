/*
 * View model holding the data store and base-data updater for the rent screens.
 */
package rent

import androidx.lifecycle.ViewModel
import main.UpdateBaseDataViewModel
import datastore.DataStore

class RentViewModel(val dataStore: DataStore,
                    val updateBaseDataViewModel: UpdateBaseDataViewModel) : ViewModel() {
}
