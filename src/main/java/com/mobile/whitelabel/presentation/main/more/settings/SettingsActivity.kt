/*
 * Hosts the settings navigation graph and picks its first screen from the launching intent.
 */
package com.mobile.whitelabel.presentation.main.more.settings

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivitySettingsBinding
import com.tenantcloud.tenant.R

class SettingsActivity : BaseActivity<ActivitySettingsBinding, EmptyViewModel>(EmptyViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {

        // The cast fails if the container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_container
        ) as NavHostFragment
        navHostFragment.navController.also { navController ->
            val navGraph = navController.navInflater.inflate(R.navigation.nav_settings)
            // The start destination is set before setGraph. The isOpenPayments extra, read as
            // false when absent, opens payments instead of settings.
            navGraph.setStartDestination(
                if (intent.getBooleanExtra("isOpenPayments", false)) R.id.payments else R.id.settings
            )
            // The intent's extras become the arguments of the start destination.
            navController.setGraph(navGraph, intent.extras)
        }
    }
}
