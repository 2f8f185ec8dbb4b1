package com.mobile.whitelabel.presentation.auth.socialauth

import android.os.Bundle
import callbacks.LoginResultCallback
import com.mobile.whitelabel.base.BaseAuthFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import di.c_2
import app.core.h_2
import app.svg.l_2
import app.svg.p_2
import mg.u_2
import mg.x_2
import navigation.navigateTo
import app.ui.FunctionObserver
import socialauth.SocialAuthDependencyInitializer
import auth.social.SocialAuthResultHandler
import auth.social.SocialAuthViewModel
import androidx.viewbinding.ViewBinding
import unnamed.SharedFunction
import zf.f_2

abstract class SocialAuthFragment<T : ViewBinding> : BaseAuthFragment<T, SocialAuthViewModel>(SocialAuthViewModel::class) {
    lateinit var socialProvider: String
    val firstLazyDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SocialAuthDependencyInitializer(this, 0))
    val secondLazyDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SocialAuthDependencyInitializer(this, 1))
    /**
     * Reading callbackManager in init forces this lazy value while the fragment is still being
     * constructed.
     */
    val callbackManager by lazy(SharedFunction(3))

    init {
        // Registers the login result callback on the callback manager
        val loginManager = x_2.b.c()
        val manager = callbackManager as l_2
        val callback = LoginResultCallback(this, 2)
        // Only an h_2 manager can take the registration; any other manager aborts construction
        // with p_2, and a manager that is not l_2 fails the cast above.
        if (manager !is h_2) {
            throw p_2("Unexpected CallbackManager, please use the provided Factory.")
        }
        val requestCode = c_2.a(1)
        manager.a.put(requestCode, u_2(loginManager, callback))
    }

    fun closeScreen() {
        // When other activities sit below this one in the task, a back press returns to them. Only
        // the task root finishes, and a guest-mode user is first sent to the guest screen.
        if (!requireActivity().isTaskRoot) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }
        if ((requireViewModel().dataStore as AppDataStore).prefs.getBoolean("is_guest_mode", false)) {
            navigateTo(R.id.action_to_guest, f_2.C(this))
        }
        requireActivity().finish()
    }

    abstract fun onSocialAuthResult(statusCode: Int, token: String?, providerUserId: String?)

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        requireViewModel().logInResult.observe(
            viewLifecycleOwner, FunctionObserver(SocialAuthResultHandler(this, 0), 2)
        )

        requireViewModel().socialLoginResult.observe(
            viewLifecycleOwner, FunctionObserver(SocialAuthResultHandler(this, 1), 2)
        )

        requireViewModel().logInByTokenResult.observe(
            viewLifecycleOwner, FunctionObserver(SocialAuthResultHandler(this, 2), 2)
        )
    }
}
