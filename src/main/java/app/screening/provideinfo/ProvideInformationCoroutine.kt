/*
 * Submits an applicant's information for a screening and publishes the outcome on infoLiveData.
 * The request pairs the screening id with the applicant and the current screening's package type,
 * which is null when no screening value is set. A success is posted as Res.SUCCESS and is also
 * tracked for analytics, but only when the landlord pays. Any failure is mapped by apiErrorMapper
 * into a Res.ERROR.
 */
package app.screening.provideinfo

import api.errors.ErrorMapper
import com.mobile.whitelabel.enums.ScreeningRequestTypes
import com.mobile.whitelabel.enums.analytics.TenantPassesScreening
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.screening.Screening
import com.mobile.whitelabel.models.screening.verify.info.Applicant
import com.mobile.whitelabel.models.screening.verify.info.ProvideInformation
import com.mobile.whitelabel.models.screening.verify.info.RequestProvideInformation

suspend fun InfoViewModel.provideInformation(
    screeningId: Int,
    applicant: Applicant,
) {
    val result = provideInfoUseCase.execute(
        Pair<Int, RequestProvideInformation>(
            screeningId,
            RequestProvideInformation(
                applicant,
                (screeningReportObservable.screening.value as Screening?)?.packageType,
            )
        )
    )
    val exceptionOrNull = result.exceptionOrNull()
    if (exceptionOrNull == null) {
        val info = result.getOrThrow() as ProvideInformation
        val liveData = infoLiveData
        // setValue needs the main thread; ProvideInfoClickListener launches this in
        // viewModelScope, whose coroutines run on the main dispatcher.
        liveData.setValue(
            Res.SUCCESS(info)
        )
        if (info.paymentResponsible == ScreeningRequestTypes.SCREENING_REQUEST_LANDLORD.value) {
            analytics.track(
                TenantPassesScreening(
                    ScreeningRequestTypes.SCREENING_REQUEST_LANDLORD.value,
                    info.isAwaitingRenterIdentityVerification
                )
            )
        }
    } else {
        infoLiveData.setValue(
            Res.ERROR<Any?>(
                apiErrorMapper.toErrorResponse(
                    exceptionOrNull
                )
            )
        )
    }
}
