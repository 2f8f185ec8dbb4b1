/*
 * Saves edits to additional occupants in parallel and returns each one's ApplicationDetails
 * wrapped in ListResponse. executeOnBackground sends each item to one of two routines, depending
 * on whether its details already carry an id. Both routines call updateOccupant and then attach
 * the item's BrideVel through setProfile. updateBrideVel returns the details the server sent back,
 * while updateAdditionalOccupant returns the local details object.
 */
package app.bridevel

import app.applications2.ApplicationServiceHolder
import app.dependents.ApplicationApiHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.occupants.UpdateAdditionalOccupantData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException

class UpdateAdditionalOccupantUseCase(
  private val dependentRepository: ApplicationApiHolder,
  private val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<Any?, Any?>() {

  /**
   * Mutates item.brideVel in place, so the caller's object ends up with the final id.
   */
  suspend fun updateBrideVel(item: UpdateAdditionalOccupantData, id: Int): ListResponse<ApplicationDetails> {
    return try {
      val brideVel = item.applicationDetails
      // apply changes item.brideVel itself, setting its id to brideVelId as a string.
      val formProfile = item.brideVel.apply {
        this.id = item.brideVelId.toString()
      }
      val applicationDetails = applicationsRepository.applicationService.updateOccupant(item.applicationId, brideVel)
      // The server's profile id, when found under the returned document key, replaces the
      // brideVelId set above.
      applicationDetails.profile?.get(applicationDetails.document)?.let { profile ->
        formProfile.id = profile.id
      }
      // Attaches the form profile to the server's response, not to item.applicationDetails.
      applicationDetails.setProfile(formProfile, null)
      ListResponse.VALUE(applicationDetails, id)
    } catch (error: HttpException) {
      ListResponse.ERROR(error.handleHttpException(), id)
    } catch (error: Exception) {
      ListResponse.ERROR(error, id)
    }
  }

  suspend fun updateAdditionalOccupant(item: UpdateAdditionalOccupantData, id: Int): ListResponse<ApplicationDetails> {
    return try {
      // The profile and the details are saved in parallel; the awaited profile is attached afterwards.
      coroutineScope {
        val applicationDetails = item.applicationDetails
        // This deferred only reads the field and makes no call.
        val getBrideVelDeferred = async { item.brideVel }
        val saveDetailsDeferred = async { applicationsRepository.applicationService.updateOccupant(item.applicationId, applicationDetails) }

        val brideVel = getBrideVelDeferred.await()
        // The response is discarded, but awaiting it rethrows any failure from updateOccupant,
        // which the catches below turn into ERROR.
        saveDetailsDeferred.await()
        applicationDetails.setProfile(brideVel, null)
        // Returns the locally held details, not the server response.
        ListResponse.VALUE(applicationDetails, id)
      }
    } catch (error: HttpException) {
      ListResponse.ERROR(error.handleHttpException(), id)
    } catch (error: Exception) {
      ListResponse.ERROR(error, id)
    }
  }

  override suspend fun executeOnBackground(parameters: Any?) =
      parallelJobMap(parameters as List<UpdateAdditionalOccupantData>, { id, item: UpdateAdditionalOccupantData ->
    if (item.applicationDetails.id != null) {
      updateBrideVel(item, id)
    } else {
      updateAdditionalOccupant(item, id)
    }
  })
}
