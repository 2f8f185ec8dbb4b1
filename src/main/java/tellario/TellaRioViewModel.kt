/*
 * Holds the data store, the credit bureau observable and the date utility as public properties of
 * a ViewModel.
 */
package tellario

import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import datastore.DataStore
import app.datetime.DateUtil
import app.leases.CreditBureauViewModel

class TellaRioViewModel(
    moshi: Moshi,
    val dataStore: DataStore,
    val tellaRioObservable: CreditBureauViewModel,
    val dateUtil: DateUtil,
) : ViewModel()
