/*
 * Hosts the chat navigation graph on a screen whose view model is EmptyViewModel, so all chat work
 * happens in the graph's fragments.
 */
package com.mobile.whitelabel.presentation.main.messages.chat

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.extension.setupEdgeToEdgeBackground
import com.mobile.whitelabel.databinding.ActivityChatBinding
import com.tenantcloud.tenant.R

class ChatActivity : BaseActivity<ActivityChatBinding, EmptyViewModel>(EmptyViewModel::class) {
    override fun onViewReady(savedInstanceState: Bundle?) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navHostFragment.navController.apply {
            // The start destination is set on the inflated graph before setGraph, so base_chat
            // opens first whatever the graph file says, and the launching intent's extras become
            // its arguments.
            val chatGraph = navInflater.inflate(R.navigation.nav_chat).apply {
                setStartDestination(R.id.base_chat)
            }
            setGraph(chatGraph, intent.extras)
        }
    }

    override fun setupEdgeToEdgeBackground() {
        requireBinding().root.setupEdgeToEdgeBackground()
    }
}
