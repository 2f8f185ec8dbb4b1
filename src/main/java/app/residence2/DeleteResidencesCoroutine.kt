/*
 * Deletes the residences whose ids are queued in the view model's residenceForms. When every
 * deletion is confirmed, it saves the current forms by launching SaveResidenceFormsCoroutine.
 * Confirmed ids are removed from the queue and from the cached application residences, so after a
 * partial failure only the unconfirmed ids remain queued for the next attempt. Errors go to
 * deleteStatus.
 */
package app.residence2

import androidx.lifecycle.viewModelScope
import app.forms.Success as ResidenceCreateRequest
import app.forms.ResidenceForm
import app.forms.Result as ResidenceRequest
import app.forms.Failure as ResidenceUpdateRequest
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteResidencesCoroutine(val viewModel: ResidencesViewModel, val dataList: ArrayList<ResidenceForm>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val ids = this.viewModel.residenceForms
        val result = this.viewModel.deleteResidencesUseCase.execute(ids)
        result.onSuccess { responses ->
            val indices = responses.filterIsInstance<ListResponse.VALUE<*>>().map { (it.item as Number).toInt() }
            // The save runs only when every queued deletion succeeded. For example, 3 ids with 3
            // values saves, while 3 ids with 2 values reports the first error instead.
            if (indices.size == ids.size) {
                val requests = this.dataList.map {
                    // Command ordinal 0 creates a new residence, ordinal 1 updates an existing one
                    val request: ResidenceRequest = when (it.formCommand.ordinal) {
                        0 -> ResidenceCreateRequest(it.toResidence())
                        1 -> ResidenceUpdateRequest(it.toResidence())
                        else -> throw NoWhenBranchMatchedException()
                    }
                    request
                }
                this.viewModel.viewModelScope.launch(block = SaveResidenceFormsCoroutine(this.viewModel, requests, this.dataList))
            }
            else {
                val errors = responses.filterIsInstance<ListResponse.ERROR<*>>()
                this.viewModel.deleteStatus.value = Res.ERROR<Any>(this.viewModel.apiErrorMapper.toErrorResponse(errors[0].e))
            }
            // This runs on both branches, so the queue keeps only the ids that were not confirmed
            // as deleted.
            indices.forEach(ids::remove)
            val residences = this.viewModel.applicationDataViewModel.residences
            if (residences != null) {
                residences.dataList = residences.dataList?.filterNot { indices.contains(it.id.getNumbersFromInput()) }?.toMutableList() ?: ArrayList()
            }
        }.onFailure { e ->
            this.viewModel.deleteStatus.value = Res.ERROR<Any>(this.viewModel.apiErrorMapper.toErrorResponse(e))
        }
    }
}
