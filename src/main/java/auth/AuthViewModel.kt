/*
 * Holds a `DataStore` and a `LogoutViewModel`, with no logic of its own.
 */
package auth

import androidx.lifecycle.ViewModel
import datastore.DataStore
import favorites2.LogoutViewModel

class AuthViewModel(
  val dataStore: DataStore,
  val logOutHelper: LogoutViewModel,
) : ViewModel()
