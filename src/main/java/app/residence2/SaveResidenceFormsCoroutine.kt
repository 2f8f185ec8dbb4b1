/*
 * Sends all residence requests in one call keyed by the rental profile id, then turns the per-item
 * responses into (index, Res) pairs. If every form saved, the returned residences replace the
 * application's list and the section-completion step runs. Otherwise the pairs go to
 * residenceResults so each form can show its own outcome.
 */
package app.residence2

import androidx.lifecycle.viewModelScope
import app.forms.ResidenceForm
import app.forms.Result as ResidenceRequest
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.Residence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveResidenceFormsCoroutine(val viewModel: ResidencesViewModel, val residenceForms: List<ResidenceRequest>, val forms: ArrayList<ResidenceForm>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val applicationDataViewModel = this.viewModel.applicationDataViewModel
        val updateResidenceUseCase = this.viewModel.updateResidenceUseCase
        // The profile id is null when there is no application or rental profile.
        val result = updateResidenceUseCase.executeDirectly(Pair(applicationDataViewModel.application?.getRentalProfile()?.id, this.residenceForms))
        result.onSuccess { responses ->
            val formResults = responses.map {
                when (it) {
                    is ListResponse.VALUE<*> -> Pair(it.index, Res.SUCCESS<ResidenceForm>((it.item as Residence).toResidenceForm()))
                    is ListResponse.ERROR -> Pair(it.index, Res.ERROR<ResidenceForm>(this.viewModel.apiErrorMapper.toErrorResponse(it.e)))
                }
            }
            val saved = responses.filterIsInstance<ListResponse.VALUE<*>>()
            if (saved.size == this.forms.size) {
                // Sorting by index keeps the residences in request order, whatever order the
                // responses come in.
                applicationDataViewModel.application?.setResidences(saved.sortedBy { it.index }.map { it.item as Residence })
                this.viewModel.viewModelScope.launch(block = CompleteResidencesSectionCoroutine(this.viewModel, formResults))
            }
            else {
                this.viewModel.residenceResults.trySend(formResults)
            }
        }.onFailure { e ->
            val error = this.viewModel.apiErrorMapper.toErrorResponse(e)
            // When the whole call fails, every request gets the same error. For example, 3
            // requests yield indices 0, 1 and 2, each paired with it.
            this.viewModel.residenceResults.trySend(this.residenceForms.indices.map { Pair(it, Res.ERROR<ResidenceForm>(error)) })
        }
    }
}
