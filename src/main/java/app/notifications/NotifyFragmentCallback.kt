/*
 * Routes results for a notification settings fragment. On a successful settings response it
 * replaces the adapter's items with the second part of the pair built for the fragment's screen
 * type. Otherwise it opens the editor for the item and forwards the editor's result to a
 * CallbackDispatcher bound to the fragment.
 */
package app.notifications

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse
import com.mobile.whitelabel.presentation.main.more.settings.notifications.base.NotifyBaseFragment
import app.dialog.actions.DialogPresenter
import app.ui.functions.CallbackDispatcher
import notificationitems.buildNotificationItems

class NotifyFragmentCallback(
  private val fragment: NotifyBaseFragment,
  private val mode: Int
) : Function1<Any, Unit> {

  // Mode 0 receives the settings result; any other mode opens the editor for an item.
  override fun invoke(p1: Any) {
    when (mode) {
      0 -> {
        // Loading and error results are ignored, so the list keeps its current items.
        if (p1 is Res.SUCCESS<*>)
          fragment.adapter.setItems(
            buildNotificationItems(
              fragment.navArgs.screenType,
              p1.data as NotificationSettingsResponse
            ).second
          )
      }
      else -> (fragment.dialog as DialogPresenter).showNotificationEditor(
        p1 as NotificationItem,
        { item, actions -> CallbackDispatcher(fragment, 11)(item, actions) }
      )
    }
  }
}
