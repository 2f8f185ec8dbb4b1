/*
 * Loads pages of leases from the lease API and maps them into domain objects with Moshi. The
 * companion holds JSON:API query parameters: sparse fieldsets, the related resources to include
 * and meta filters. getLeasesPage reads only the property fields and the include list from that
 * map and passes them to the API with the page number.
 */
package lease

import app.api3.LeaseTransactionApi
import app.datetime.DateUtil
import com.squareup.moshi.Moshi
import datastore.DataStore
import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.models.jsonapi.transaction.Lease

class LeaseRepository(
    val rentApiService: LeaseTransactionApi,
    private val dataStore: DataStore,
    private val dateUtil: DateUtil,
    private val moshi: Moshi,
) {

    /** One page of the tenant's leases with their properties, landlords, roommates and rules. */
    suspend fun getLeasesPage(page: Int): BasePagingResponse<Lease> =
        rentApiService.getLeasePage(page, leaseQueryParams["fields[property]"], leaseQueryParams["include"])
            .mapToDomain(moshi)

    companion object {

        // A getter, so each access builds a new map; both keys that getLeasesPage looks up are
        // present, so its lookups never return null.
        val leaseQueryParams: Map<String,String>
            get() = mapOf(
                "fields[property]" to "address1,fullAddress",
                "include" to "landlord,property,property.avatar,roommates,notice_recipients,roommates.meta,roommates.contact,notice_recipients.meta,notice_recipients.contact,unit.listing.avatar,utility,rules,meta",
                "filter[with_meta][0]" to "roommates_has_credit_bureau_subscription",
                "filter[with_meta][1]" to "roommates_has_insurance",
                "filter[with_meta][2]" to "roommates_was_signed",
                "filter[with_meta][3]" to "notice_recipients_was_signed",
                "fields[lease_rules]" to "modify_utility",
                "fields[lease_meta]" to "has_incomplete_utility_internet",
            )
    }

}
