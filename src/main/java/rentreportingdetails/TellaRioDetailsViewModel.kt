package rentreportingdetails

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.datetime.DateUtil
import app.leases.CreditBureauViewModel
import com.squareup.moshi.Moshi
import datastore.DataStore

/**
 * The rent reporting details' dependencies (registered by dependencyModule).
 */
class TellaRioDetailsViewModel(
    private val moshi: Moshi,
    private val dataStore: DataStore,
    private val dateUtil: DateUtil,
    private val tellaRioObservable: CreditBureauViewModel,
    private val analytics: Analytics,
) : ViewModel()
