/*
 * Shows one list of notification settings, with its title and rows chosen by screenType from the
 * navigation arguments. The stored settings are read from the view model's dataStore.
 * buildNotificationItems turns them into a title resource and adapter items. Each settingsState
 * change then redraws the whole list.
 */
package com.mobile.whitelabel.presentation.main.more.settings.notifications.base

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentNotificationSettingsBaseBinding
import app.payments.adapters.MultiDelegateAdapter
import notificationitems.buildNotificationItems
import notifications.settings.NotificationSettingsViewModel
import app.notifications.NotifyBaseFragmentArgs
import app.notifications.NotifyFragmentCallback

class NotifyBaseFragment : BaseFragment<FragmentNotificationSettingsBaseBinding, NotificationSettingsViewModel>(
    NotificationSettingsViewModel::class
) {

    /**
     * Read lazily from the fragment's arguments, which must carry screenType.
     */
    val navArgs by navArgs<NotifyBaseFragmentArgs>()
    /**
     * A tapped item opens the editor (NotifyFragmentCallback mode 1), which hands the change on.
     */
    val adapter = MultiDelegateAdapter(NotifyFragmentCallback(this, 1))

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The adapter is a field built with the fragment, so the same instance is attached again
        // whenever the view is recreated.
        requireBinding().recyclerView.adapter = adapter

        requireBinding().toolbar.buttonBack.setOnClickListener { navController.popBackStack() }
        // The !! throws if getSettings returns null.
        val settings = requireViewModel().dataStore.getSettings()!!
        val type = navArgs.screenType
        // Title and rows depend on the screen type passed in the arguments
        val (titleText, items) = buildNotificationItems(type, settings)
        requireBinding().toolbar.title.text = getString(titleText)
        adapter.setItems(items)

        // The items are not rebuilt here; the adapter only redraws the ones set above.
        requireViewModel().settingsState.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
    }


}
