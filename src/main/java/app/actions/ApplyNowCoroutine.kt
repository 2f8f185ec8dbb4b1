/*
 * Runs the apply-now use case and stores either its data or a mapped error in applyNowResult.
 * Success also posts true to applyNowSucceeded.
 */
package app.actions

import details.DetailsViewModel
import com.mobile.whitelabel.models.Res

internal suspend fun DetailsViewModel.applyNow(listingId: Int) {
  val result = applyNowResult
  applyNowUseCase.execute(listingId)
      .onSuccess { data ->
        applicationEvents.applyNowSucceeded.postValue(true)
        result.value = Res.SUCCESS(data)
      }
      .onFailure { e -> result.value = Res.ERROR<Any?>(errorMapper.toErrorResponse(e)) }
}
