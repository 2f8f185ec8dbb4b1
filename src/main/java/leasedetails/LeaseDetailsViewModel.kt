package leasedetails

import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi

/**
 * A lease's details.
 */
class LeaseDetailsViewModel(
    private val moshi: Moshi,
) : ViewModel()
