package recurringlease

import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.models.leases.LeaseRecurring

/** Shared (single) holder of the recurring last changed on its screen, for the screens that list recurrings. */
class RecurringRepository {
    val updatedRecurring = MutableLiveData<LeaseRecurring?>()
}
