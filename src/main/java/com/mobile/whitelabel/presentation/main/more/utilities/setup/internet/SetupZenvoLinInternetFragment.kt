/*
 * Lets the user choose an internet provider for a utility item, pick one of its plans, and give a
 * phone number if the user has none yet. onViewReady loads the item into the shared
 * UtilityViewModel, sets the first listed provider as the default, and binds it. bindProvider then
 * fills the plan list or shows an empty-state message. Each choice of provider or plan, and each
 * result from the purchase page, goes to SetupZenvoLinInternetHandler with a numeric kind. The
 * view model's live data answers then decide which screen comes next. The view model's provider
 * field is the shared state: it is written before plans or labels are read from it.
 */
package com.mobile.whitelabel.presentation.main.more.utilities.setup.internet

import android.os.Bundle
import android.view.Gravity
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.databinding.FragmentSetupZenvoLinInternetBinding
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.tenantcloud.tenant.R
import app.utility.viewmodel.SetupZenvoLinInternetFragmentArgs
import app.utility.viewmodel.UtilityViewModel
import androidx.recyclerview.widget.LinearSnapHelper
import com.mobile.whitelabel.base.extension.attachSnapHelper
import android.telephony.PhoneNumberFormattingTextWatcher
import android.app.Activity
import androidx.navigation.fragment.findNavController
import app.ui.selection.MultiTypeAdapter
import app.utility.viewmodel.ActivityResultHandler
import app.utility.viewmodel.SetupZenvoLinInternetHandler
import phoneformat.provideSmsPhoneNumberFormatter
import app.utility.plans.UtilityPlanAdapter
import validation.setValidator

class SetupZenvoLinInternetFragment : BaseFragment<FragmentSetupZenvoLinInternetBinding, UtilityViewModel>(
    UtilityViewModel::class
) {
    /**
     * Built on first use, after the fragment is attached, because requireContext throws before
     * that. Its regionCode sets how the phone field formats digits.
     */
    private val phoneFormatHelper by lazy { provideSmsPhoneNumberFormatter(requireContext()) }

    val args by navArgs<SetupZenvoLinInternetFragmentArgs>()

    /**
     * Copied onto each plan's isEnabledButton only while plans are bound, so changing it affects
     * the next bindProvider call, not plans already shown.
     */
    var enabledButton = true

    val plansAdapter by lazy {
        // A plan's button buys it (SetupZenvoLinInternetHandler kind 7).
        UtilityPlanAdapter(
            onItemClick = { plan ->
                SetupZenvoLinInternetHandler(this, 7)(plan)
            }
        )
    }

    /**
     * Registered as a property so it exists before the fragment starts. A finished purchase page
     * loads the utility again (ActivityResultHandler kind 0); any other result navigates back.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) ActivityResultHandler(this, 0).onActivityResult(result)
            else navigateBack()
        }

    /** Pops this step, or finishes the activity when nothing is left to pop. */
    fun navigateBack() {
        if (!findNavController().popBackStack()) requireActivity().finish()
    }

    /** The provider choice; the picked provider is bound by SetupZenvoLinInternetHandler kind 3. */
    fun showProviders() {
        // The sheet's adapter starts with the current provider selected and lists every provider
        // of the loaded utility item.
        dialog.showAdapterSheet(
            MultiTypeAdapter(requireViewModel().provider) { picked: Any? -> SetupZenvoLinInternetHandler(this, 3)(picked) }.apply {
                addItems(requireViewModel().getProviders(requireViewModel().utilityItemId))
            }
        )
    }

    override fun onViewReady(savedState: Bundle?) {
        // initUtilityItem must run first, because utilityItemId is read by getProviders on the
        // next line. first() throws if that list of providers is empty.
        requireViewModel().apply {
            initUtilityItem(args.utilityItemId)
            provider = getProviders(utilityItemId).first()
        }
        val utilityItem = requireViewModel().getUtilityItem(args.utilityItemId)

        with(requireBinding()) {
            toolbar.title.text = utilityItem?.itemType?.getDisplayName(requireActivity())
            // System back also clears the view model's providers before leaving, while the
            // toolbar's cancel only navigates.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                requireViewModel().clearProviders()

                navigateBack()
            }
            toolbar.cancel.setOnClickListener {
                navigateBack()
            }

            listOfPlans.adapter = plansAdapter
            // LinearSnapHelper makes each fling come to rest with one plan centred.
            listOfPlans.attachSnapHelper(LinearSnapHelper())

            bindProvider(requireViewModel().provider)

            provider.setOnClickListener {
                showProviders()
            }

            // The purchase answer opens the provider's page (kind 4), the utility loaded after it
            // opens the view screen (kind 5), and the saved phone hides the phone field (kind 6).
            requireViewModel().internetLiveData.observe(viewLifecycleOwner) {
                SetupZenvoLinInternetHandler(this@SetupZenvoLinInternetFragment, 4)(it)
            }
            requireViewModel().utilityLiveData.observe(viewLifecycleOwner) {
                SetupZenvoLinInternetHandler(this@SetupZenvoLinInternetFragment, 5)(it)
            }
            requireViewModel().phoneResult.observe(viewLifecycleOwner) {
                SetupZenvoLinInternetHandler(this@SetupZenvoLinInternetFragment, 6)(it)
            }

            // Any answer to either user request closes this step, whatever its value.
            requireViewModel().userResult.observe(viewLifecycleOwner) {
                navigateBack()
            }
            requireViewModel().updateUserResult.observe(viewLifecycleOwner) {
                navigateBack()
            }
        }
    }

    fun bindProvider(provider: UtilityItemProvider?) {
        // A null provider falls back to the first listed provider. This sets the view model's
        // provider before the plan list and the company label read it.
        requireViewModel().provider =
            provider ?: requireViewModel().getProviders(requireViewModel().utilityItemId).first()
        val plans = requireViewModel().getPlans(requireViewModel().provider)
        // A null plan list and an empty one both hide the list and show the stub.
        if (plans.isNullOrEmpty()) {
            requireBinding().listOfPlans.isVisible = false
            requireBinding().emptyPlansStub.isVisible = true
            val text = getString(
                R.string.no_plans_available_description,
                "support@helpdesk.example"
            )
            requireBinding().emptyPlansStub.setClickableText(
                context = requireActivity(),
                text = text,
                clickableText = "support@helpdesk.example",
                onClick = {
                    // Writes to the support address (SetupZenvoLinInternetHandler kind 2).
                    SetupZenvoLinInternetHandler(this, 2)("support@helpdesk.example")
                },
            )
        } else {
            // map is used only for its side effect and its result is thrown away. The plan objects
            // themselves are changed before the adapter receives them.
            plans.map { plan ->
                plan.isEnabledButton = enabledButton
            }
            plansAdapter.reloadList(plans)
            requireBinding().listOfPlans.isVisible = true
            requireBinding().emptyPlansStub.isVisible = false
        }

        // The phone field is only asked for when the user has no phone yet
        if (requireViewModel().dataStore.observeUser().value?.phone.isNotNullAndEmptyAndBlank().not()) {
            // The check is true for a null, empty or blank phone, so only users in one of those
            // cases see this field.
            requireBinding().phoneHolder.isVisible = true

            with(requireBinding().phone) {
                // Formats digits as they are typed, using the region code from phoneFormatHelper.
                // setPhone below then receives the field's text after each change.
                addTextChangedListener(PhoneNumberFormattingTextWatcher(phoneFormatHelper.regionCode))
                doAfterTextChanged {
                    requireViewModel().setPhone(it.toString())
                }
                val phoneValidator =
                    requireViewModel().createPhoneValidator(getString(R.string.phone_is_not_valid))

                setValidator(viewLifecycleOwner, phoneValidator, false)
                // The view model's isValid follows the phone validator for as long as the view lives.
                phoneValidator.observe(viewLifecycleOwner) {
                    // isValid keeps the latest validity from the validator, and is updated on each
                    // change while the view lives.
                    requireViewModel().isValid = it.isValid
                }
            }
        }
        // Reads the provider resolved at the top of this method, so the label follows the fallback
        // when null was passed in.
        requireBinding().provider.text = requireViewModel().provider.company
    }
}
