/*
 * Hosts the lease navigation graph, starting at the financial screen when the intent's
 * "isFromCheckout" flag is true and at the lease details otherwise. The start destination must be
 * set before setGraph, because the intent extras become that destination's arguments.
 */
package com.mobile.whitelabel.presentation.main.rent.leases.details

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityLeaseDetailsBinding
import com.tenantcloud.tenant.R

class LeaseDetailsActivity : BaseActivity<ActivityLeaseDetailsBinding, EmptyViewModel>(EmptyViewModel::class) {

  override fun onViewReady(savedInstanceState: Bundle?) {
    val navHostFragment =
      supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
    val navController = navHostFragment.navController
    val navGraph = navController.navInflater.inflate(R.navigation.nav_leases)
    val startDestination = if (intent.getBooleanExtra("isFromCheckout", false)) {
      R.id.lease_financial
    } else {
      R.id.lease_details
    }
    navGraph.setStartDestination(startDestination)
    navController.setGraph(navGraph, intent.extras)
  }
}
