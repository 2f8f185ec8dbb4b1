package roommates

import androidx.lifecycle.ViewModel
import app.datetime.DateUtil
import app.leases.StatusViewModel
import com.mobile.whitelabel.models.jsonapi.transaction.Client
import com.mobile.whitelabel.models.jsonapi.transaction.Lease

/**
 * The roommates and dependents of the lease the lease details screen loaded (the shared
 * [StatusViewModel] holds it). Dependents come as Client rows without an id, as the lease details
 * card builds them.
 */
class LeaseRoommatesViewModel(
    leaseObservable: StatusViewModel,
    val dateUtil: DateUtil,
) : ViewModel() {

    val lease: Lease? = leaseObservable.status.value as? Lease

    val roommates: List<Client?> = lease?.roommates()?.map { it.contact() }.orEmpty()

    val dependents: List<Client> = lease?.dependents?.map {
        Client(
            name = it.getName(),
            email = it.email,
            phone = it.phoneNumber,
            birthday = it.birthday,
            relation = it.relation
        )
    }.orEmpty()
}
