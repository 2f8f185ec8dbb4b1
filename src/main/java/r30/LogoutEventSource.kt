package r30

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * One app-wide source of logout events; screens that must close on logout observe
 * [logoutEventLiveData], and the logout flow calls [notifyLogout] once it has cleared the session.
 */
class LogoutEventSource {
    private val events = MutableLiveData<Unit>()

    val logoutEventLiveData: LiveData<Unit>
        get() = events

    fun notifyLogout() {
        events.postValue(Unit)
    }
}
