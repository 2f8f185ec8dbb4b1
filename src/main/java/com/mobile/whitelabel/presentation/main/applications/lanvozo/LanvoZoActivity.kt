/*
 * Hosts the income verification navigation graph and picks its start screen from the
 * LanvoZoScreenTypes value in the launching intent. The form is the start screen only for FORM;
 * every other case, including a missing or unreadable extra, opens the view screen. The intent
 * extras are then passed as arguments to that start destination.
 */
package com.mobile.whitelabel.presentation.main.applications.lanvozo

import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityLanvoZoBinding
import com.mobile.whitelabel.enums.snappt.LanvoZoScreenTypes
import com.tenantcloud.tenant.R

class LanvoZoActivity : BaseActivity<ActivityLanvoZoBinding, EmptyViewModel>(EmptyViewModel::class) {
    override fun onViewReady(savedInstanceState: Bundle?) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_income_verification) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.nav_income_verification)
        // API 33 and higher use the typed lookup; older versions use the untyped one with a safe
        // cast, so a value of another type becomes null.
        val navDestination = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("income_verification_destination", LanvoZoScreenTypes::class.java)
        } else {
            intent.getSerializableExtra("income_verification_destination") as? LanvoZoScreenTypes
        }
        when (navDestination) {
            LanvoZoScreenTypes.FORM -> navGraph.setStartDestination(R.id.income_verification_form)
            else -> navGraph.setStartDestination(R.id.income_verification_view)
        }
        // The start destination must be chosen before setGraph, since the graph is applied here
        // together with the intent extras as its arguments.
        navController.setGraph(navGraph, intent.extras)
    }
}
