package usecases

import app.priroro.PriroRoApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.apply.ApplyNowResponse

class RemoveCoApplicantUseCase(
    val coApplicantRepository: PriroRoApiServiceHolder
) : BaseUseCase<Int, ApplyNowResponse>() {

    /**
     * input is the invitation id; accepting it answers with the application to continue.
     */
    override suspend fun executeOnBackground(input: Int): ApplyNowResponse {
        return coApplicantRepository.priroRoApiService.acceptInvitation(input)
    }
}
