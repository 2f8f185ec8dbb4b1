/*
 * Auth screens built on BaseFragment share how a sign-in finishes. onViewReady reads
 * navigateToHomeAfterLogin from the auth graph's arguments. finishNavigation either opens the
 * terms screen or navigates at once. Accepting the terms (RESULT_OK) leads to the same
 * navigateAction.
 */
package com.mobile.whitelabel.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.presentation.main.terms.TermsAndConditionsActivity
import com.tenantcloud.tenant.R
import kotlin.reflect.KClass
import navigation.NavigationHelper
import androidx.viewbinding.ViewBinding

abstract class BaseAuthFragment<T : ViewBinding, VM : ViewModel>(
    outClazz: KClass<VM>,
) : BaseFragment<T, VM>(outClazz) {

    /**
     * Overwritten in onViewReady from the auth graph's argument; stays true when it is absent.
     */
    private var navigateToHome: Boolean = true

    /**
     * Registered during construction, which meets AndroidX's rule that launchers exist before the
     * fragment is created. Cancelling the terms screen does nothing.
     */
    private val termsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                navigateAction()
            }
        }

    /** The auth graph's arguments: the auth screen's launch extras, or those a listing's sign-in prompt passes. */
    val authArguments: Bundle
        get() = NavigationHelper.findNavController(this).getBackStackEntry(R.id.main_nav_auth).arguments ?: Bundle()

    /**
     * A missing argument keeps the default true.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        navigateToHome =
            authArguments.getBoolean("navigateToHomeAfterLogin", true)
    }

    private fun launchTermsScreen() {
        // The extra set to false presumably keeps the terms screen from navigating home itself,
        // leaving that to navigateAction.
        termsLauncher.launch(
            Intent(requireContext(), TermsAndConditionsActivity::class.java)
                .putExtra("terms_navigate_to_home_key", false),
            null,
        )
    }

    /**
     * Only an explicit false opens the terms screen. Both true and null navigate immediately.
     */
    fun finishNavigation(isUserAcceptTerms: Boolean?) {
        if (isUserAcceptTerms == false) {
            launchTermsScreen()
        } else {
            navigateAction()
        }
    }

    /**
     * Goes home or reports RESULT_OK to the caller. The host activity finishes in both cases.
     */
    private fun navigateAction() {
        if (navigateToHome) {
            NavigationHelper.navigate(R.id.action_to_home, NavigationHelper.findNavController(this))
        } else {
            requireActivity().setResult(Activity.RESULT_OK)
        }
        requireActivity().finish()
    }
}
