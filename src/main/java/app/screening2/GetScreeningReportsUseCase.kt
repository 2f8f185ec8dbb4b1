/*
 * Loads the screening for the Int id in params, asking the API for its reports together with a
 * chosen list of fields.
 */
package app.screening2

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.screening.Screening
import repository.ScreeningRepository

class GetScreeningReportsUseCase(
    private val screeningRepository: ScreeningRepository
) : BaseUseCase<Any?, Screening>() {

    /**
     * The field names are joined into one comma-separated string with no spaces; params that are
     * not an Int throw ClassCastException.
     */
    override suspend fun executeOnBackground(params: Any?) =
        screeningRepository.api.getScreening(
            params as Int,
            "reports",
            "status," +
                    "created_at," +
                    "application_id," +
                    "status," +
                    "price," +
                    "expires_at," +
                    "payment_responsible," +
                    "package_type," +
                    "is_awaiting_renter_identity_verification"
        )
}
