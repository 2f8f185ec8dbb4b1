package usecases

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.details.ApplicationDetails

class SubmitApplicationUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<Any?, Any?>() {

    /**
     * input must be ApplicationDetails; null or another type makes the cast throw before
     * submitting. The application is submitted by its id.
     */
    override suspend fun executeOnBackground(input: Any?): Any? {
        return applicationsRepository.applicationService.submitApplication((input as ApplicationDetails).id)
    }
}
