/*
 * Removes each listed additional occupant in parallel. Each item is sent to one of two endpoints,
 * depending on whether it carries an invitation id. Each result is wrapped as VALUE or ERROR under
 * the id that parallelJobMap provides.
 */
package app.bridevel

import app.priroro.PriroRoApiServiceHolder
import app.dependents.ApplicationApiHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantsDeleteItem
import retrofit2.HttpException

class DeleteAdditionalOccupantsUseCase(
  private val dependentRepository: ApplicationApiHolder,
  private val coApplicantRepository: PriroRoApiServiceHolder
) : BaseUseCase<Any?, Any?>() {

  override suspend fun executeOnBackground(parameters: Any?) =
      parallelJobMap(parameters as List<AdditionalOccupantsDeleteItem>, { id, item: AdditionalOccupantsDeleteItem ->
    try {
      // Any non-zero invitationId cancels that invitation. Zero means the occupant is deleted by
      // item.id instead.
      if (item.invitationId != 0) {
        coApplicantRepository.priroRoApiService.cancelInvitation(item.invitationId)
      } else {
        dependentRepository.applicationApiService.deleteOccupant(item.id)
      }
      // The value is item.id on both paths, including when an invitation was cancelled.
      ListResponse.VALUE(item.id, id)
    } catch (error: HttpException) {
      ListResponse.ERROR(error.handleHttpException(), id)
    } catch (error: Exception) {
      ListResponse.ERROR(error, id)
    }
  })
}
