package main

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.mobile.whitelabel.base.extension.setupEdgeToEdgeBackground
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.presentation.main.MainActivity
import datastore.AppDataStore
import app.realtime.PusherChannelManager

/**
 * Follows the login state on the main screen (the value is true while signed in). [wasLoggedIn] is
 * the state the tabs were built for: when the state differs from it, the tabs are torn down and
 * built again for the new state. Signed in, the base data is refreshed, the notification
 * permission is asked for once and the applications-tab request is followed; signed out, the
 * socket is left and that request no longer followed.
 * (The branch of MultiActionCallback that MainActivity built with kind 1.)
 */
class LoginStateCallback(
    private val activity: MainActivity,
    private val wasLoggedIn: Boolean,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val isLoggedIn = value as Boolean
        val tabs = activity.bottomBarController
        if (tabs != null) {
            // Signed in, the bottom bar takes the bottom inset; else the navigation bar height.
            activity.requireBinding().root.setupEdgeToEdgeBackground(if (isLoggedIn) 0 else null)

            // Navigation is torn down only when the new value differs from the one the tabs were
            // built for. When they match, the existing hosts and selection stay.
            if (isLoggedIn != wasLoggedIn) {
                tabs.removeTabs()
                // Observers are detached before the reference is cleared, because once it is null
                // they can no longer be reached.
                tabs.selectedNavController?.removeObservers(activity)
                tabs.selectedNavController = null
                tabs.resetSelectedItem(isLoggedIn)
            }
        }

        val viewModel = activity.requireViewModel()
        if (isLoggedIn) {
            viewModel.updateBaseDataViewModel.update()

            // Ask for the notification permission once, unless a rationale should be shown first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") !=
                PackageManager.PERMISSION_GRANTED &&
                !activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
            ) {
                activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null)
            }

            viewModel.applicationObservable.openApplicationsTab.observe(activity, activity.applicationsTabObserver)
        } else {
            // The socket is unsubscribed only while a user value is present in the data store.
            if ((viewModel.dataStore as AppDataStore).getUserDataFlow().value as User? != null) {
                (viewModel.socketCommunication as PusherChannelManager).unsubscribe()
            }
            viewModel.applicationObservable.openApplicationsTab.removeObserver(activity.applicationsTabObserver)
        }
    }
}
