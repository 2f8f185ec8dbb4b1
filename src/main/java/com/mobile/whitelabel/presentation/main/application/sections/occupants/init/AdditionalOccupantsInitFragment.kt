/*
 * Runs the additional-occupants form screen. An adapter of occupant forms gets its error messages
 * and length limits from resources before setForms hands it the view model's applicant forms, and
 * its changeTracker enables or disables Save. Button presses and view-model results become
 * OccupantsEventHandler events, which onEvent routes to handler objects that act on this fragment.
 * A coroutine collects occupantsStateFlow so that a failed save stops progress and shows the first
 * error found.
 */
package com.mobile.whitelabel.presentation.main.application.sections.occupants.init

import android.os.Bundle
import androidx.activity.addCallback
import app.applicants.ApplicantsAdapter
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAdditionalOccupantListInitBinding
import com.tenantcloud.tenant.R
import app.occupants.OccupantsEventHandler
import app.occupants.OccupantsViewModel
import app.occupants.DeleteOccupantResultObserver
import app.occupants.NavigateUpHandler
import app.occupants.OccupantsAdapterFactory
import app.occupants.OccupantsInitLambda
import app.occupants.PopToStartHandler
import app.occupants.ShowErrorDialog
import app.occupants.UpdatedOccupantsResultsObserver
import phoneformat.PhoneNumberFormatter
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import org.koin.android.ext.android.inject

class AdditionalOccupantsInitFragment :
    BaseFragment<FragmentAdditionalOccupantListInitBinding, OccupantsViewModel>(OccupantsViewModel::class) {

    private val initLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireVmArgs().updateNameAction?.let {
            requireViewModel().updateName(it)
        }
    }

    /** The phone formatter the occupant rows format their phone field with. */
    val adapterHelper: PhoneNumberFormatter by inject()

    /**
     * Created once per fragment by invoking the factory with this fragment, so each onViewReady
     * reconfigures the same instance.
     */
    val occupantsAdapter by lazy { OccupantsAdapterFactory(this)() }

    override fun onViewReady(bundle: Bundle?) {
        // React when the application data is no longer available
        if (requireViewModel().applicationDataViewModel.application == null) {
            // Unlike the income screen, a missing application triggers a reload of the applicants
            // instead of leaving.
            requireViewModel().loadApplicants()
        }

        // Save starts enabled; once changeTracker emits, its validity value decides the state.
        requireBinding().bottomNavigation.save.isEnabled = true

        // System back sends the same OnBackAction as the bottom back button, so both go through
        // NavigateUpHandler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireViewModel().onEvent(OccupantsEventHandler.OnBackAction)
        }

        requireBinding().toolbar.title.text = getString(R.string.additional_occupants)

        // Cancel uses PopToStartHandler instead of the one-step NavigateUpHandler that back uses.
        click(requireBinding().toolbar.cancel, 300L) {
            requireViewModel().onEvent(OccupantsEventHandler.OnCancel)
        }

        occupantsAdapter.apply {
            nameError = getString(R.string.first_name_required)
            lastNameError = getString(R.string.last_name_required)
            emailEmptyError = getString(R.string.email_is_required)
            phoneEmptyError = getString(R.string.phone_number_is_required)
            dateEmptyError = getString(R.string.date_of_birth_is_required)
            relationshipError = getString(R.string.relationship_to_you_is_required)

            // Each limit comes from an integer resource and is also formatted into its message,
            // e.g. a maximum of 50 gives must_be_less_than with "50". The relationship and email
            // limits are used only in messages; they are not stored on the adapter.
            val nameMinLength = resources.getInteger(R.integer.applicant_first_name_min_value)
            val nameMaxLength = resources.getInteger(R.integer.applicant_first_name_max_value)

            val lastNameMinLength = resources.getInteger(R.integer.applicant_last_name_min_value)
            val lastNameMaxLength = resources.getInteger(R.integer.applicant_last_name_max_value)

            val relationShipMinLength =
                resources.getInteger(R.integer.additional_occupants_relation_min_value)
            val relationShipMaxLength =
                resources.getInteger(R.integer.additional_occupants_relation_max_value)
            val lastEmailMaxLength =
                resources.getInteger(R.integer.additional_occupants_last_email_max_value)

            this.nameMinLength = nameMinLength
            this.nameMaxLength = nameMaxLength
            this.lastNameMinLength = lastNameMinLength
            this.lastNameMaxLength = lastNameMaxLength

            nameMinError = getString(R.string.must_be_more_than, nameMinLength.toString())
            nameMaxError = getString(R.string.must_be_less_than, nameMaxLength.toString())

            lastNameMinError = getString(R.string.must_be_more_than, lastNameMinLength.toString())
            lastNameMaxError = getString(R.string.must_be_less_than, lastNameMaxLength.toString())

            relationShipMinError =
                getString(R.string.must_be_more_than, relationShipMinLength.toString())
            relationShipMaxError =
                getString(R.string.must_be_less_than, relationShipMaxLength.toString())

            lastEmailMaxError =
                getString(R.string.must_be_less_than, lastEmailMaxLength.toString())

            formatError = getString(R.string.please_enter_valid_information)

            // Runs after every message and limit above has been set on the adapter.
            setForms(requireViewModel().getApplicantForms())

            requireBinding().applicantsList.adapter = this
        }

        // Save follows the adapter's validity, so it is disabled while any form fails its checks.
        occupantsAdapter.changeTracker.observe(viewLifecycleOwner) { isValid ->
            requireBinding().bottomNavigation.save.isEnabled = isValid
        }

        click(requireBinding().bottomNavigation.back, 300L) {
            requireViewModel().onEvent(OccupantsEventHandler.OnBackAction)
        }

        click(requireBinding().bottomNavigation.save, 300L) {
            requireViewModel().onEvent(OccupantsEventHandler.OnSaveAction)
        }

        // init suspends for as long as it collects the state flow, so it runs inside its own
        // collecting block.
        collectFlowSafely {
            requireViewModel().init()
        }

        // The observed value is ignored; OnUpdateResult re-reads updateResult.value when it
        // handles the event.
        requireViewModel().updateResult.observe(viewLifecycleOwner) {
            requireViewModel().onEvent(OccupantsEventHandler.OnUpdateResult)
        }

        // Likewise, OnLoadData re-reads occupantsLiveData.value when it is handled.
        requireViewModel().occupantsLiveData.observe(viewLifecycleOwner) {
            requireViewModel().onEvent(OccupantsEventHandler.OnLoadData)
        }
    }

    /** The view model that holds this screen's arguments. */
    private fun requireVmArgs() = requireViewModel()

    /**
     * Runs the handler of [event] with this screen: the events need the screen's navigation,
     * progress and dialogs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun OccupantsViewModel.onEvent(event: OccupantsEventHandler.Event) {
        val fragment = this@AdditionalOccupantsInitFragment
        // A new handler is created for each event and invoked at once with this fragment.
        when (event) {
            OccupantsEventHandler.OnBackAction -> NavigateUpHandler(fragment)()
            OccupantsEventHandler.OnCancel -> PopToStartHandler(fragment)()
            OccupantsEventHandler.OnSaveAction -> OccupantsInitLambda(fragment)()
            // A null value does nothing; otherwise the value is cast unchecked, which the
            // annotation suppresses.
            OccupantsEventHandler.OnUpdateResult ->
                updateResult.value?.let { DeleteOccupantResultObserver(fragment)(it as Res<ApplicationDetails>) }
            OccupantsEventHandler.OnLoadData ->
                occupantsLiveData.value?.let { UpdatedOccupantsResultsObserver(fragment)(it as Res<EmptyResponse>) }
        }
    }

    /**
     * Collects what a failed save publishes on occupantsStateFlow (the indexed update results, or
     * the forms again when completing the section failed): progress ends and the first error
     * among the results is shown.
     */
    private suspend fun OccupantsViewModel.init() {
        val fragment = this@AdditionalOccupantsInitFragment
        // Each emission is handled in turn; the collection lasts as long as the flow keeps
        // emitting.
        occupantsStateFlow.collect { results ->
            fragment.stopProgress()
            // For results [(0, success), (1, error e)] the error e is shown; an emission of forms,
            // which are not Pairs, yields null, so only the progress stops.
            results.firstNotNullOfOrNull { ((it as? Pair<*, *>)?.second as? Res.ERROR<*>)?.error }
                ?.let { fragment.handleErrors(it, function = ShowErrorDialog(fragment)) }
        }
    }
}
