/*
 * Runs the occupants list screen's actions against [fragment], picked by [id]. Id 0 builds the
 * list adapter from three row delegates. Id 1 records the additional-occupants section as
 * completed and reports the outcome through the view model's completeLiveData. Id 2 resets
 * navigation to the current graph, and any other id pops the back stack.
 */
package app.application.occupants

import androidx.lifecycle.viewModelScope
import app.adapters.AdapterDelegate
import app.callbacks.BindingFactory
import app.config.OccupantAdapter
import app.config.OccupantTypeMatcher
import app.config.OccupantViewInflater
import app.delegates.BindLambda
import app.navigation.fragment.findNavController
import app.navigation.ui.resetToGraph
import app.sydetix.search.SearchCallbackDispatcher
import app.ui.functions.CallbackDispatcher
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment
import kotlinx.coroutines.launch

/** Argument-less actions of the occupants list screen, selected by [id]. */
class OccupantsListCallbackPending(
    private val fragment: AdditionalOccupantsListFragment,
    private val id: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (id) {
            // OccupantTypeMatcher(3, n) with n 2, 0 and 1 tells the dependent, landlord-request
            // and co-applicant rows apart. The co-applicant delegate's Boolean is true only when
            // the application is editable and has no root id. It is computed once, when the
            // adapter is built.
            0 -> OccupantAdapter(
                AdapterDelegate(
                    BindingFactory(18),
                    OccupantTypeMatcher(3, 2),
                    BindLambda(13),
                    OccupantViewInflater.DEPENDENT
                ),
                AdapterDelegate(
                    BindingFactory(16),
                    OccupantTypeMatcher(3, 0),
                    SearchCallbackDispatcher(
                        27,
                        CallbackDispatcher(fragment, 28),
                        OccupantsListHandler(fragment, 0)
                    ),
                    OccupantViewInflater.LANDLORD_REQUEST
                ),
                AdapterDelegate(
                    BindingFactory(17),
                    OccupantTypeMatcher(3, 1),
                    com.stripe.android.link.ui.inline.g_2(
                        OccupantsListHandler(fragment, 2),
                        fragment.requireViewModel().applicationDataViewModel.let { it.isEditable && !it.hasRootId() },
                        OccupantsListHandler(fragment, 1),
                        5
                    ),
                    OccupantViewInflater.CO_APPLICANT
                )
            )

            1 -> {
                val viewModel = fragment.requireViewModel()
                // The work runs in the view model's scope, and startProgress is called once launch
                // returns. The outcome reaches the screen only as a SUCCESS or ERROR value on
                // completeLiveData.
                viewModel.viewModelScope.launch {
                    val application = viewModel.applicationDataViewModel
                    val isSectionCompleted =
                        application.isSectionCompleted(ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS)

                    // A section already completed skips the server call and reports success at
                    // once.
                    if (isSectionCompleted) {
                        viewModel.completeLiveData.value = Res.SUCCESS(
                            EmptyResponse()
                        )
                    } else {
                        viewModel.updateApplicationUseCase.execute(
                            ApplicationDetails()
                                .apply {
                                    // This is reached only when the section is not yet completed.
                                    // The request carries the current completed sections plus
                                    // ADDITIONAL_OCCUPANTS's value, so two completed sections
                                    // become three, and the application's id, which is null when
                                    // no application is loaded.
                                    this.completedSections = application.completedSections +
                                            ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS.value
                                    id = application.application?.id
                                })
                            .onSuccess {
                                // Local state follows the sections the server returned in its
                                // response, not the list that was sent.
                                application.markSectionsCompleted(
                                    it.completedSections,
                                    ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS
                                )
                                viewModel.completeLiveData.value = Res.SUCCESS(
                                    EmptyResponse()
                                )
                            }
                            .onFailure {
                                // A failure is mapped through apiErrorMapper and posted as an
                                // error, so each path ends in exactly one value on
                                // completeLiveData.
                                viewModel.completeLiveData.value = Res.ERROR(
                                    viewModel.apiErrorMapper.toErrorResponse(it)
                                )
                            }
                    }
                }
                fragment.startProgress()
            }

            2 -> {
                val navController = fragment.findNavController()
                resetToGraph(fragment.findNavController().graph, navController, true)
                Unit
            }

            else -> {
                fragment.findNavController().popBackStack()
                Unit
            }
        }
    }
}
