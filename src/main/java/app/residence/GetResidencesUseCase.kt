/*
 * Deletes each residence id in the params list through the application API and returns one
 * ListResponse per id, holding the id on success or the error on failure, tagged with the id's
 * input index.
 */
package app.residence

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import app.service.ApplicationApiHolder
import retrofit2.HttpException

class GetResidencesUseCase(private val residenceRepository: ApplicationApiHolder) : BaseUseCase<List<Int>?, List<ListResponse<Int>>>() {
    override suspend fun executeOnBackground(params: List<Int>?): List<ListResponse<Int>> {
        // A null params list becomes an empty list, so no delete request is sent.
        return parallelJobMap(params.orEmpty()) { index, i ->
            try {
                residenceRepository.applicationApiService.deleteResidence(i)
                ListResponse.VALUE(i, index)
            } catch (httpException: HttpException) {
                val error = httpException.handleHttpException()
                ListResponse.ERROR(error, index)
            } catch (e: Exception) {
                ListResponse.ERROR(e, index)
            }
        }
    }

}
