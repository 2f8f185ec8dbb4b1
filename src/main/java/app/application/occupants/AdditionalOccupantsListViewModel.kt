/*
 * Holds the occupants list state for its screen. It builds display rows from the shared
 * ApplicationSectionsViewModel and runs the unlink request, posting the outcome to resultLiveData.
 * completeLiveData is written by the screen's completion action. sectionId is looked up once, at
 * construction, as the destination to open after completion. On a successful unlink, the shared
 * view model is updated before the result is posted, so an observer that rebuilds rows from
 * getOccupants sees the removal.
 */
package app.application.occupants

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datetime.DateUtil
import app.dispatch.SwitchLambda
import app.home.sections.ModelComparator
import application.completion.ApplicationSectionsViewModel
import attachment.UpdateApplicationUseCase
import api.errors.ErrorMapper
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import kotlinx.coroutines.launch
import usecases.CreateCoApplicantUseCase
import usecases.GetCoApplicantUseCase

class AdditionalOccupantsListViewModel(
    val unlinkCoApplicantUseCase: CreateCoApplicantUseCase,
    val cancelCoApplicantInvitationUseCase: GetCoApplicantUseCase,
    val updateApplicationUseCase: UpdateApplicationUseCase,
    val apiErrorMapper: ErrorMapper,
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val dateUtil: DateUtil,
) : ViewModel() {

    val resultLiveData = MutableLiveData<Res<*>>()
    val completeLiveData = MutableLiveData<Res<EmptyResponse>>()
    /**
     * Looked up once, when the view model is created. It may be null, and then the completion
     * result pops back instead of navigating.
     */
    val sectionId = applicationDataViewModel.getSectionActionId(
        ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS
    )

    /** Occupant rows; the landlord's request, when present, comes first. */
    fun getOccupants(): List<AdditionalOccupantView> {
        // Missing applicants or a missing list give an empty list. Rows are sorted and mapped
        // before the landlord request is prepended, so the request row never takes part in
        // sorting. Each mapped element is cast to AdditionalOccupantView, which throws if the
        // mapper returns anything else.
        return (applicationDataViewModel.applicants?.dataList?.asSequence()
            ?.sortedWith(ModelComparator(15))
            ?.map(SwitchLambda(applicationDataViewModel, 28))
            ?.map { it as AdditionalOccupantView }
            ?.toMutableList()
            ?: mutableListOf())
            .let { list ->
                applicationDataViewModel.landlordRequests?.applicants?.let { additionalApplicantView ->
                    listOf<AdditionalOccupantView>(AdditionalOccupantView.LandlordRequest(additionalApplicantView)) + list
                } ?: list
            }
    }

    fun unlinkCoApplicant(id: Int) {
        // LiveData.value is set directly inside the coroutine, which relies on viewModelScope
        // running on the main thread. The request is cancelled if the view model is cleared first.
        viewModelScope.launch {
            unlinkCoApplicantUseCase.execute(id)
                .onSuccess {
                    // The Int id is passed as a String to both removal calls on the shared view
                    // model.
                    applicationDataViewModel.removeApplicant(id.toString())
                    applicationDataViewModel.removeApplicants(listOf(id.toString()))

                    resultLiveData.value = Res.SUCCESS<Any?>(it)
                }.onFailure {
                    // Failures are converted to an ErrorResponse, so the screen's result handler
                    // always receives the same error type.
                    resultLiveData.value = Res.ERROR<Any>(
                        apiErrorMapper.toErrorResponse(it)
                    )
                }
        }
    }
}
