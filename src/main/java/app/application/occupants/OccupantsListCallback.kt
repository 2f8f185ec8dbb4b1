/*
 * Builds the argument-less pieces of the occupants list screen, chosen by id. Kind 0 returns the
 * list adapter, kind 1 marks the occupants section complete, kind 2 resets navigation to the
 * graph's start, and any other kind pops one back-stack entry. The adapter routes row clicks into
 * OccupantsListHandler kinds 0 and 1 and formats birthdays through its kind 2, so both classes
 * work on the same fragment and view model. The completion outcome is posted to completeLiveData.
 */
package app.application.occupants

import androidx.lifecycle.viewModelScope
import android.view.View
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import app.config.OccupantDiffCallback
import app.text.formatPhone
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemCoApplicantBinding
import com.mobile.whitelabel.databinding.ItemDependentBinding
import com.mobile.whitelabel.databinding.LayoutRequestToEditBinding
import com.mobile.whitelabel.enums.CoApplicantActions
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import com.tenantcloud.tenant.R
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment
import kotlinx.coroutines.launch

/** Argument-less actions of the occupants list screen, selected by [id]. */
class OccupantsListCallback(
    private val fragment: AdditionalOccupantsListFragment,
    private val id: Int,
) : Function0<Any> {
    /**
     * Each call builds fresh objects; kind 0 in particular returns a new adapter every time.
     */
    override fun invoke(): Any {
        return when (id) {
            // Three row delegates, one per row type. The dependent edit flag is evaluated once per
            // view holder, so a later change to isEditable or the root id needs a new adapter.
            0 -> AsyncListDifferDelegationAdapter(
                OccupantDiffCallback(),
                // The landlord's request as a warning banner.
                adapterDelegateViewBinding<AdditionalOccupantView.LandlordRequest, AdditionalOccupantView, LayoutRequestToEditBinding>(
                    { inflater, parent -> LayoutRequestToEditBinding.inflate(inflater, parent, false) }
                ) {
                    // Only the banner's reason is bound, taken from the row's landlordRequest.
                    bind { binding.warningBanner.setReason(item.landlordRequest) }
                },
                // A co-applicant: name, e-mail, status; a linked one can be unlinked (kind 0 of
                // OccupantsListHandler asks first).
                adapterDelegateViewBinding<AdditionalOccupantView.CoApplicant, AdditionalOccupantView, ItemCoApplicantBinding>(
                    { inflater, parent -> ItemCoApplicantBinding.inflate(inflater, parent, false) }
                ) {
                    bind {
                        // The label is inserted into the type template, and the same label string
                        // is passed to toCustomFont with the semi-bold font.
                        val label = getString(R.string.co_applicant)
                        binding.typeValue.text = getString(R.string.type_description, label)
                            .toCustomFont(context, label, font = R.font.poppins_semi_bold)
                        // toDashType is called on every shown value, including nullable ones such
                        // as the status lookup below.
                        binding.fullNameValue.text = item.name.toDashType()
                        binding.emailValue.text = item.email.toDashType()
                        // A null status skips the string lookup and hands null to toDashType.
                        binding.statusValue.text = item.status?.let { getString(it.resId) }.toDashType()
                        // action is read once per bind. A reused view holder gets a new listener
                        // on its next bind, so clicks never see an older row's action.
                        val action = item.action
                        // Only an Unlink action shows the button; any other action, or null, hides
                        // it.
                        binding.actionButton.visibility = if (action is CoApplicantActions.Unlink) View.VISIBLE else View.GONE
                        binding.actionButton.setOnClickListener {
                            // Passes the Unlink's applicationId, the Int that kind 0 of the
                            // handler casts its value to.
                            if (action is CoApplicantActions.Unlink) OccupantsListHandler(fragment, 0)(action.applicationId)
                        }
                    }
                },
                // A dependent: every field with its label; edit is shown only while the
                // application can be edited and has no root.
                adapterDelegateViewBinding<AdditionalOccupantView.Dependent, AdditionalOccupantView, ItemDependentBinding>(
                    { inflater, parent -> ItemDependentBinding.inflate(inflater, parent, false) }
                ) {
                    // requireViewModel runs when the delegate creates a view holder, so the
                    // fragment's view model must be available by then.
                    val canEdit = fragment.requireViewModel().applicationDataViewModel.let { it.isEditable && !it.hasRootId() }
                    bind {
                        binding.fullName.text = item.getName().toDashType()
                        val label = getString(R.string.dependent)
                        binding.type.text = getString(R.string.type_description, label)
                            .toCustomFont(context, label, font = R.font.poppins_semi_bold)
                        val email = item.email.toDashType()
                        binding.email.text = getString(R.string.email_description, email)
                            .toCustomFont(context, email, font = R.font.poppins_semi_bold)
                        // formatPhone runs only on a non-null number.
                        val phoneNumber = item.phoneNumber?.formatPhone().toDashType()
                        binding.phone.text = getString(R.string.phone_number_description, phoneNumber)
                            .toCustomFont(context, phoneNumber, font = R.font.poppins_semi_bold)
                        // Handler kind 2 returns null for a null birthday. Its result is cast to
                        // String?, so it must be a String or null.
                        val birthday = (OccupantsListHandler(fragment, 2)(item.birthday) as String?).toDashType()
                        binding.dateOfBirth.text = getString(R.string.date_of_birth_description, birthday)
                            .toCustomFont(context, birthday, font = R.font.poppins_semi_bold)
                        val relation = item.relation.toDashType()
                        binding.relationship.text = getString(R.string.relationship_to_you_description, relation)
                            .toCustomFont(context, relation, font = R.font.poppins_semi_bold)
                        binding.editDependent.visibility = if (canEdit) View.VISIBLE else View.GONE
                        // Sends the row's own Dependent to handler kind 1, which navigates to the
                        // edit destination with it.
                        binding.editDependent.setOnClickListener { OccupantsListHandler(fragment, 1)(item) }
                    }
                },
            )

            1 -> {
                val viewModel = fragment.requireViewModel()
                viewModel.viewModelScope.launch {
                    val application = viewModel.applicationDataViewModel
                    // If the section is already completed, the network call is skipped and success
                    // is posted straight away.
                    val isSectionCompleted =
                        application.isSectionCompleted(ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS)

                    if (isSectionCompleted) {
                        viewModel.completeLiveData.value = Res.SUCCESS(
                            EmptyResponse()
                        )
                    } else {
                        viewModel.updateApplicationUseCase.execute(
                            ApplicationDetails()
                                .apply {
                                    // Sends the current completed list plus this section's value.
                                    // Doing this only when the section is not yet completed keeps
                                    // the value from being added twice.
                                    this.completedSections = (application.getCompletedSections() +
                                            ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS.value).toMutableList()
                                    // id is null when the shared view model has no application
                                    // loaded.
                                    id = application.application?.id
                                })
                            .onSuccess {
                                // Marks completion with the sections the server returned, not with
                                // the list that was sent.
                                application.markSectionsCompleted(
                                    it.completedSections,
                                    ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS
                                )
                                viewModel.completeLiveData.value = Res.SUCCESS(
                                    EmptyResponse()
                                )
                            }
                            .onFailure {
                                viewModel.completeLiveData.value = Res.ERROR(
                                    viewModel.apiErrorMapper.toErrorResponse(it)
                                )
                            }
                    }
                }
                // Progress starts after the coroutine is launched. Whatever startProgress returns
                // becomes this kind's result.
                fragment.startProgress()
            }

            2 -> {
                val navController = fragment.findNavController()
                // The graph and the controller come from the same fragment, so the reset applies
                // to this screen's own navigation: back to the start of the application graph.
                navController.popBackStack(navController.graph.findStartDestination().id, false)
                Unit
            }

            else -> {
                // Any id other than 0, 1 or 2 pops one entry.
                fragment.findNavController().popBackStack()
                Unit
            }
        }
    }
}
