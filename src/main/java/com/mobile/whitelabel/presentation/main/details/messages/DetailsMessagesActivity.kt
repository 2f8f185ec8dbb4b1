/*
 * Sets the start destination of the details-messages navigation graph before giving it to the nav
 * host. A signed-in user (one with a token) starts at the send-a-message or request-a-tour screen,
 * chosen by the "isSendMessage" extra. Anyone else starts at the base destination. The activity's
 * intent extras become the graph's start arguments.
 */
package com.mobile.whitelabel.presentation.main.details.messages

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.databinding.ActivityDetailsMessagesBinding
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import datastore2.DataStoreViewModel

class DetailsMessagesActivity :
    BaseActivity<ActivityDetailsMessagesBinding, DataStoreViewModel>(DataStoreViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController
        val graphInflater = navController.navInflater
        val navGraph = graphInflater.inflate(R.navigation.nav_details_messages)
        // Without a token the graph starts at its base destination
        val startDestination = if ((requireViewModel().dataStore as AppDataStore).hasToken())
            // The extra defaults to true, so an intent without it opens the send-a-message screen.
            if (intent.getBooleanExtra("isSendMessage", true)) {
                R.id.send_a_message
            } else {
                R.id.request_a_tour
            }
        else
            R.id.base

        // The start destination has to be set on the inflated graph before setGraph, because the
        // controller navigates to the start destination when the graph is attached.
        navGraph.setStartDestination(startDestination)
        navController.setGraph(navGraph, intent.extras)
    }
}
