/*
 * Saves a batch of emergency contacts for one profile. parallelJobMap passes each Result with its
 * position, and the item's subtype picks the call: a Success is created as a new contact linked to
 * the profile id, and a Failure is updated under its own id. Each path returns a ListResponse
 * carrying that position, with HTTP errors converted by handleHttpException and other exceptions
 * wrapped unchanged.
 */
package app.paging3

import applications.ApplicationApiHolder
import app.forms.Failure
import app.forms.Result
import app.forms.Success
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.jsonapi.EmergencyContact
import com.mobile.whitelabel.models.jsonapi.BrideVel
import moe.banana.jsonapi2.HasOne
import retrofit2.HttpException

class UpdateEmergencyContactUseCase(private val emergencyContactRepository: ApplicationApiHolder) : BaseUseCase<Any?, Any?>() {
    /**
     * Replaces the contact's profile relation with a new BrideVel that holds only id s, then
     * creates the contact; the cast comes before the try, so a value that is not an
     * EmergencyContact throws instead of returning ERROR.
     */
    suspend fun updateContactById(index: Int, s: String, u: Success): ListResponse<EmergencyContact> {
        val contact = u.value as EmergencyContact
            val profile = BrideVel()
            profile.id = s
            contact.profile = HasOne(profile)

        return try {
                val result = emergencyContactRepository.applicationApiService.createEmergencyContact(contact)
                ListResponse.VALUE(result, index)
            } catch (e: HttpException) {
                ListResponse.ERROR(e.handleHttpException(), index)
            } catch (e: Exception) {
                ListResponse.ERROR(e, index)
            }
    }

    suspend fun updateContactByModel(v: Failure, index: Int): ListResponse<EmergencyContact> {
            try {
                // Because this cast is inside the try, a wrong type comes back as ERROR; the
                // contact is sent with whatever profile relation it already has.
                val contact = v.error as EmergencyContact
                val result = emergencyContactRepository.applicationApiService.updateEmergencyContact(contact.id, contact)
                return ListResponse.VALUE(result, index)
            }catch (e: HttpException){
                return ListResponse.ERROR(e.handleHttpException(), index)
            }catch (e: Exception){
                return ListResponse.ERROR(e, index)
            }
    }

    // The request pairs the renter profile id with the contacts to save.
    override suspend fun executeOnBackground(request: Any?): Any? {
        val pair = request as Pair<String, List<Result>>
        return parallelJobMap(pair.second, { index, item ->
            val profileId = pair.first
            when (item) {
                is Failure -> updateContactByModel(item, index)
                is Success -> updateContactById(index, profileId, item)
                // Result has no other subclasses in use.
                else -> error("unexpected result $item")
            }
        })
    }
}
