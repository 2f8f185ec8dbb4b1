/*
 * Shows a screening request that the user can accept or decline, then routes onward from the
 * ScreeningRequestViewModel result. The layout depends on whether
 * applicationDataViewModel.findActiveLanvoZo returns a value. If it does, bank statement and pay
 * stub items appear, decline is hidden, the title adds income verification, and the shown price
 * sums the charges. If it does not, the title and description follow only the requestStatusType
 * argument. Accept and decline only call the view model, and all navigation happens later in the
 * result observer.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.request

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.setupSpannableText
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningRequestBinding
import com.mobile.whitelabel.enums.ScreeningRequestTypes
import com.tenantcloud.tenant.R
import screening3.ScreeningRequestFragmentArgs
import screening3.ScreeningRequestViewModel
import screening3.ScreeningRequestResult
import android.widget.Toast
import com.mobile.whitelabel.presentation.main.applications.screening.ScreeningActivity
import application.completion.ScreeningTypeMapper

class ScreeningRequestFragment :
    BaseFragment<FragmentApplicationScreeningRequestBinding, ScreeningRequestViewModel>(ScreeningRequestViewModel::class) {

    private val args: ScreeningRequestFragmentArgs by navArgs()

    override fun onViewReady(bundle: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.screening)

        // The start and end passed to the helper are read from two integer resources, not from the
        // text, so they belong with the string's wording. openTermsAndConditions is the tap
        // action.
        requireBinding().terms.text = getString(R.string.terms_of_agreement_request).setupSpannableText(
            requireActivity(),
            resources.getInteger(R.integer.terms_of_agreement_start),
            resources.getInteger(R.integer.terms_of_agreement_end),
            ::openTermsAndConditions
        )
        // LinkMovementMethod makes the span react to taps, and the transparent highlight hides the
        // tap colour.
        requireBinding().terms.movementMethod = LinkMovementMethod.getInstance()
        requireBinding().terms.highlightColor = Color.TRANSPARENT

        // This lookup chooses between the combined screening-and-income layout and the plain
        // screening layout.
        if (requireViewModel().applicationDataViewModel.findActiveLanvoZo() != null) {
            requireBinding().itemBankStatement.visibility = View.VISIBLE
            requireBinding().itemPayStubs.visibility = View.VISIBLE
            requireBinding().buttonDecline.visibility = View.GONE
            (requireBinding().buttonAccept.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.weight = 0F
                it.width = -1
                requireBinding().buttonAccept.layoutParams = it
            }

            // The title is set only when packageType is present. Otherwise it keeps whatever the
            // layout holds.
            requireViewModel().screeningReportObservable.screening.value?.packageType?.let {
                requireBinding().screeningTitle.text = getString(ScreeningTypeMapper.screeningTypeResource(it)) +
                    " &\n" + getString(R.string.income_verification)
            }

            // Example: a tenant request with a screening price of 25.0 and a found item priced
            // 15.0 gives 40.0 in the tenant description. A landlord request adds only the 15.0,
            // and any missing price counts as 0.0.
            var totalPrice = 0.0
            if (args.requestStatusType == ScreeningRequestTypes.SCREENING_REQUEST_TENANT) {
                totalPrice += requireViewModel().screeningReportObservable.screening.value?.price ?: 0.0
            }

            if ((requireViewModel().applicationDataViewModel.findActiveLanvoZo() != null)) {
                totalPrice += requireViewModel().applicationDataViewModel.findActiveLanvoZo()?.price ?: 0.0
            }

            if (args.requestStatusType == ScreeningRequestTypes.SCREENING_REQUEST_TENANT ||
                (requireViewModel().applicationDataViewModel.findActiveLanvoZo() != null)
            ) {
                requireBinding().description.text = getString(R.string.screening_request_tenant_description, totalPrice)
            } else {
                requireBinding().itemCard.visibility = View.GONE
                requireBinding().description.text = getString(R.string.screening_request_landlord_description)
            }
        } else {
            requireViewModel().screeningReportObservable.screening.value?.packageType?.let {
                requireBinding().screeningTitle.text = getString(ScreeningTypeMapper.screeningTypeResource(it))
            }
            // Without the found item, a tenant request shows its price, or 0.0 if it is unknown. A
            // landlord request hides the card and uses the landlord text. Any other type leaves
            // both as laid out.
            when (args.requestStatusType) {
                ScreeningRequestTypes.SCREENING_REQUEST_TENANT -> {
                    requireBinding().description.text =
                        getString(
                            R.string.screening_request_tenant_description,
                            requireViewModel().screeningReportObservable.screening.value?.price ?: 0.0
                        )
                }
                ScreeningRequestTypes.SCREENING_REQUEST_LANDLORD -> {
                    requireBinding().itemCard.visibility = View.GONE
                    requireBinding().description.text = getString(R.string.screening_request_landlord_description)
                }
                else -> {}
            }
        }

        click(requireBinding().toolbar.buttonBack, 300L) {
            backToInfoFragment()
        }

        // A tap only starts the request; the outcome arrives through result below.
        click(requireBinding().buttonAccept, 300L) {
            requireViewModel().acceptRequest()
        }

        click(requireBinding().buttonDecline, 300L) {
            requireViewModel().declineRequest()
        }

        // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed.
        // Loading changes nothing on screen.
        requireViewModel().result.observe(viewLifecycleOwner) {
            when (it) {
                is ScreeningRequestResult.Success -> {
                    if (it.isAccepted) {
                        requireViewModel().currentReport
                        // An accepted request moves on according to the request type, and a
                        // declined one returns to applicationFragment.
                        when (args.requestStatusType) {
                            ScreeningRequestTypes.SCREENING_REQUEST_TENANT -> {
                                // Both paths reach the tenant submit screen and pass this
                                // fragment's own arguments on. When isSubmitEnabled is false, the
                                // server message, if any, is toasted first.
                                if (requireViewModel().isSubmitEnabled()) {
                                    navController.navigate(
                                        ScreeningRequestFragmentDirections.actionScreeningRequestFragmentToSubmitRequestFragment(arguments)
                                    )
                                } else {
                                    setupSubmitPreconditions(it.message)
                                }
                            }
                            ScreeningRequestTypes.SCREENING_REQUEST_LANDLORD -> {
                                navController.navigate(
                                    ScreeningRequestFragmentDirections.actionScreeningRequestFragmentToSubmitRequestLandlordFragment(arguments)
                                )
                            }
                            else -> {}
                        }
                    } else {
                        backToInfoFragment()
                    }
                }
                is ScreeningRequestResult.TokenError -> {
                    showToast(getString(R.string.verify_identity_token_error_message))
                    // handleIssueType is reached by casting the host activity, so on this path the
                    // fragment must live in ScreeningActivity.
                    buyScreeningNow(it.state)
                }
                is ScreeningRequestResult.Error -> {
                    showToast(getString(R.string.general_error_message))
                    backToInfoFragment()
                }
                is ScreeningRequestResult.Loading -> {
                }
                is ScreeningRequestResult.DebounceScreening -> {
                    showToast(getString(R.string.screening_request_error_debounce))
                    // Debounce and previously-screened results both send the user to the screening
                    // status screen after their own toast.
                    navController.navigate(
                        ScreeningRequestFragmentDirections.actionScreeningRequestFragmentToScreeningStatusFragment()
                    )
                }
                is ScreeningRequestResult.PreviouslyScreenedError -> {
                    showToast(getString(R.string.screening_request_error_previously_screened))
                    navController.navigate(
                        ScreeningRequestFragmentDirections.actionScreeningRequestFragmentToScreeningStatusFragment()
                    )
                }
                is ScreeningRequestResult.ElvSysError -> {
                    // Uses the resource-id overload, which resolves the string before showing it.
                    showToast(R.string.state_restricted_screening_message)
                    backToInfoFragment()
                }
            }
        }
    }

    private fun openTermsAndConditions() {
        navController.navigate(R.id.termsAndConditionsFragment)
    }

    private fun showToast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    private fun showToast(textId: Int) = showToast(getString(textId))

    /** The server's note, if any, is shown, and the screening information is asked for. */
    private fun setupSubmitPreconditions(message: String?) {
        message?.let { showToast(it) }
        navController.navigate(ScreeningRequestFragmentDirections.actionScreeningRequestFragmentToSubmitRequestFragment(arguments))
    }

    /** The screening is loaded again, which routes to its purchase while it is unpaid. */
    private fun buyScreeningNow(state: Any?) {
        (requireActivity() as ScreeningActivity).handleIssueType()
    }

    /**
     * Pops back to applicationFragment without removing it. If it is not on the back stack,
     * nothing is popped.
     */
    private fun backToInfoFragment() {
        navController.popBackStack(R.id.applicationFragment, false)
    }
}
