package tellario

import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import datastore.DataStore
import dates.DateUtil
import app.leases.CreditBureauViewModel

/**
 * Keeps its collaborators private; none of them is exposed to callers.
 */
internal class TellaRioViewModel(
    moshi: Moshi,
    private val dataStore: DataStore,
    private val tellaRioObservable: CreditBureauViewModel,
    private val dateUtil: DateUtil,
) : ViewModel()
