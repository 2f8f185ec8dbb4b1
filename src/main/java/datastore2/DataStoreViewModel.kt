/*
 * ViewModel that only holds the DataStore given at construction.
 */
package datastore2

import androidx.lifecycle.ViewModel
import datastore.DataStore

class DataStoreViewModel(val dataStore: DataStore) : ViewModel()
