package leaseitems

import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.rent.CustomLease

/**
 * A lease as a choice of the transactions' lease filter: the lease ([CustomLease]: id, the lease's
 * name as short name, the property's full address as full name) and what to do once it is picked.
 */
data class LeaseItem(val lease: CustomLease, val onSelected: () -> Unit)

object LeaseItemFactory {

    fun create(lease: Lease, onSelected: () -> Unit): LeaseItem {
        val address = lease.property()?.fullAddress
        val shortName = lease.name ?: address.orEmpty()
        return LeaseItem(CustomLease(lease.id, shortName, address ?: shortName), onSelected)
    }
}
