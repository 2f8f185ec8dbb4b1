/*
 * Hosts the nav_settings graph in this activity and opens it at the notifications settings screen
 * instead of the graph's usual start.
 */
package com.mobile.whitelabel.presentation.main.more.settings.notifications

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityNotificationsBinding
import com.tenantcloud.tenant.R

class NotificationsActivity : BaseActivity<ActivityNotificationsBinding, EmptyViewModel>(EmptyViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The cast throws if nav_host_container is missing or is not a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val nav = navHost.navController
        val navGraph = nav.navInflater.inflate(R.navigation.nav_settings)
        // The start destination is changed before setGraph, because the graph is used as it stands
        // once it is set.
        navGraph.setStartDestination(R.id.notifications_settings_main)
        // The activity's extras become the arguments of the start destination
        nav.setGraph(navGraph, intent.extras)
    }
}
