/*
 * Hosts the property board flow in a navigation host. It inflates the board graph, makes the list
 * fragment its start destination and hands the launching intent's extras to that destination as
 * arguments.
 */
package com.mobile.whitelabel.presentation.main.more.pb

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.extension.setupEdgeToEdgeBackground
import com.mobile.whitelabel.databinding.ActivitySydeTixBinding
import com.tenantcloud.tenant.R

class SydeTixActivity :
  BaseActivity<ActivitySydeTixBinding, EmptyViewModel>(EmptyViewModel::class) {
  override fun onViewReady(bundle: Bundle?) {
    val navHost =
      supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
    val navController = navHost.navController
    val navGraph = navController.navInflater.inflate(R.navigation.nav_property_board)
    // Set before setGraph, since setGraph opens the start destination at once.
    navGraph.setStartDestination(R.id.property_board_fragment)
    // The activity extras become the arguments of the start destination
    navController.setGraph(navGraph, intent.extras)
  }

  override fun setupEdgeToEdgeBackground() {
    // The top inset is left out of the edge-to-edge setup here.
    requireBinding().root.setupEdgeToEdgeBackground(applyTopInset = false)
  }
}
