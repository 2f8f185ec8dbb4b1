package contactusecases

import applications.ApplicationApiHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import retrofit2.HttpException

/**
 * Deletes the given emergency contacts, each on its own: every id comes back as VALUE(id, index)
 * when deleted or ERROR(exception, index) when not, so one failure does not stop the others.
 */
class DeleteEmergencyContactUseCase(
    private val emergencyContactRepository: ApplicationApiHolder
) : BaseUseCase<List<Int>, List<ListResponse<Int>>>() {

    override suspend fun executeOnBackground(params: List<Int>): List<ListResponse<Int>> =
        parallelJobMap(params) { position, id ->
            try {
                emergencyContactRepository.applicationApiService.deleteEmergencyContact(id)
                ListResponse.VALUE(id, position)
            } catch (e: HttpException) {
                ListResponse.ERROR(e.handleHttpException(), position)
            } catch (e: Exception) {
                ListResponse.ERROR(e, position)
            }
        }
}
