/*
 * Holds the state and use cases shared by the income coroutines, which receive this view model and
 * drive its LiveData and channel directly. Configuration comes from the held application's income
 * customization and is read once at construction. Outcomes reach the screen through incomesState,
 * sectionComplete and deleteResult. Per-form results travel over actionChannel, which is collected
 * as actionFlow and closed when the view model is cleared.
 */
package app.incomes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.customization.income.IncomeSetup
import app.forms.EmploymentForm
import app.datetime.DateUtil
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import api.errors.ErrorMapper
import attachment.UpdateApplicationUseCase
import app.income.usecase.IncomeListUseCase
import app.income.usecase.IncomeUpdateUseCase
import application.completion.ApplicationSectionsViewModel

class IncomesViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val dateUtil: DateUtil,
    val apiErrorMapper: ErrorMapper,
    val updateIncomeUseCase: IncomeUpdateUseCase,
    val deleteIncomeUseCase: IncomeListUseCase,
    val updateApplicationUseCase: UpdateApplicationUseCase
) : ViewModel() {
    val incomeSetup: IncomeSetup? = applicationDataViewModel.application?.customization?.incomes?.fields
    /**
     * When the customization sets a minimum, it is raised to at least 1 (0 or negative becomes 1);
     * when no minimum is set, it is 0, so a missing setting never requires an income.
     */
    val minimumRecords =
        applicationDataViewModel.application?.customization?.incomes?.minimumRecords?.coerceAtLeast(1) ?: 0

    val incomesSectionProgress: Int? =
        applicationDataViewModel.getSectionActionId(ApplicationCompleteSectionTypes.INCOMES)

    val isEditMode: Boolean = applicationDataViewModel.isEditable

    /**
     * Builds new forms from the cached history on every call, and an absent history gives an empty
     * list.
     */
    fun toIncomeForms(): List<EmploymentForm> {
        return applicationDataViewModel.incomeHistory?.dataList?.map {
            it.toIncomeForm()
        } ?: emptyList()
    }

    // Only relevant while fewer incomes than required have been entered
    val incomeHistory =
        if (toIncomeForms().size < minimumRecords)
            /**
             * For example, with a minimum of 2 and one cached income, the requested history is
             * kept; with a minimum of 0, the size is never below it, so the value is null.
             */
            applicationDataViewModel.landlordRequests?.incomeHistory
        else null

    /**
     * This is the queue of ids to delete; DeleteIncomesCoroutine removes each id once its delete
     * succeeds.
     */
    val incomeIdsToDelete = ArrayList<Int>()

    /**
     * The screen's load state: a success with no payload when no application is held, on which
     * the screen leaves. incomes is the same LiveData under the name the screen observes.
     */
    val incomesState: MutableLiveData<Res<*>> = MutableLiveData()
    val incomes: LiveData<Res<*>> get() = incomesState

    val sectionComplete: MutableLiveData<Res<Any?>?> = MutableLiveData()
    val deleteResult: MutableLiveData<Res<Any?>?> = MutableLiveData()
    /**
     * This is a rendezvous channel and the coroutines use trySend, so a result sent while no
     * collector is waiting is dropped instead of suspending.
     */
    val actionChannel = Channel<List<Pair<Int, Res<EmploymentForm>>>>()
    val actionFlow = actionChannel.receiveAsFlow()

    private val mutableUpdateResult: MutableLiveData<Res<Any?>?> = MutableLiveData()
    val updateResult: LiveData<Res<Any?>?> = mutableUpdateResult

    override fun onCleared() {
        super.onCleared()
        // Closing the channel ends actionFlow for any collector still attached.
        actionChannel.close()
    }
}
