package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.enums.BottomBarTabEnum

/**
 * The bottom bar's shared state: the tab last asked for (state), the id of a tab to open that the
 * main screen clears once it has switched (tabId), the id of the destination shown (badgeCount) and
 * a request to the pages to hide their content (hideContentEvent).
 */
class BottomBarViewModel {

    val state: MutableLiveData<BottomBarTabEnum> = MutableLiveData()

    val tabId: MutableLiveData<Int?> = MutableLiveData()

    val badgeCount: MutableLiveData<Int> = MutableLiveData()

    val hideContentEvent: MutableLiveData<Unit> = MutableLiveData()

    /** Selects the tab, on the main thread. */
    fun select(tab: BottomBarTabEnum) {
        state.value = tab
        tabId.value = tab.id
    }

    /** Selects the tab from any thread. */
    fun emit(tab: BottomBarTabEnum) {
        state.postValue(tab)
        tabId.postValue(tab.id)
    }
}
