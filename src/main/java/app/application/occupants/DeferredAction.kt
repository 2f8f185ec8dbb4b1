/*
 * Deferred action that, for kind 0, runs a co-applicant request from the occupants list screen. It
 * starts progress, calls cancelCoApplicantInvitationUseCase with secondValue and, on success,
 * removes firstValue from the shared applicant data before posting the result.
 */
package app.application.occupants

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment
import kotlinx.coroutines.launch

/** Actions on [target] that take two int values, selected by [id]. */
class DeferredAction(
    private val target: Any,
    private val firstValue: Int,
    private val secondValue: Int,
    private val id: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            // target must be the list fragment. Any other object throws ClassCastException before
            // progress starts.
            0 -> (target as AdditionalOccupantsListFragment).run {
                startProgress()

                val viewModel = requireViewModel()

                viewModel.viewModelScope.launch {
                    // The use case receives secondValue, while the removal below uses firstValue.
                    // Callers must pass the two values in that order, and the two may differ.
                    viewModel.cancelCoApplicantInvitationUseCase.execute(secondValue)
                        .onSuccess {
                            viewModel.applicationDataViewModel.removeApplicant(firstValue.toString())
                            viewModel.applicationDataViewModel.removeApplicants(listOf(firstValue.toString()))
                            viewModel.resultLiveData.value = Res.SUCCESS<Any?>(it)
                        }
                        .onFailure {
                            viewModel.resultLiveData.value = Res.ERROR<Any>(
                                viewModel.apiErrorMapper.toErrorResponse(it)
                            )
                        }
                }
                // Returns Unit at once. The outcome reaches resultLiveData later, when the
                // launched request finishes.
                Unit
            }

            // Kind 1 (the home search's favorite toggle) and the other kinds (an okhttp
            // Http2Connection write) are kept verbatim in DeferredActionPending.kt.
            else -> throw IllegalArgumentException("Unknown id " + id)
        }
    }
}
