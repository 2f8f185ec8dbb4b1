/*
 * Saves edited and new reference contacts in one batch. Each (index, contact) pair goes to an
 * update or a create call, chosen by the contact's localStatus. Each outcome becomes a
 * ListResponse carrying that pair's index, so the caller can match results to rows. HTTP errors
 * are passed through handleHttpException, and any other status gives a null entry.
 */
package fendedex

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.jsonapi.ReferenceContact
import app.forms.Failure
import referenceapi.ReferenceContactApiHolder
import retrofit2.HttpException

class SaveReferenceContactUseCase(val referenceContactRepository: ReferenceContactApiHolder) :
    BaseUseCase<Pair<List<Failure>, List<Pair<Int, ReferenceContact>>>, List<ListResponse<ReferenceContact>?>>() {

    override suspend fun executeOnBackground(parameter: Pair<List<Failure>, List<Pair<Int, ReferenceContact>>>): List<ListResponse<ReferenceContact>?> {
        return parallelJobMap(parameter.second) { _, pair ->
            when (pair.second.localStatus) {
                // For DEFAULT, the pair's index picks the Failure in the first list whose error
                // holds the contact to send, so that index must be in range. For example, pair (3,
                // contact) updates from failures[3] and reports index 3.
                ReferenceContact.Status.DEFAULT -> updateContact(parameter.first[pair.first], pair.first)
                ReferenceContact.Status.NEW -> createContact(pair.second, pair.first)
                else -> null
            }
        }
    }

    private suspend fun createContact(contact: ReferenceContact, index: Int): ListResponse<ReferenceContact> =
        try {
            ListResponse.VALUE(referenceContactRepository.api.createReference(contact), index)
        } catch (error: HttpException) {
            ListResponse.ERROR(error.handleHttpException(), index)
        } catch (error: Exception) {
            ListResponse.ERROR(error, index)
        }

    private suspend fun updateContact(contactResponse: Failure, index: Int): ListResponse<ReferenceContact> = try {
        // If the Failure's error is not a ReferenceContact, the cast throws inside the try and is
        // reported as an ERROR.
        val contact = contactResponse.error as ReferenceContact
        ListResponse.VALUE(referenceContactRepository.api.updateReference(contact.id, contact), index)
    } catch (error: HttpException) {
        ListResponse.ERROR(error.handleHttpException(), index)
    } catch (error: Exception) {
        ListResponse.ERROR(error, index)
    }
}
