/*
 * Groups a data store, a date util and a base-data update model in one ViewModel, with no behavior
 * of its own.
 */
package app.navigation4

import androidx.lifecycle.ViewModel
import app.datetime.DateUtil
import datastore.DataStore
import main.UpdateBaseDataViewModel

class BaseDataStoreViewModel(
    val dataStore: DataStore,
    val dateUtil: DateUtil,
    val updateBaseDataViewModel: UpdateBaseDataViewModel,
) : ViewModel()
