package app.listings

import app.api3.ListingApi
import app.services.startup.StringFormatter
import com.mobile.whitelabel.enums.CaptchaEventsTypes
import com.mobile.whitelabel.models.details.ReportListingRequest
import datastore.DataStore

class ReportListingUseCase(
    private val listingsApiService: ListingApi,
    private val dataStore: DataStore
) {
    /**
     * Maps request fields onto the API call (uuid to uid, type to subject); the captcha name is
     * "custom_" plus the report-listing event value.
     */
    suspend fun reportListing(
        requestData: ReportListingRequest
    ) = listingsApiService.reportListing(
        uid = requestData.uuid,
        name = requestData.name,
        email = requestData.email,
        subject = requestData.type,
        message = requestData.message,
        captchaResponse = requestData.captchaResponse,
        captcha = StringFormatter.concat(
            "custom_",
            CaptchaEventsTypes.REPORT_LISTING.value
        ),
        fp = "tc_android_native"
    )
}
