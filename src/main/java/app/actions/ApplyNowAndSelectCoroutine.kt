/*
 * Runs the remove-co-applicant use case for a listing and puts its outcome in applyNowResult. On
 * success it also raises the apply-now flag and selects the given listing.
 */
package app.actions

import details.DetailsViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.apply.ApplyNowResponse
import com.mobile.whitelabel.models.details.DetailsListing
import kotlinx.coroutines.flow.update

internal suspend fun DetailsViewModel.applyNowAndSelect(listingId: Int, listing: DetailsListing) {
  val result = applyNowResult
  removeCoApplicantUseCase.execute(listingId)
      .onSuccess { data ->
        result.value = Res.SUCCESS(ApplyNowResponse((data as ApplyNowResponse).applicationId))
        applicationState.applyNowFlag.update { true }
        selectedListingState.value = listing
      }
      .onFailure { e -> result.value = Res.ERROR<Any?>(errorMapper.toErrorResponse(e)) }
}
