/*
 * Carries out one user action on the add occupants screen, chosen by actionType. 0 closes the
 * whole navigation graph, and 1 to 3 switch which occupant type check box is checked. Any other
 * value marks the additional occupants section complete with zero records. The fragment's
 * defaultCheckBox holds the box that is checked now and is read and replaced across actions 1 to
 * 3. The zero-record outcome is posted on the view model's zeroRecordsResult, not handled here.
 */
package app.occupants2

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.AddOccupantScreens
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.ZeroCompletionRequest
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.AddOccupantsFragment
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

/**
 * It is used as a function with no arguments, and each instance runs the single action its
 * actionType selects.
 */
class AddOccupantsAction(
    private val fragment: AddOccupantsFragment,
    private val actionType: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                val navController = fragment.findNavController()
                // Popping inclusively to the graph's own id removes every destination of this
                // graph from the back stack.
                navController.popBackStack(fragment.findNavController().graph.id, true)
            }
            // 1-3: only one occupant type check box stays checked at a time
            1 -> fragment.requireBinding().coApplicantCheckBox.let { checkBox ->
                if (fragment.defaultCheckBox != checkBox) {
                    // Clicking the box that is already checked changes nothing. Otherwise the old
                    // box is unchecked before the new one is checked and stored, so at most one
                    // stays checked. The pager then moves to the co-applicant page.
                    fragment.defaultCheckBox?.setChecked(false, true)
                    checkBox.setChecked(true, true)
                    fragment.defaultCheckBox = checkBox
                    fragment.requireBinding().optionsHolder.setCurrentItem(
                        AddOccupantScreens.ADD_CO_APPLICANT_SCREEN.id,
                        true
                    )
                    fragment.toggleCoApplicantHolder(false)
                }
            }
            2 -> fragment.requireBinding().dependentCheckBox.let { checkBox ->
                if (fragment.defaultCheckBox != checkBox) {
                    // The same swap as the co-applicant case, but the pager moves to the dependent
                    // page.
                    fragment.defaultCheckBox?.setChecked(false, true)
                    checkBox.setChecked(true, true)
                    fragment.defaultCheckBox = checkBox
                    fragment.requireBinding().optionsHolder.setCurrentItem(
                        AddOccupantScreens.ADD_DEPENDENT_SCREEN.id,
                        true
                    )
                    fragment.toggleCoApplicantHolder(false)
                }
            }
            3 -> fragment.requireBinding().noOccupantsCheckBox.let { checkBox ->
                if (fragment.defaultCheckBox != checkBox) {
                    fragment.defaultCheckBox?.setChecked(false, true)
                    checkBox.setChecked(true, true)
                    fragment.defaultCheckBox = checkBox
                    // Unlike cases 1 and 2, no page change happens and toggleCoApplicantHolder
                    // gets true.
                    fragment.toggleCoApplicantHolder(true)
                }
            }
            else -> {
                // Marks the additional occupants section as complete with no records
                fragment.startProgress()
                with(fragment.requireViewModel()) {
                    viewModelScope.launch {
                        // The landlord request id is sent, or an empty string when it is absent,
                        // together with a request listing only the additional occupants section.
                        updateZeroRecordsSectionUseCase.execute(
                            Pair(
                                applicationData.landlordRequests?.id ?: "",
                                ZeroCompletionRequest(
                                    arrayListOf(
                                        ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS.value,
                                    )
                                )
                            )
                        ).also { result ->
                            result.onSuccess {
                                // The local applicants are cleared and the data refreshed before
                                // the result is posted, so anyone observing zeroRecordsResult sees
                                // the updated application data.
                                applicationData.landlordRequests?.applicants = null
                                applicationData.removeApplicants()
                                applicationData.refreshApplicationData()
                                zeroRecordsResult.value = Res.SUCCESS(it)
                            }.onFailure {
                                // The throwable is mapped to an ErrorResponse before it is posted.
                                zeroRecordsResult.value =
                                    Res.ERROR<Any>(apiErrorMapper.toErrorResponse(it))
                            }
                        }
                    }
                }
            }
        }
    }
}
