/*
 * Hosts the main screen. onViewReady builds a MainBinding over the bottom navigation with the tab
 * graphs and wires view-model streams for the selected tab, terms acceptance, login state, socket
 * subscription and counters to callbacks. Notification intents, from launch or delivered later,
 * open the messages chat or the internet utility screen, but only for a logged-in user. While user
 * data is present, the socket channel is subscribed in onResume and unsubscribed in onPause. The
 * activity serves as its own CoroutineScope through a MainScope.
 */
package com.mobile.whitelabel.presentation.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.services.startup.MainBinding
import app.messages.tasks.ChatActivityArgs
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.databinding.ActivityMainBinding
import com.mobile.whitelabel.enums.BottomBarTabEnum
import com.mobile.whitelabel.enums.SocketEvents
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.mobile.whitelabel.models.NotificationMessageData
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.presentation.main.messages.chat.ChatActivity
import com.mobile.whitelabel.presentation.main.more.utilities.ZenvoLinActivity
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext
import java.util.UUID
import main.LoginStateCallback
import main.MainActivityCallback
import main.MainViewModel
import app.ui.profile.FunctionObserver
import app.realtime.PusherChannelManager
import app.zenvolin.ZenvoLinActivityArgs

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(MainViewModel::class), CoroutineScope {

    /**
     * Null until onViewReady assigns it, so the ?. calls on it before then do nothing.
     */
    var mainBinding: MainBinding? = null

    val coroutineScope: CoroutineScope = MainScope()
    /**
     * The activity's coroutines run in MainScope's context, which uses the main dispatcher.
     */
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext

    /** The bottom tabs, under the name the tab and badge callbacks use. */
    val bottomBarController: MainBinding?
        get() = mainBinding

    /** Switches to the applications tab when asked (true); false leaves the bar unchanged. */
    val applicationsTabObserver = Observer<Boolean> { open ->
        if (open == true) bottomBarController?.selectTab(BottomBarTabEnum.APPLICATIONS_TAB.id)
    }

    // The notification permission's answer needs no handling here: the system keeps it.
    val permissionLauncher = registerForActivityResult(RequestPermission(), ActivityResultCallback<Boolean> { })

    /**
     * Only the "action" extra is read. An intent with no extras, an unknown action, or a
     * logged-out user leaves the screen unchanged.
     */
    fun handleNotificationIntent(intent: Intent?) {
        intent?.extras?.let { bundle ->
            when {
                bundle.getString("action") == "App\\Notifications\\Messages\\NewMessageReceived" -> {
                    if (requireViewModel().isLoggedIn()) {
                        val notificationMessageData = NotificationMessageData.fromBundle(bundle)
                        // The messages tab is selected even when no chat opens, and it is selected
                        // before the chat starts, so it is the tab showing beneath the chat.
                        mainBinding?.selectTab(BottomBarTabEnum.MESSAGES_TAB.id)

                        // A threadId of -1 skips opening the chat.
                        if (notificationMessageData.threadId != -1) {
                            val chatIntent = Intent(this, ChatActivity::class.java)
                            // The chat starts from the thread id and sender name with an empty
                            // ChatData.
                            val participants = ChatDataSetup(
                                threadId = notificationMessageData.threadId,
                                title = notificationMessageData.senderName,
                                data = ChatData(),
                            )
                            chatIntent.putExtras(ChatActivityArgs(participants).toBundle())
                            startActivity(chatIntent)
                        }
                    }
                }
                bundle.getString("action") == "Modules\\Utilities\\Notifications\\InternetReminderNotification" -> {
                    if (requireViewModel().isLoggedIn()) {
                        val notificationMessageData = NotificationMessageData.fromBundle(bundle)
                        // A leaseId of -1 skips the utility screen.
                        if (notificationMessageData.leaseId != -1) {
                            val utilityIntent = Intent(this, ZenvoLinActivity::class.java)
                            // The lease id travels as a string, for example 42 becomes "42",
                            // alongside the fixed "-1" and flag values.
                            utilityIntent.putExtras(
                                ZenvoLinActivityArgs(
                                    ZenvoLinScreenTypes.INTERNET,
                                    "-1",
                                    notificationMessageData.leaseId.toString(),
                                    null,
                                    false,
                                    true,
                                ).toBundle()
                            )
                            startActivity(utilityIntent)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the same launch intent would otherwise open the
        // chat or utility screen a second time.
        if (savedInstanceState == null) {
            handleNotificationIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles intents delivered to the running instance, and the activity's own intent
        // property keeps its earlier value because setIntent is not called.
        handleNotificationIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        requireViewModel().run {
            // Tied to the same user-data check as onResume, so subscribe and unsubscribe happen in
            // pairs for a logged-in user.
            if ((dataStore as AppDataStore).getUserDataFlow().value != null) {
                (socketCommunication as PusherChannelManager).unsubscribe()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // onViewReady skips initTabs when state is saved, so with saved state the tabs are built
        // here instead.
        mainBinding?.initTabs(requireViewModel().isLoggedIn())
    }

    override fun onResume() {
        super.onResume()
        requireViewModel().run {
            if ((dataStore as AppDataStore).getUserDataFlow().value != null) {
                // The counters refresh before the count and system events are subscribed.
                refreshCounters()
                (socketCommunication as PusherChannelManager).subscribeToEvents(SocketEvents.COUNT_EVENT.value, SocketEvents.SYSTEM_EVENT.value)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when there is no binding or no current controller.
        return mainBinding?.controller?.value?.navigateUp() ?: false
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        val navigationBinding = MainBinding()
        navigationBinding.lifecycleOwner = this
        navigationBinding.navigationView = requireBinding().bottomNavigation
        navigationBinding.onControllerStateChanged = MainActivityCallback(this, 0)
        navigationBinding.authHomeTab = listOf(R.navigation.nav_home)
        // Four graphs go in tabs and nav_home in authHomeTab, and initTabs receives the login
        // state.
        navigationBinding.tabs = listOf(R.navigation.nav_rent, R.navigation.nav_messages, R.navigation.nav_applications, R.navigation.nav_more)
        mainBinding = navigationBinding
        if (savedInstanceState == null) {
            navigationBinding.initTabs(requireViewModel().isLoggedIn())
        }

        // The view model's tab id drives the selected bottom tab through callback index 1.
        requireViewModel().bottomBarObservable.tabId.observe(this, FunctionObserver(MainActivityCallback(this, 1), 6))

        // Stores a new unique id when none is set or the stored one starts with "tc-"
        val uniqueIdProvider = { UUID.randomUUID().toString() }
        val dataStore = requireViewModel().dataStore as AppDataStore
        // A fresh id is a random UUID, which starts with a hex digit and so never with "tc-". Once
        // it replaces a value like "tc-123", later starts keep it.
        if (dataStore.getUniqueId().isEmpty() || dataStore.getUniqueId().startsWith("tc-")) {
            val id = uniqueIdProvider.invoke()
            dataStore.prefs.putString("unique_id", id)
        }

        // The value is cleared before observing, so the first delivery is null rather than a value
        // left from earlier.
        requireViewModel().acceptedTerms.value = null
        requireViewModel().acceptedTerms.observe(this, FunctionObserver(MainActivityCallback(this, 5), 6))

        // The login state is read once here. The login-state observer keeps this value even if the
        // login state changes later, and rebuilds the tabs when the state differs from it.
        val isLoggedIn = requireViewModel().isLoggedIn()
        (requireViewModel().dataStore as AppDataStore).observeToken().map { it != null }
            .observe(this, FunctionObserver(LoginStateCallback(this, isLoggedIn), 6))

        // True once the socket channel is subscribed: the base data is then refreshed.
        (requireViewModel().socketCommunication as PusherChannelManager).subscriptionState.observe(
            this, FunctionObserver(MainActivityCallback(this, 2), 6)
        )

        // The chat counters and the board counters each go to their own callback index, 3 and 4.
        requireViewModel().countersObservable.chatCounters.observe(
            this, FunctionObserver(MainActivityCallback(this, 3), 6)
        )

        requireViewModel().countersObservable.boardCounters.observe(
            this, FunctionObserver(MainActivityCallback(this, 4), 6)
        )
    }
}
