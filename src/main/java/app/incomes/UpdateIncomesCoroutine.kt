/*
 * Sends all income requests for the application's rental profile in one call and turns each
 * per-item response into a Res paired with its index. When every form comes back saved, the stored
 * incomes are replaced, the requested income history is cleared, the application data is refreshed
 * and CompleteIncomesSectionCoroutine is started with those results. Otherwise, the per-form
 * results are sent through actionChannel. A failure of the whole call is posted to deleteResult.
 */
package app.incomes

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.Income
import app.forms.EmploymentForm
import app.forms.Result as IncomeRequest
import kotlinx.coroutines.launch

class UpdateIncomesCoroutine(
    private val viewModel: IncomesViewModel,
    private val incomeRequests: List<IncomeRequest>,
    private val incomeForms: ArrayList<EmploymentForm>
) {

    suspend operator fun invoke() {
        with(viewModel) {
            with(applicationDataViewModel) {
                updateIncomeUseCase.executeDirectly(
                    Pair(
                        application?.getRentalProfile()?.id,
                        incomeRequests
                    )
                ).onSuccess { responses ->
                    val crafted = responses.map {
                        // ERROR entries become Res.ERROR, and VALUE entries become Res.SUCCESS
                        // holding a form rebuilt from the returned income; each keeps its response
                        // index so it stays paired with its request position.
                        when (it) {
                            is ListResponse.ERROR -> it.index to Res.ERROR<EmploymentForm>(
                                viewModel.apiErrorMapper.toErrorResponse(
                                    it.e
                                )
                            )
                            is ListResponse.VALUE -> {
                                val incomeForm = it.item.toIncomeForm()
                                it.index to Res.SUCCESS(incomeForm)
                            }
                        }
                    }

                    val formSubmits = responses.filterIsInstance<ListResponse.VALUE<*>>()
                    // Success is judged by count: for example, 3 forms with 3 VALUE entries count
                    // as all saved, while 2 of 3 sends the mixed results back.
                    if (formSubmits.size == incomeForms.size) {
                        // Store the saved incomes in their original order
                        application?.setIncomes(formSubmits
                            .sortedBy { it.index }
                            .map { it.item as Income })
                        landlordRequests?.incomeHistory = null
                        applicationDataViewModel.markUpdatedIfInfoRequested()
                        applicationDataViewModel.refreshApplicationData()
                        // Completion runs in a new coroutine on the view model scope, so this call
                        // returns before the section is marked complete.
                        viewModel.viewModelScope.launch {
                            CompleteIncomesSectionCoroutine(viewModel, crafted).invoke()
                        }
                    } else {
                        viewModel.actionChannel.trySend(crafted)
                    }
                }.onFailure { e ->
                    deleteResult.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(e))
                }
            }
        }
    }
}
