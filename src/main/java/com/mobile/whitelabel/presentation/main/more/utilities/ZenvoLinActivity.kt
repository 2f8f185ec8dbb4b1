/*
 * Hosts the utility screens and takes one of two paths on start. When opened from a push, it shows
 * progress and resolves the pushed lease to its utility. Otherwise it builds the navigation graph,
 * with the start screen picked from an intent extra. ZenvoLinResultHandler is registered on the
 * view model's result before either path runs, so results of the loads started here are handled.
 */
package com.mobile.whitelabel.presentation.main.more.utilities

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.Observer
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.databinding.ActivityZenvoLinBinding
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import app.zenvolin.fetchLeaseUtilityCoroutine
import app.zenvolin.FetchUtilityCoroutine
import app.zenvolin.ZenvoLinResultHandler
import app.zenvolin.ZenvoLinViewModel

class ZenvoLinActivity : BaseActivity<ActivityZenvoLinBinding, ZenvoLinViewModel>(
    ZenvoLinViewModel::class
) {

    /**
     * MAIN
     */

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireViewModel().result.observe(
            this@ZenvoLinActivity,
            Observer(ZenvoLinResultHandler(this@ZenvoLinActivity, 0))
        )
        // A missing flag reads as false and leads to the navigation graph.
        if (intent.getBooleanExtra("isFromPush", false)) {
            startProgress()
            val viewModel = requireViewModel()
            // The !! throws NullPointerException when a push intent has no leaseId.
            val leaseId = intent.getStringExtra("leaseId")!!
            // A lease already loaded in the shared utility holder is resolved to its utility id, which
            // may be null. Otherwise the lease is fetched by id.
            val lease = viewModel.zenvoLinObservable.findLeaseById(leaseId)
            if (lease != null) {
                val utilityId = lease.utility()?.id
                // A lease without a utility passes a null utilityId on unchanged.
                viewModel.viewModelScope.launch(block = FetchUtilityCoroutine(utilityId, viewModel, null))
            } else {
                viewModel.viewModelScope.launch { fetchLeaseUtilityCoroutine(leaseId, viewModel) }
            }
        } else {
            setupNavGraph()
        }
    }

    /**
     * HELPERS
     */

    fun setupNavGraph() {
        // The cast throws if nav_host_container is missing or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_utility_profit)
        // Same API 33 split as for parcelables; an extra of another type becomes null on older
        // versions.
        val destination = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "maintenance_request_destination",
                ZenvoLinScreenTypes::class.java
            )
        } else {
            intent.getSerializableExtra("maintenance_request_destination") as? ZenvoLinScreenTypes
        }
        // For example, VIEW starts at R.id.view, while a missing extra or any other value starts
        // at R.id.list.
        graph.setStartDestination(
            when (destination) {
                ZenvoLinScreenTypes.CREATE -> R.id.setup_first
                ZenvoLinScreenTypes.VIEW -> R.id.view
                ZenvoLinScreenTypes.INTERNET -> R.id.setup_internet
                else -> R.id.list
            }
        )
        // The intent extras become the arguments of the start destination.
        navController.setGraph(graph, intent.extras)
    }
}
