/*
 * Creates an occupant record for each ApplicationDetails in the list, run through parallelJobMap.
 * Each created record is paired with a BrideVel built from the item's newProfile fields. Every
 * item's outcome becomes ListResponse.VALUE or ListResponse.ERROR, tagged with the id that
 * parallelJobMap supplies, so a failing item yields an ERROR entry rather than throwing out of the
 * lambda.
 */
package app.bridevel

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.BrideVel
import retrofit2.HttpException

class ApplicationDetailsUseCase(
  private val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<Any?, Any?>() {

  /**
   * The unchecked cast sits outside the try, so input that is not a List fails before any item
   * runs.
   */
  override suspend fun executeOnBackground(parameters: Any?) =
      parallelJobMap(parameters as List<ApplicationDetails>, { id, item: ApplicationDetails ->
    try {
      val newProfile = item.newProfile
      val brideVel: BrideVel = BrideVel(
          email = newProfile?.email,
          name = newProfile?.name,
          birthday = newProfile?.birthday,
          phone = newProfile?.phone
      )
      val applicationDetails = applicationsRepository.applicationService.createOccupant(item)
      applicationDetails.relation = item.relation
      // The BrideVel gets the server's profile id only when the returned profile map has an entry
      // for the returned document key. Otherwise its id stays as it was when the BrideVel was
      // built.
      applicationDetails.profile?.get(applicationDetails.document)?.let { profile ->
        brideVel.id = profile.id
      }
      ListResponse.VALUE(Pair(applicationDetails, brideVel), id)
    } catch (error: HttpException) {
      // HttpException is caught first so it goes through handleHttpException. Placed after the
      // Exception catch, it would be passed on raw.
      ListResponse.ERROR(error.handleHttpException(), id)
    } catch (error: Exception) {
      ListResponse.ERROR(error, id)
    }
  })
}
