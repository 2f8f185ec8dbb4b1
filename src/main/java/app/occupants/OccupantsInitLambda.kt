package app.occupants

import app.forms.FamilyMemberFormViewModel
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.presentation.main.application.sections.occupants.init.AdditionalOccupantsInitFragment

/**
 * Removes the matching queued deletion when an occupant form is withdrawn, so that occupant is no
 * longer deleted on save.
 */
class OccupantsEventHandler(private val fragment: AdditionalOccupantsInitFragment): (FamilyMemberFormViewModel) -> Unit {

    val viewModel: OccupantsViewModel
        get() = fragment.requireViewModel() as OccupantsViewModel

    override fun invoke(formViewModel: FamilyMemberFormViewModel) {
        val pendingOccupants = viewModel.pendingOccupants

        // Invited occupants match on invitationId, others on id. Only the first match is removed.
        if (formViewModel.invitation != null) {
            val deleteItem =
                pendingOccupants.find { it.invitationId == formViewModel.invitation?.id.getNumbersFromInput() }
            if (deleteItem != null) {
                pendingOccupants.remove(deleteItem)
            }
        } else {
            val occupantId = formViewModel.memberId
            val deleteItem = pendingOccupants.find { it.id == occupantId }
            if (deleteItem != null) {
                pendingOccupants.remove(deleteItem)
            }
        }
    }

    /** The occupant screen's events; AdditionalOccupantsInitFragment runs the handler of each. */
    sealed interface Event

    /** Back, from the system or the bottom bar: the screen returns. */
    object OnBackAction : Event

    /** The toolbar's cancel: back to the start of the application graph. */
    object OnCancel : Event

    /** Save: the queued deletions, then the occupant updates. */
    object OnSaveAction : Event

    /** updateResult changed: progress ends and an error is shown. */
    object OnUpdateResult : Event

    /** occupantsLiveData changed: the section's completion moves on or shows its error. */
    object OnLoadData : Event
}
