package com.mobile.whitelabel.presentation.main.home.guest

import com.mobile.whitelabel.base.BaseFragment

/** Screens the guest home opens. */
object HomeGuestNavigator {
    /** The sign-up screens, in place of the main screen. */
    fun showCreateAccountPage(fragment: BaseFragment<*, *>) {
        fragment.navigateToAuthScreen(isSignUp = true)
    }
}
