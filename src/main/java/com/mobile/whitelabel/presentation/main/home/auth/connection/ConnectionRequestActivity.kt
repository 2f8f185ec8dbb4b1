package com.mobile.whitelabel.presentation.main.home.auth.connection

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityConnectionRequestBinding
import com.tenantcloud.tenant.R
import connectionargs.ConnectionRequestArgs

class ConnectionRequestActivity :
    BaseActivity<ActivityConnectionRequestBinding, EmptyViewModel>(EmptyViewModel::class) {

    private val navArgs: ConnectionRequestArgs by navArgs()

    override fun onViewReady(savedInstanceState: Bundle?) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is inflated here rather than attached from the layout, so its start
        // destination can be chosen before setGraph.
        val navGraph = navController.navInflater.inflate(R.navigation.nav_connection_request)
        navGraph.apply {
            // The graph opens on the create or the accept screen depending on the request type
            setStartDestination(if (navArgs.type.isCreate) {
                R.id.create_connection_request
            } else {
                R.id.accept_connection_request
            })
        }
        // intent.extras become the start destination's arguments, so whichever screen opens gets
        // the same values this activity was started with.
        navController.setGraph(navGraph, intent.extras)
    }
}
