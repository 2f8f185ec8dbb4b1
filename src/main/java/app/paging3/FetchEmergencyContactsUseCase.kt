/*
 * Deletes emergency contacts by id: the request is cast to a list of ints, and parallelJobMap
 * calls the lambda with each id and its position, which tags the VALUE or ERROR result so callers
 * can match outcomes to inputs.
 */
package app.paging3

import applications.ApplicationApiHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import retrofit2.HttpException

class FetchEmergencyContactsUseCase(private val emergencyContactRepository: ApplicationApiHolder): BaseUseCase<Any?, Any?>(){

    override suspend fun executeOnBackground(request: Any?): Any? {
        return parallelJobMap(request as List<Int>, { attempt, contact ->
            try {
                emergencyContactRepository.applicationApiService.deleteEmergencyContact(contact)
                ListResponse.VALUE(contact, attempt)
            } catch (e: HttpException) {
                // HttpException is caught first so handleHttpException can convert it, and any
                // other exception is wrapped unchanged.
                ListResponse.ERROR(e.handleHttpException(), attempt)
            } catch (e: Exception){
                ListResponse.ERROR(e, attempt)
            }
        })
    }
}
