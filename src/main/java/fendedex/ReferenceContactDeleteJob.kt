/*
 * Deletes one reference contact through the repository's api and wraps the outcome in a
 * ListResponse tagged with the item's index.
 */
package fendedex

import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import retrofit2.HttpException

class ReferenceContactDeleteJob(private val useCase: fendedex.DeleteFendeDexUseCase) {
    suspend fun run(index: Int, id: Int): ListResponse<Int> {
        return try {
            useCase.referenceContactRepository.api.deleteReference(id)
            ListResponse.VALUE(id, index)
        } catch (error: HttpException) {
            // HttpException is caught first so handleHttpException translates it. Any other
            // exception is wrapped unchanged.
            ListResponse.ERROR(error.handleHttpException(), index)
        } catch (error: Exception) {
            ListResponse.ERROR(error, index)
        }
    }
}
