package lease

import androidx.paging.PagingSource
import com.mobile.whitelabel.base.pager.BasePagingSource
import com.mobile.whitelabel.models.jsonapi.transaction.Lease

/**
 * The paging sources of the lease lists, by [kind]: 1 is the tenant's leases, page by page from
 * the leases endpoint (LeaseRepository.getLeasesPage).
 */
class LeasePagingSourceFactory(
    private val repository: LeaseRepository,
    private val kind: Int,
) : () -> PagingSource<Int, Lease> {

    override fun invoke(): PagingSource<Int, Lease> = when (kind) {
        1 -> LeasesPagingSource(repository)
        else -> throw IllegalArgumentException("kind $kind")
    }

    private class LeasesPagingSource(repository: LeaseRepository) :
        BasePagingSource<Lease>({ page, _ -> repository.getLeasesPage(page) })
}
