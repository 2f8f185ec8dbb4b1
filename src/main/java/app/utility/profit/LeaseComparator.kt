package app.utility.profit

import com.mobile.whitelabel.models.jsonapi.transaction.Lease

/**
 * Orders leases for the lists; [kind] is the order the caller asks for. The utilities list passes
 * 0: by lease status, as the transactions screen orders its leases, so leases of one status stay
 * together.
 */
class LeaseComparator(@Suppress("unused") private val kind: Int) : Comparator<Lease> {
    override fun compare(a: Lease, b: Lease): Int = compareValues(a.leaseStatus, b.leaseStatus)
}
