package app.occupants

import app.forms.FamilyMemberFormViewModel
import com.mobile.whitelabel.models.Res

/**
 * Ends a save in which every occupant update succeeded: the saved forms, in request order, are
 * published through updateResult, then the ADDITIONAL_OCCUPANTS section is marked completed
 * (CompleteOccupantsSectionCoroutine reports that through occupantsLiveData).
 */
class FinishOccupantsUpdateJob(
    private val viewModel: OccupantsViewModel,
    private val occupantForms: List<Pair<Int, Res<*>>>
) {

    suspend fun run() {
        val forms = occupantForms
            .sortedBy { it.first }
            .mapNotNull { (it.second as? Res.SUCCESS<*>)?.data as? FamilyMemberFormViewModel }
        viewModel.updateResult.value = Res.SUCCESS(forms)
        CompleteOccupantsSectionCoroutine(viewModel, ArrayList(forms))()
    }
}
