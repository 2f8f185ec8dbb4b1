package leasedetails

import analytics.Analytics
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A lease's details. The section clicks (app.tenant.callbacks.ActionCallback) log their events
 * through [analytics], the app's analytics from the DI container.
 */
class LeaseDetailsViewModel(
    private val moshi: Moshi,
) : ViewModel(), KoinComponent {

    val analytics: Analytics by inject()
}
