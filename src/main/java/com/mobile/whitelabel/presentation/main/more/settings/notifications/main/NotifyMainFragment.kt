/*
 * Shows the top-level notification settings list through NotifyMainAdapter. Its callbacks open the
 * account or lease screens or send a section change to CategoryUpdater. On view setup, cached
 * settings are pushed into settingsState if present; otherwise a fetch is started. Every
 * settingsState value is handed to NotifyMainHandler with mode 0.
 */
package com.mobile.whitelabel.presentation.main.more.settings.notifications.main

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentNotificationSettingsMainBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse
import com.tenantcloud.tenant.R

import app.notify.main.CategoryUpdater
import app.notify.main.NotifyMainHandler
import notifications.settings.NotificationSettingsViewModel

class NotifyMainFragment : BaseFragment<FragmentNotificationSettingsMainBinding, NotificationSettingsViewModel>(
    NotificationSettingsViewModel::class
) {

    /**
     * The callbacks open the account screen, open the lease screen, or save a section's switch
     * (CategoryUpdater mode 0).
     */
    val adapter = NotifyMainAdapter(
        {
            findNavController().navigate(NotifyMainFragmentDirections.actionNotifyMainFragmentToNotifyAccountFragment())
        },
        {
            findNavController().navigate(NotifyMainFragmentDirections.actionNotifyMainFragmentToNotifyLeaseFragment())
        },
        { section, push -> CategoryUpdater(this, 0)(section, push) }
    )

    var settingsLoaded = false

    override fun onViewReady(bundle: Bundle?) = with(requireBinding()) {
        toolbar.title.text = getString(R.string.label_notifications)
        // Back goes through the activity's back dispatcher, unlike the lease screen's
        // popBackStack.
        toolbar.buttonBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        recyclerView.adapter = adapter

        // Setting a cached model as SUCCESS lets the observer below render it through the same
        // path as a fetched result, with no network call.
        requireViewModel().run {
            var cachedSettings = dataStore.getModel(NotificationSettingsResponse::class.java, "notification_settings")

            if (cachedSettings != null) {
                settingsState.value = Res.SUCCESS(cachedSettings)
            } else {
                fetchNotificationSettings()
            }
        }

        // A new NotifyMainHandler is made for each emitted Res.
        requireViewModel().settingsState.observe(viewLifecycleOwner) { NotifyMainHandler(this@NotifyMainFragment, 0)(it) }
    }
}
