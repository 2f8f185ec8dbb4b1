/*
 * Provides a base fragment for social sign-in screens, covering Google and Facebook. The Facebook
 * callback manager is registered on the shared LoginManager while the fragment is constructed.
 * Each provider's sign-in starts from its own AuthExecutor. onViewReady sends three view-model
 * result streams to SocialAuthResultHandler instances that differ only by index. Subclasses supply
 * the binding type and onSocialAuthResult, and closeScreen picks how the screen is left.
 */
package com.mobile.whitelabel.presentation.auth.socialauth

import android.os.Bundle
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.home.sections.requestGoogleCredential
import callbacks.LoginResultCallback
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.mobile.whitelabel.base.BaseAuthFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import kotlinx.coroutines.launch
import socialauth.SocialAuthDependencyInitializer
import auth.social.SocialAuthResultHandler
import auth.social.SocialAuthViewModel
import androidx.viewbinding.ViewBinding

abstract class SocialAuthFragment<T : ViewBinding> : BaseAuthFragment<T, SocialAuthViewModel>(SocialAuthViewModel::class) {
    /**
     * Being lateinit, reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var socialProvider: String
    /** The Google ID token request and the credential manager, built on first use. */
    @Suppress("UNCHECKED_CAST")
    val lazyFirstDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SocialAuthDependencyInitializer(this, 0)) as Lazy<GetCredentialRequest>
    @Suppress("UNCHECKED_CAST")
    val lazySecondDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SocialAuthDependencyInitializer(this, 1)) as Lazy<CredentialManager>
    /**
     * Forced by the init block below, so it exists from construction, before any view does.
     */
    val callbackManager by lazy { CallbackManager.Factory.create() }

    init {
        // Registers the login result callback on the callback manager
        LoginManager.getInstance().registerCallback(callbackManager, LoginResultCallback(this, 2))
    }

    /** Google sign-in: the credential request, then the server's social sign-in. */
    val googleAuthExecutor = AuthExecutor {
        // Launched in the view lifecycle's scope, so authorize must run while the view exists
        // (viewLifecycleOwner throws otherwise), and the request is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { homeActions(redirect = false) }
    }

    /** Facebook sign-in: its result arrives through the registered callback. */
    val facebookAuthExecutor = AuthExecutor {
        // No result returns here: the outcome goes through callbackManager to the callback
        // registered in init.
        LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, listOf("email", "public_profile"))
    }

    suspend fun homeActions(redirect: Boolean) {
        requestGoogleCredential(redirect)
    }

    fun interface AuthExecutor {
        fun authorize()
    }

    /**
     * With other activities below this one in the task, a back press returns to them. As the task
     * root, a guest-mode user is first sent to the guest destination, and then the activity
     * finishes in both cases.
     */
    fun closeScreen() {
        if (!requireActivity().isTaskRoot) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }
        // The guest flag is read straight from prefs, and a missing key counts as not guest.
        if ((requireViewModel().dataStore as AppDataStore).prefs.getBoolean("is_guest_mode", false)) {
            findNavController().navigate(R.id.action_to_guest)
        }
        requireActivity().finish()
    }

    abstract fun onSocialAuthResult(statusCode: Int, token: String?, providerUserId: String)

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Each stream gets a fresh handler with its own index (0, 1, 2), and the observers are
        // tied to the view lifecycle, so they stop when the view is destroyed.
        requireViewModel().logInResult.observe(
            viewLifecycleOwner, Observer { SocialAuthResultHandler(this, 0)(it) }
        )

        requireViewModel().socialLoginResult.observe(
            viewLifecycleOwner, Observer { SocialAuthResultHandler(this, 1)(it) }
        )

        requireViewModel().logInByTokenResult.observe(
            viewLifecycleOwner, Observer { SocialAuthResultHandler(this, 2)(it) }
        )
    }
}
