/*
 * Channels screen ViewModel exposing the base-data updater, unread counters and bottom bar state
 * it receives in its constructor.
 */
package app.messages.channels

import androidx.lifecycle.ViewModel
import app.viewmodel.BottomBarViewModel
import app.viewmodel.ChatUnreadViewModel
import datastore.DataStore
import main.UpdateBaseDataViewModel

class ChannelsViewModel(
    dataStore: DataStore,
    val updateBaseDataViewModel: UpdateBaseDataViewModel,
    val countersObservable: ChatUnreadViewModel,
    val bottomBarObservable: BottomBarViewModel
) : ViewModel()
