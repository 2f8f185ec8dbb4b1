/*
 * Creates or updates each residence in a batch through the application API and returns one
 * ListResponse per item, tagged with that item's input index. Both helper methods catch their own
 * errors, so a failed request gives an ERROR entry instead of ending the whole batch.
 */
package app.residence

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.models.jsonapi.Residence
import app.forms.Failure
import app.forms.Result
import app.forms.Success
import app.service.ApplicationApiHolder
import moe.banana.jsonapi2.HasOne
import retrofit2.HttpException

/**
 * Saves each residence under the profile id given in params.first: Success items are created,
 * Failure items updated. Each result keeps the index of its input item.
 */
class ResidenceUseCase(private val residenceRepository: ApplicationApiHolder) :
    BaseUseCase<Pair<String?, List<Result>>, List<ListResponse<Residence>>>() {

    override suspend fun executeOnBackground(params: Pair<String?, List<Result>>): List<ListResponse<Residence>> {
        // An item that is neither a Failure nor a Success fails the cast to Success outside any
        // try, so that exception escapes instead of becoming an ERROR entry.
        return parallelJobMap(params.second) { index, item ->
            when (item) {
                is Failure -> updateResidence(item, index)
                else -> assignProfile(index, params.first, item as Success)
            }
        }
    }

    /**
     * Sets the residence's profile to a BrideVel that carries only the given id, then creates the
     * residence; a null id is passed on as a null profile id.
     */
    suspend fun assignProfile(index: Int, id: String?, item: Success): ListResponse<Residence> {
        return try {
            val requestItem = item.value as Residence
            requestItem.profile = HasOne(BrideVel().apply { this.id = id })

            val result = residenceRepository.applicationApiService.createResidence(requestItem)
            ListResponse.VALUE(result, index)
        } catch (httpException: HttpException) {
            val error = httpException.handleHttpException()
            ListResponse.ERROR(error, index)
        } catch (exception: Exception) {
            ListResponse.ERROR(exception, index)
        }
    }

    /**
     * Resends a residence held in a Failure as an update, addressed by its own id.
     */
    suspend fun updateResidence(item: Failure, index: Int): ListResponse<Residence> {
        return try {
            // The residence is read from the Failure's error field, so a Failure whose error is
            // not a Residence ends as an ERROR entry.
            val requestItem = item.error as Residence
            val itemId = requestItem.id
            val result = residenceRepository.applicationApiService.updateResidence(itemId, requestItem)
            ListResponse.VALUE(result, index)
        } catch (httpException: HttpException) {
            val error = httpException.handleHttpException()
            ListResponse.ERROR(error, index)
        } catch (exception: Exception) {
            ListResponse.ERROR(exception, index)
        }
    }
}
