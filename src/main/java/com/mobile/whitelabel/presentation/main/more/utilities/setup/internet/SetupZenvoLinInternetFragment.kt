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
import listsnap.attachSnapHelper
import org.koin.android.ext.android.inject
import phoneformat.PhoneFormatHelper
import phoneinput.NullTextWatcher
import app.utility.plans.UtilityPlanAdapter
import validation.setValidator

class SetupZenvoLinInternetFragment : BaseFragment<FragmentSetupZenvoLinInternetBinding, UtilityViewModel>(
    UtilityViewModel::class
) {
    private val phoneFormatHelper: PhoneFormatHelper by inject()

    val args by navArgs<SetupZenvoLinInternetFragmentArgs>()

    var enabledButton = true

    val plansAdapter by lazy {
        UtilityPlanAdapter(
            onButtonClick = { plan ->
                requireViewModel().selectPlan(plan)
            }
        )
    }

    /**
     * Registered as a property so it exists before the fragment starts. Any result, including a
     * cancelled one, navigates back.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            navigateBack()
        }

    override fun onViewReady(savedState: Bundle?) {
        requireViewModel().apply {
            initUtilityItem(args.utilityItemId)
            // Defaults to the first provider of the item. first() throws if getProviders returns
            // an empty list.
            provider = getProviders(utilityItemId).first()
        }
        val utilityItem = requireViewModel().getUtilityItem(args.utilityItemId)

        with(requireBinding()) {
            toolbar.title.text = utilityItem?.itemType?.getDisplayName(requireActivity())
            // Only the system back press clears the providers before leaving. The toolbar back
            // button leaves them in place.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                requireViewModel().clearProviders()

                navigateBack()
            }
            toolbar.backButton.setOnClickListener {
                navigateBack()
            }

            listOfPlans.adapter = plansAdapter
            listOfPlans.attachSnapHelper(plansAdapter, Gravity.START)

            bindProvider(requireViewModel().provider)

            companyName.setOnClickListener {
                requireViewModel().showProviders()
            }

            // Every dataFlow emission shows a snackbar, whatever its value.
            requireViewModel().dataFlow.observe(viewLifecycleOwner) {
                makeSnackbar()
            }

            // Either a user result or an update result ends this screen.
            requireViewModel().userResult.observe(viewLifecycleOwner) {
                navigateBack()
            }
            requireViewModel().updateUserResult.observe(viewLifecycleOwner) {
                navigateBack()
            }
        }
    }

    fun bindProvider(provider: UtilityItemProvider?) {
        requireViewModel().provider =
            provider ?: requireViewModel().getProviders(requireViewModel().utilityItemId).first()
        val plans = requireViewModel().getPlans(requireViewModel().provider)
        // With no plans, the list is hidden and the stub text links to the contact screen.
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
                    openReactContactScreen()
                },
            )
        } else {
            // The map result is discarded. The point is the side effect of copying enabledButton
            // into every plan before the adapter gets the list.
            plans.map { plan ->
                plan.isEnabledButton = enabledButton
            }
            plansAdapter.reloadList(plans)
            requireBinding().listOfPlans.isVisible = true
            requireBinding().emptyPlansStub.isVisible = false
        }

        // The phone field is only asked for when the user has no phone yet
        if (requireViewModel().dataStore.observeUser().value?.phone.isNotNullAndEmptyAndBlank().not()) {
            requireBinding().phoneHolder.isVisible = true

            with(requireBinding().phone) {
                addTextChangedListener(NullTextWatcher(phoneFormatHelper.regionCode))
                doAfterTextChanged {
                    requireViewModel().setPhone(it.toString())
                }
                val phoneValidator =
                    requireViewModel().createPhoneValidator(getString(R.string.phone_is_not_valid))

                setValidator(viewLifecycleOwner, phoneValidator, false)
                // The view model's isValid follows homeObservable for as long as the view lives.
                requireViewModel().homeObservable.observe(viewLifecycleOwner) {
                    requireViewModel().isValid = it
                }
            }
        }
        // Shows the provider resolved above, so it reflects the fallback when the argument was
        // null.
        requireBinding().companyName.text = requireViewModel().provider.company
    }
}
