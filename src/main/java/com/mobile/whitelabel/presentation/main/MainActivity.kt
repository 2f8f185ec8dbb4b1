package com.mobile.whitelabel.presentation.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.lifecycle.viewModelScope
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
import com.stripe.android.challenge.warmer.a_2
import com.stripe.android.identity.ui.k0_2
import com.stripe.android.paymentelement.b_2
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import kotlinx.coroutines.CoroutineScope as c0_2
import dh0.f0_2
import kotlinx.coroutines.CoroutineScope as c_2
import kotlin.coroutines.CoroutineContext
import lambdas.LifecycleObserverHolder
import launchers.ActivityResultLauncherHolder
import main.MainActivityCallback
import main.MainViewModel
import app.ui.FunctionObserver
import app.realtime.PusherChannelManager
import app.zenvolin.ZenvoLinActivityArgs

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(MainViewModel::class), c0_2 {

    var mainBinding: MainBinding? = null

    val coroutineScope: c_2 = f0_2.d()
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext

    val bottomBarController = ActivityResultLauncherHolder(this, 6)

    val permissionLauncher = registerForActivityResult(RequestPermission(), a_2(1))

    /**
     * This is called from both onCreate and onNewIntent, so a notification tapped while the
     * activity already exists is handled too. Intents without extras, unknown actions or a
     * logged-out user do nothing.
     */
    fun handleNotificationIntent(intent: Intent?) {
        intent?.extras?.let { bundle ->
            when {
                // Each "\\" in the Kotlin literal is one backslash, so the action must equal
                // App\Notifications\Messages\NewMessageReceived exactly.
                bundle.getString("action") == "App\\Notifications\\Messages\\NewMessageReceived" -> {
                    if (requireViewModel().isLoggedIn()) {
                        val notificationMessageData = NotificationMessageData.fromBundle(bundle)
                        mainBinding?.selectTab(BottomBarTabEnum.MESSAGES_TAB.id)

                        // A threadId of -1 opens no chat, but the Messages tab above is still
                        // selected.
                        if (notificationMessageData.threadId != -1) {
                            val chatIntent = Intent(this, ChatActivity::class.java)
                            val participants = ChatDataSetup(
                                id = notificationMessageData.threadId,
                                chatName = notificationMessageData.senderName,
                                chatData = ChatData(),
                            )
                            chatIntent.putExtras(ChatActivityArgs(participants).toBundle())
                            startActivity(chatIntent)
                        }
                    }
                }
                bundle.getString("action") == "Modules\\Utilities\\Notifications\\InternetReminderNotification" -> {
                    if (requireViewModel().isLoggedIn()) {
                        val notificationMessageData = NotificationMessageData.fromBundle(bundle)
                        // A leaseId of -1 opens nothing. Otherwise the lease id is passed as a
                        // string, with "-1" for the argument before it.
                        if (notificationMessageData.leaseId != -1) {
                            val utilityIntent = Intent(this, ZenvoLinActivity::class.java)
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
        handleNotificationIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotificationIntent(intent)
    }

    override fun onPause() {
        // This pairs with onResume. Socket events are subscribed only while the activity is in the
        // foreground and a user is present.
        super.onPause()
        requireViewModel().run {
            if ((dataStore as AppDataStore).getUserLiveData().value != null) {
                (socketCommunication as PusherChannelManager).unsubscribe()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // onViewReady skips initTabs when state is restored. This call is the only place the tabs
        // get built on that path, using the current login state.
        mainBinding?.initTabs(requireViewModel().isLoggedIn())
    }

    override fun onResume() {
        super.onResume()
        requireViewModel().run {
            if ((dataStore as AppDataStore).getUserLiveData().value != null) {
                f0_2.A(viewModelScope, null, null, LifecycleObserverHolder(this, null, 3), 3)
                (socketCommunication as PusherChannelManager).subscribeToEvents(SocketEvents.COUNT_EVENT.value, SocketEvents.SYSTEM_EVENT.value)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // This returns false when there is no binding, no controller value, or j() declines.
        return mainBinding?.controller?.value?.j() ?: false
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        val navigationBinding = MainBinding()
        navigationBinding.lifecycleOwner = this
        navigationBinding.navigationView = requireBinding().bottomNavigation
        navigationBinding.onControllerStateChanged = MainActivityCallback(this, 0)
        navigationBinding.authHomeTab = listOf(R.navigation.nav_home)
        navigationBinding.tabs = listOf(R.navigation.nav_rent, R.navigation.nav_messages, R.navigation.nav_applications, R.navigation.nav_more)
        mainBinding = navigationBinding
        // On a fresh start the tabs are built here. After a restore, onRestoreInstanceState builds
        // them instead, so they are never built twice.
        if (savedInstanceState == null) {
            navigationBinding.initTabs(requireViewModel().isLoggedIn())
        }

        requireViewModel().paymentEvents.paymentResult.observe(this, FunctionObserver(MainActivityCallback(this, 1), 6))

        // Stores a new unique id when none is set or the stored one starts with "tc-"
        val uniqueIdProvider = b_2(this, 25)
        val dataStore = requireViewModel().dataStore as AppDataStore
        // A new id replaces one that is empty or that starts with "tc-". Any other stored id is
        // kept.
        if (dataStore.getUniqueId().isEmpty() || dataStore.getUniqueId().startsWith("tc-")) {
            val id = uniqueIdProvider.invoke() as String
            dataStore.prefs.putString("unique_id", id)
        }

        // Clearing the value before observing means the new observer receives null instead of an
        // event left over from earlier.
        requireViewModel().guardEvents.onGuardAttachedEvent.value = null
        requireViewModel().guardEvents.onGuardAttachedEvent.observe(this, FunctionObserver(MainActivityCallback(this, 5), 6))

        // The login state is read once here. The rate-us observer keeps this value even if the
        // login state changes later.
        val isLoggedIn = requireViewModel().isLoggedIn()
        (requireViewModel().dataStore as AppDataStore).getRateUsData().observe(this, FunctionObserver(k0_2(this, isLoggedIn, 1), 6))

        (requireViewModel().socketCommunication as PusherChannelManager).connectionState.observe(
            this, FunctionObserver(MainActivityCallback(this, 2), 6)
        )

        requireViewModel().socketEvents.unreadMessageAndNotificationCountSocketEvent.observe(
            this, FunctionObserver(MainActivityCallback(this, 3), 6)
        )

        requireViewModel().socketEvents.systemPushNotificationSocketEvent.observe(
            this, FunctionObserver(MainActivityCallback(this, 4), 6)
        )
    }
}
