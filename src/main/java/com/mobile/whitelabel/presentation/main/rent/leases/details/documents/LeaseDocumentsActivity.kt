/*
 * Hosts the lease navigation graph, starting it directly at the documents screen. The start
 * destination is set before setGraph, so the intent's extras become the arguments of the documents
 * destination.
 */
package com.mobile.whitelabel.presentation.main.rent.leases.details.documents

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityTellaRioBinding
import com.tenantcloud.tenant.R

class LeaseDocumentsActivity : BaseActivity<ActivityTellaRioBinding, EmptyViewModel>(EmptyViewModel::class) {

  override fun onViewReady(savedInstanceState: Bundle?) {
    val navHostFragment =
      supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
    val navController = navHostFragment.navController
    val navGraph = navController.navInflater.inflate(R.navigation.nav_leases)
    // Replaces whatever start destination nav_leases declares.
    navGraph.setStartDestination(R.id.lease_documents)
    navController.setGraph(navGraph, intent.extras)
  }
}
