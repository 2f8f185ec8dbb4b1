/*
 * Supplies the function objects that the additional-occupants fragment hands to its adapter, its
 * navigation and its result observers. Each one reaches OccupantsViewModel through the fragment on
 * every call. Several of them share viewModel.pendingOccupants, a queue of occupants to delete:
 * the item handlers add UPDATE entries, OccupantsEventHandler takes them out again, and
 * OccupantsInitLambda drains the queue on save. Save runs the deletions first and sends occupant
 * updates only when the deletions did not partly fail. The two result observers stop progress,
 * then navigate or show an error dialog.
 */
package app.occupants

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import app.applicants.ApplicantsAdapter
import app.forms.FamilyMemberFormViewModel
import app.forms.Failure
import app.forms.FormCommand
import app.forms.Success
import util.removePhone as sanitizePhone
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.details.BrideVelName
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantsDeleteItem
import com.mobile.whitelabel.models.application.occupants.DependentProfileData
import com.mobile.whitelabel.models.application.occupants.UpdateAdditionalOccupantData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.presentation.main.application.sections.occupants.init.AdditionalOccupantsInitFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import moe.banana.jsonapi2.HasOne

/**
 * Turns a form into a deletion entry and queues it only when the form's command is UPDATE; ADD
 * forms leave the queue unchanged.
 */
class AddOccupantEventHandler(private val fragment: AdditionalOccupantsInitFragment):
    (FamilyMemberFormViewModel) -> Unit {

    /**
     * Resolved on every access rather than stored; the cast throws ClassCastException if the
     * fragment's view model is not an OccupantsViewModel.
     */
    val viewModel: OccupantsViewModel
        get() = fragment.requireViewModel() as OccupantsViewModel

    override fun invoke(formViewModel: FamilyMemberFormViewModel) {
        val pendingOccupants = viewModel.pendingOccupants

        // A missing memberId becomes 0, and the invitation id is reduced with getNumbersFromInput,
        // the same way OccupantsEventHandler reduces it when matching entries to remove.
        val deleteItem = AdditionalOccupantsDeleteItem(
            formViewModel.memberId ?: 0,
            formViewModel.invitation?.id.getNumbersFromInput(),
            formViewModel.formCommand
        )

        if (deleteItem.formCommand == FormCommand.UPDATE) {
            pendingOccupants.add(deleteItem)
        }
    }
}

/**
 * Queues an entry the adapter has already built, under the same UPDATE-only rule as
 * AddOccupantEventHandler.
 */
class PendingDeleteHandler(private val fragment: AdditionalOccupantsInitFragment):
    (AdditionalOccupantsDeleteItem) -> Unit {

    val viewModel: OccupantsViewModel
        get() = fragment.requireViewModel() as OccupantsViewModel

    override fun invoke(deleteItem: AdditionalOccupantsDeleteItem) {
        val pendingOccupants = viewModel.pendingOccupants

        // only occupants that already exist remotely have to be deleted later
        if (deleteItem.formCommand == FormCommand.UPDATE) {
            pendingOccupants.add(deleteItem)
        }
    }
}

/**
 * Each call builds a new adapter with new handler instances bound to the same fragment, so all of
 * them act on the view model's one pendingOccupants queue; requireContext throws if the fragment
 * is not attached.
 */
class OccupantsAdapterFactory(private val fragment: AdditionalOccupantsInitFragment): () -> ApplicantsAdapter {

    val viewModel: OccupantsViewModel
        get() = fragment.requireViewModel() as OccupantsViewModel

    override fun invoke(): ApplicantsAdapter {
        val context = fragment.requireContext()
        return ApplicantsAdapter(
            context,
            viewModel.dateUtil,
            AddOccupantEventHandler(fragment),
            OccupantsEventHandler(fragment),
            PendingDeleteHandler(fragment),
            viewModel.applicantsSetup,
            viewModel.landlordApplicants,
            fragment.adapterHelper
        )
    }
}

/**
 * Save action: it starts progress, runs all queued deletions in viewModelScope, and sends the
 * occupant updates only if the deletions did not partly fail; deleted occupants then leave the
 * queue and the application data.
 */
class OccupantsInitLambda(private val fragment: AdditionalOccupantsInitFragment): () -> Unit {

    val viewModel: OccupantsViewModel
        get() = fragment.requireViewModel() as OccupantsViewModel

    override fun invoke() {
        fragment.startProgress()
        // The set of forms is fixed here, but their field values are read later inside the
        // coroutine, after the deletion request returns.
        val occupantsToBeAdded = fragment.occupantsAdapter.items.filterIsInstance<FamilyMemberFormViewModel>()

        val applicationDetails = viewModel.applicationDataViewModel.application ?: ApplicationDetails()
        val pendingOccupants = viewModel.pendingOccupants

        viewModel.viewModelScope.launch {
            //delete occupants
            var errorOccurred = false
            val occupantDeleteData = viewModel.deleteAdditionalOccupantsUseCase.executeDirectly(pendingOccupants)
            // Without a result list the save stops: the exception, if there is one, goes to
            // updateResult, no update is sent and the queue stays as it was.
            val deletionResults = occupantDeleteData.getOrNull() as List<*>? ?: run {
                occupantDeleteData.exceptionOrNull()?.let { e ->
                    viewModel.updateResult.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(e))
                }
                return@launch
            }

            //handle result
            val occupantsDeletionResults = deletionResults
                .filterIsInstance<ListResponse.VALUE<*>>()
                .map { (it.item as Number).toInt() }

            // Both parts of the test are needed: 3 queued, 2 VALUE entries and no ERROR entry
            // still goes on to the updates.
            val successfullyDeletedOccupantIds = occupantsDeletionResults.size
            // Counts are compared and an ERROR entry must exist. For example, 3 queued and 2 deleted
            // with an error skips every update and reports the first ERROR entry.
            if (successfullyDeletedOccupantIds != pendingOccupants.size && deletionResults.any { r -> r is ListResponse.ERROR<*> }) {
                //not every pending occupant was deleted
                errorOccurred = true
                val errors = deletionResults
                    .filterIsInstance<ListResponse.ERROR<*>>()
                // errors has at least one entry here because the condition required one; only the
                // first entry is shown.
                viewModel.updateResult.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(errors.get(0).e))
            }

            // When this is skipped, no form is sent at all, including ADD forms that have nothing
            // to do with the failed deletions.
            if (!errorOccurred) {
                val updateOccupantData = occupantsToBeAdded.map {
                    val occupantId = it.relationLiveData
                    val occupantData = BrideVelName(firstName = it.firstNameLiveData.value, lastName = it.lastNameLiveData.value)

                    val email = it.emailLiveData.value

                    val birthday = it.dob.value
                    val phone = it.phoneNumberLiveData.value
                    // A null phone stays null; any other value passes through util.removePhone,
                    // imported here as sanitizePhone, and feeds both BrideVel and the edit-mode
                    // profile.
                    val sanitisedPhone = phone?.sanitizePhone()

                    val brideVel = BrideVel(
                        email = email,
                        phone = sanitisedPhone,
                        birthday = birthday,
                        name = occupantData
                    )

                    val operation = it.formCommand

                    // CREATE sends the profile as dependentProfileData linked to the current
                    // application. Edit mode also sends relationship, phone and birthday and sets
                    // isDependent false. UPDATE sends only the relationship and the dependent
                    // flag.
                    // On the details these are relation, root (the current application),
                    // newProfile and sendInvitation (true: the co-applicant is invited by email).
                    val applicationData = when (operation) {
                        FormCommand.ADD -> {
                            if (it.isEditMode) {
                                ApplicationDetails(
                                    relation = occupantId.value,
                                    root = HasOne(applicationDetails),
                                    newProfile = DependentProfileData(email, occupantData, sanitisedPhone, birthday),
                                    sendInvitation = false
                                )
                            } else {
                                ApplicationDetails(
                                    root = HasOne(applicationDetails),
                                    newProfile = DependentProfileData(email, occupantData),
                                    sendInvitation = true
                                )
                            }
                        }
                        FormCommand.UPDATE -> {
                            if (it.isEditMode) {
                                ApplicationDetails(
                                    relation = occupantId.value,
                                    sendInvitation = false
                                )
                            } else {
                                ApplicationDetails(
                                    sendInvitation = true
                                )
                            }
                        }
                    }

                    // A null applicantId or memberId becomes 0; a non-null memberId is also
                    // written into the details as text, so 42 gives id "42", while null leaves the
                    // id unset.
                    operation to UpdateAdditionalOccupantData(
                        it.applicantId ?: 0,
                        brideVel,
                        it.memberId ?: 0,
                        applicationData.also { details -> it.memberId?.let { id -> details.id = id.toString() } }
                    )
                }.map {
                    // This when, like the one above, has no else branch, so it compiles only while
                    // FormCommand has just these two cases; a new command needs a branch in both.
                    when (it.first) {
                        FormCommand.ADD -> {
                            // Success and Failure only mark ADD versus UPDATE here; no request has
                            // run yet.
                            Success(it.second)
                        }
                        FormCommand.UPDATE -> {
                            Failure(it.second)
                        }
                    }
                }

                // launch returns at once, so the queue cleanup below runs without waiting for the
                // updates.
                viewModel.viewModelScope.launch {
                    UpdateOccupantsCoroutine(viewModel, updateOccupantData, occupantsToBeAdded)()
                }
            }

            //Just remove the occupants from list
            occupantsDeletionResults.forEach {
                val occupant = pendingOccupants.find { deleteItem ->
                    deleteItem.id == it
                }
                if (occupant != null) pendingOccupants.remove(occupant)
                viewModel.applicationDataViewModel.removeApplicant(it.toString())
            }
            viewModel.applicationDataViewModel.removeApplicants(occupantsDeletionResults.map { it.toString() })
        }
    }
}

/**
 * Editable applications go on to the apply-now destination; all others return to the previous
 * screen.
 */
class OccupantsClickEventHandler(private val fragment: AdditionalOccupantsInitFragment): () -> Unit {
    val viewModel: OccupantsViewModel
        get() = fragment.requireViewModel() as OccupantsViewModel

    override fun invoke() {
        if (viewModel.isEditable) {
            fragment.findNavController().navigate(R.id.action_to_apply_now)
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}

class PopToStartHandler(private val fragment: AdditionalOccupantsInitFragment): () -> Unit {

    override fun invoke() {
        val navController = fragment.findNavController()
        // clears the back stack including the graph's start destination
        navController.popBackStack(fragment.findNavController().graph.findStartDestination().id, true)
    }
}

class NavigateUpHandler(private val fragment: AdditionalOccupantsInitFragment): () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}

class DeleteOccupantResultObserver(private val fragment: AdditionalOccupantsInitFragment): (Res<ApplicationDetails>) -> Unit {
    override fun invoke(result: Res<ApplicationDetails>) {
        // A result whose contentIfNotHandled is false is skipped and leaves progress running; a
        // SUCCESS only stops progress.
        if (!result.contentIfNotHandled) return
        fragment.stopProgress()
        if (result is Res.ERROR) {
            fragment.handleErrors(result.error, function = ShowErrorDialog(fragment))
        }
    }
}

class UpdatedOccupantsResultsObserver(private val fragment: AdditionalOccupantsInitFragment): (Res<EmptyResponse>) -> Unit {

    override fun invoke(occupantsUpdateResult: Res<EmptyResponse>) {
        if (!occupantsUpdateResult.contentIfNotHandled) return
        // Progress stops before the branch, so states other than SUCCESS and ERROR also end
        // progress, without navigating.
        fragment.stopProgress()
        when(occupantsUpdateResult){
            is Res.SUCCESS -> {
                // occupantsLimit is used as a destination id: when it is set, success navigates
                // there instead of going up.
                val occupantsLimitMax = (fragment.requireViewModel() as OccupantsViewModel).occupantsLimit
                if (occupantsLimitMax != null) {
                    fragment.findNavController().navigate(occupantsLimitMax)
                } else {
                    fragment.findNavController().navigateUp()
                }
            }

            is Res.ERROR -> {
                fragment.handleErrors(occupantsUpdateResult.error, function = ShowErrorDialog(fragment))
            }

            else -> {
            }
        }
    }
}

class ShowErrorDialog(private val fragment: AdditionalOccupantsInitFragment): (ErrorResponse) -> Unit {

    override fun invoke(error: ErrorResponse) {
        fragment.showDialog(error)
    }
}

class GoBack(private val fragment: AdditionalOccupantsInitFragment): (OnBackPressedCallback) -> Unit {

    /**
     * The callback argument is ignored; back always navigates up.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
