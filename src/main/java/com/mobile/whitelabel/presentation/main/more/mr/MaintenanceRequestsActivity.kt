/*
 * Hosts the maintenance request navigation graph and picks its start screen from the
 * "maintenance_request_destination" extra. CREATE starts at create_first, VIEW starts at view, and
 * any other value, including a missing extra, starts at the list. The graph is inflated and given
 * its start destination before setGraph, because setGraph navigates to the start destination at
 * once.
 */
package com.mobile.whitelabel.presentation.main.more.mr

import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityMaintenanceRequestsBinding
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.tenantcloud.tenant.R

class MaintenanceRequestsActivity :
    BaseActivity<ActivityMaintenanceRequestsBinding, EmptyViewModel>(EmptyViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_container)
                as NavHostFragment

        val navController = navHost.navController

        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_maintenance_requests)
        val screenType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("maintenance_request_destination", MaintenanceRequestScreenTypes::class.java)
        } else {
            // Before API 33 the untyped call is used. The safe cast turns a value of the wrong
            // type into null, which leads to the list.
            intent.getSerializableExtra("maintenance_request_destination") as? MaintenanceRequestScreenTypes
        }
        val startDestId = when (screenType) {
            MaintenanceRequestScreenTypes.CREATE -> R.id.create_first
            MaintenanceRequestScreenTypes.VIEW -> R.id.view
            else -> R.id.list
        }

        graph.setStartDestination(startDestId)

        // All intent extras become the start destination's arguments, which is how "mrId" reaches
        // the view screen.
        navController.setGraph(graph, intent.extras)
    }
}
