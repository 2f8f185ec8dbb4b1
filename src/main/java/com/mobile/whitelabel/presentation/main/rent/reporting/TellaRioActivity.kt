/*
 * Hosts the rent navigation graph and opens it at the rent reporting screen by overriding the
 * graph's start destination, passing the launching intent's extras along.
 */
package com.mobile.whitelabel.presentation.main.rent.reporting

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityTellaRioBinding
import com.tenantcloud.tenant.R

class TellaRioActivity :
    BaseActivity<ActivityTellaRioBinding, EmptyViewModel>(EmptyViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController

        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_rent)

        // The start destination has to be changed before setGraph, because setting the graph
        // navigates to its start destination.
        graph.setStartDestination(R.id.rent_reporting_view)

        // The intent extras become the arguments of that start destination.
        navController.setGraph(graph, intent.extras)
    }
}
