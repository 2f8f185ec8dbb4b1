/*
 * Deletes the incomes whose ids are queued in the view model, then resubmits the edited forms
 * through UpdateIncomesCoroutine once every queued delete has succeeded. The use case result holds
 * VALUE entries, each carrying a deleted id read as an Int, and ERROR entries, each carrying a
 * failure. Ids that were deleted are dropped from the queue and from the cached income history in
 * both branches, so a later attempt resends only the ids still pending. A failure of the whole
 * call, or the first per-id error, is posted to deleteResult.
 */
package app.incomes

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import app.forms.EmploymentForm
import app.forms.FormCommand
import app.forms.Failure
import app.forms.Success
import kotlinx.coroutines.launch

class DeleteIncomesCoroutine(
    private val viewModel: IncomesViewModel,
    private val incomeForms: ArrayList<EmploymentForm>
) {

    suspend operator fun invoke() {
        with(viewModel) {
            val incomeIdsToDelete = viewModel.incomeIdsToDelete
            deleteIncomeUseCase.execute(incomeIdsToDelete).onSuccess { result ->
                val deleted = result.filterIsInstance<ListResponse.VALUE<*>>()
                    .map { deletedResponse ->
                        val deletedResponseIndex: Int = deletedResponse.item as Int
                        deletedResponseIndex
                    }
                // Forms are resubmitted only when every queued id came back deleted; for example,
                // 3 queued ids with 2 VALUE entries take the error branch.
                if (deleted.size == incomeIdsToDelete.size) {
                    // Forms marked UPDATE are wrapped as Failure and ADD forms as Success, and the
                    // update coroutine receives these as its request list.
                    val editedForms = incomeForms.map { form ->
                        val income = form.toIncome()
                        when (form.formCommand) {
                            // This when handles both commands, so adding a FormCommand value
                            // stops this from compiling until it is mapped.
                            FormCommand.UPDATE -> Failure(income)
                            FormCommand.ADD -> Success(income)
                        }
                    }
                    viewModelScope.launch {
                        UpdateIncomesCoroutine(viewModel, editedForms, incomeForms).invoke()
                    }
                } else {
                    // When the counts differ, error[0] expects at least one ERROR entry to be
                    // present.
                    val error = result.filterIsInstance<ListResponse.ERROR<*>>()
                    deleteResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(error[0].e))
                }
                deleted.forEach { id -> incomeIdsToDelete.remove(id) }

                // Drop the deleted incomes from the cached employment data
                applicationDataViewModel.incomeHistory?.dataList =
                    applicationDataViewModel.incomeHistory?.dataList?.filter {
                        // Each cached id is reduced with getNumbersFromInput before it is compared
                        // with the deleted Int ids.
                        !deleted.contains(it.id.getNumbersFromInput())
                    }.let {
                        // If the incomeHistory is present but its dataList is null, the list
                        // becomes an empty ArrayList; if incomeHistory itself is null, nothing is
                        // assigned.
                        it?.toMutableList()
                    } ?: ArrayList()
            }.onFailure { e ->
                deleteResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(e))
            }
        }
    }
}
