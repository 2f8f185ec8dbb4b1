/*
 * Loads one lease by the id in params.first and picks its query by params.second. When the flag is
 * true it sends a detailed map of sparse fieldsets, included relations and with_meta filters. When
 * it is false it reuses the shared LeaseRepository.leaseQueryParams.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import lease.LeaseRepository

/** Возвращает подробную информацию по аренде */
class FetchLeaseDetails(private val rentRepository: LeaseRepository) : BaseUseCase<Pair<String, Boolean>, Lease>() {

    override suspend fun executeOnBackground(params: Pair<String, Boolean>) =
        rentRepository.rentApiService.getLease(
            params.first,
            if (params.second) mutableMapOf<String, String>().apply {
                // Trims the included property to its address fields and country.
                put("fields[property]", "address1,fullAddress,country")
                // One include value in which each dotted path pulls nested records into the same
                // JSON:API response. The literals are concatenated, so each piece must keep its
                // trailing comma, or two paths merge into one.
                put(
                    "include",
                    "landlord_signature,landlord_initials,agreements,agreements.elements,agreements.elements.image,agreements.uploaded_file,notices,notices.elements,notices.elements.image,notices.uploaded_file," +
                            "rent.split,landlord.avatar,landlord,property,property.avatar," +
                            "roommates,roommates.meta,roommates.contact," +
                            "notice_recipients,notice_recipients.meta,notice_recipients.contact," +
                            "meta,roommates.insurance,roommates.contact.avatar,roommates.contact.thread," +
                            "unit,unit.listing.avatar,utility,rules,rent,files,notice_files,roommates.signature,roommates.initials"
                )
                // The with_meta filters use indices 0 to 3 as distinct map keys, and reusing an
                // index would overwrite the earlier entry.
                put("filter[with_meta][0]", "roommates_has_credit_bureau_subscription")
                put("filter[with_meta][1]", "roommates_has_insurance")
                put("filter[with_meta][2]", "roommates_was_signed")
                put("filter[with_meta][3]", "notice_recipients_was_signed")
                put("fields[lease_rules]", "modify_utility")

            } else LeaseRepository.leaseQueryParams
        )
}
