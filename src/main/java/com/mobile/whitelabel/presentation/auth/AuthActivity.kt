/*
 * Hosts the auth navigation graph and uses the launch intent's isSignUp extra to start it on
 * sign-up or sign-in. handleIntent also responds to an isRefresh extra by warning that the session
 * expired and logging out. onCreate calls it only on a fresh start, and onNewIntent calls it for
 * each later intent.
 */
package com.mobile.whitelabel.presentation.auth

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import auth.AuthViewModel
import auth.UniqueIdLambda
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.extension.setupEdgeToEdgeBackground
import com.mobile.whitelabel.databinding.ActivityAuthBinding
import com.tenantcloud.tenant.R

class AuthActivity : BaseActivity<ActivityAuthBinding, AuthViewModel>(AuthViewModel::class) {
    /**
     * Read from the launch intent; selects the start destination of the auth graph.
     */
    var signUpRequested = false

    fun handleIntent(intent: Intent?) {
        // A null intent or a missing extra both give false, which means sign-in.
        signUpRequested = intent?.getBooleanExtra("isSignUp", false) ?: false
        if (intent?.getBooleanExtra("isRefresh", false) == true) {
            showDialog(
                title = getString(R.string.error_session_has_expired),
                message = getString(R.string.error_message_session_has_expired),
            )
            requireViewModel().logOutHelper.logout(finish = {}, fromProfileScreen = false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation only the flag is read again, so the expired-session dialog and the logout
        // do not repeat after a configuration change.
        if (savedInstanceState == null) {
            handleIntent(intent)
        } else {
            signUpRequested = intent?.getBooleanExtra("isSignUp", false) ?: false
        }
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_container
        ) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_auth)
        graph.setStartDestination(
            if (signUpRequested) R.id.sign_up_with_social else R.id.sign_in_with_social,
        )
        // The launch extras become the arguments of the start destination.
        navController.setGraph(graph, intent.extras)
    }

    override fun onNewIntent(intent: Intent) {
        // The graph is already set at this point, so a new isSignUp value updates the field but
        // not the current start destination.
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onViewReady(
        savedInstanceState: Bundle?
    ) {
        UniqueIdLambda(this, 0).invoke()
    }

    override fun setupEdgeToEdgeBackground() {
        requireBinding().root.setupEdgeToEdgeBackground(0)
    }
}
