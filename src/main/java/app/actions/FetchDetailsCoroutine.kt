/*
 * Loads listing details into detailsResult, or stores a mapped error when loading fails.
 */
package app.actions

import details.DetailsViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.launch

internal suspend fun DetailsViewModel.fetchDetails(listingId: Int) {
  val result = detailsResult
  detailsUseCase.execute(listingId)
      .onSuccess { res -> result.value = Res.SUCCESS(res) }
      .onFailure { e ->
        viewModelScope.launch { eventsUseCase.execute(listingId) }
        result.value = Res.ERROR<Any?>(errorMapper.toErrorResponse(e))
      }
}
