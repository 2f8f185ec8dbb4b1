/*
 * Sends a listing report to ListingApi, copying each request field straight across and adding a
 * fixed captcha event and captcha platform.
 */
package app.listings

import app.api3.ListingApi
import app.services.startup.StringFormatter
import com.mobile.whitelabel.enums.CaptchaEventsTypes
import com.mobile.whitelabel.models.details.ReportListingRequest
import datastore.DataStore

/**
 * reportListing is a suspend function, so it must run inside a coroutine. It returns whatever the
 * API call returns, with no error handling here, so any exception reaches the caller.
 */
class ReportListingUseCase(
    val listingsApiService: ListingApi,
    val dataStore: DataStore
) {
    /**
     * Maps request fields onto the API call; the captcha event is "custom_" plus the
     * report-listing event value.
     */
    suspend fun reportListing(
        requestData: ReportListingRequest
    ) = listingsApiService.reportListing(
        uuid = requestData.uuid,
        name = requestData.name,
        email = requestData.email,
        type = requestData.type,
        message = requestData.message,
        captchaResponse = requestData.captchaResponse,
        captchaEvent = StringFormatter.concat(
            "custom_",
            CaptchaEventsTypes.REPORT_LISTING.value
        ),
        captchaPlatform = "tc_android_native"
    )
}
