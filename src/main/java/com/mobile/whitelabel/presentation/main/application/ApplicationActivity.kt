/*
 * Opens the application flow's navigation graph on a start screen chosen from the launch
 * arguments. If there is an invitation token, the view model resolves it first, and the shared
 * application data is watched only after that result arrives. Otherwise the data is watched at
 * once. Whenever the data's loading value becomes false, the graph is rebuilt and navigated to the
 * chosen screen. The shared data follows the activity lifecycle until onDestroy.
 */
package com.mobile.whitelabel.presentation.main.application

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.application.ApplicationActivityArgs
import app.application.ApplicationViewModel
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.databinding.ActivityApplicationBinding
import com.tenantcloud.tenant.R

@Suppress("USELESS_CAST")
class ApplicationActivity : BaseActivity<ActivityApplicationBinding, ApplicationViewModel>(
        ApplicationViewModel::class
) {

    private val argsLazy by navArgs<ApplicationActivityArgs>()

    /**
     * Drops the loaded application, so the screens rebuild from the new intent instead of stale
     * data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        requireViewModel().applicationDataViewModel.apply {
            application = null
            loading = MutableLiveData(false)
            isReady = false
        }
        // The cast selects the Bundle overload, so passing null clears the current extras before
        // the new intent's extras are copied in.
        this.intent.replaceExtras(null as Bundle?)
        this.intent.replaceExtras(intent)
        // Loading was just reset to a LiveData already holding false, so this fires once the
        // activity is active and reroutes to apply-now.
        requireViewModel().applicationDataViewModel.loading.observe(this) {
            if (it == false) {
                navigateTo(R.id.application_apply_now)
            }
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Fires after the token is resolved, and only then does watching the shared data begin.
        requireViewModel().resultLiveData.observe(this) {
            stopProgress()
            observeState()
        }
        if (argsLazy.invitationToken.isNotEmpty()) {
            startProgress()
            requireViewModel().resolveApplicationId(argsLazy.invitationToken)
        } else {
            observeState()
        }
    }

    private fun observeState() {
        lifecycle.addObserver(requireViewModel().applicationDataViewModel)
        val navViewId = if (argsLazy.isApplicationDetails) R.id.application_details else R.id.application_apply_now
        requireViewModel().applicationDataViewModel.loading.observe(this) {
            if (it == false) {
                navigateTo(navViewId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requireViewModel().downloadAttachmentsViewModel.cancel()
        lifecycle.removeObserver(requireViewModel().applicationDataViewModel)
    }

    /**
     * Sets the chosen screen as the graph's start with the intent extras as start arguments, then
     * navigates to it again so those extras also reach it.
     */
    private fun navigateTo(destination: Int) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_application)
        graph.setStartDestination(destination)
        navController.setGraph(graph, intent.extras)
        val extras = intent.extras
        val root = navHostFragment.navController.graph
        // Pops everything up to and including the current root before opening the destination
        navController.navigate(destination, extras, NavOptions.Builder().setPopUpTo(root.id, true).build())
    }

    companion object {
        private const val DEFAULT_ARG = 0
    }
}
