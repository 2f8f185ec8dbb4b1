/*
 * Most tracking methods, including the log, logEvent and trackEvent aliases and the static Java
 * helpers, end in track, which builds an Event stamped with the current userId, appends it under a
 * lock on recorded and writes it to the log. trackAnonymousEvent does the same but with a null
 * user. For events to carry a user, setUserId has to be called before tracking. events hands back
 * a copy taken under the same lock.
 */
package analytics

import android.util.Log
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.analytics.AnalyticsEvents

/**
 * The app's product analytics. No analytics service is reachable here, so each event is written
 * to the log and kept in [events] (newest last) together with the user it was sent for.
 */
class Analytics {

    data class Event(val name: String, val params: Map<String, String>, val userId: String?)

    /**
     * Guarded by its own monitor: every read and write synchronizes on it, so events added from
     * several threads are not lost.
     */
    private val recorded = mutableListOf<Event>()

    var userId: String? = null
        private set

    /**
     * Callers get a snapshot copy, so they can iterate over it while new events are still being
     * added.
     */
    val events: List<Event>
        get() = synchronized(recorded) { recorded.toList() }

    fun setUserId(id: String?) {
        userId = id
    }

    fun track(eventName: AnalyticsEventNames, params: Map<String, String>? = null) {
        // A null params becomes an empty map. The user is read when the call is made, so a later
        // setUserId does not change events already recorded.
        val event = Event(eventName.value, params.orEmpty(), userId)
        synchronized(recorded) { recorded.add(event) }
        Log.d(TAG, "${event.name} ${event.params}")
    }

    fun track(event: AnalyticsEvents) = track(event.eventNames, event.params)

    fun logEvent(eventName: AnalyticsEventNames, params: Map<String, String>? = null) = track(eventName, params)

    fun logEvent(event: AnalyticsEvents) = track(event)

    fun trackEvent(eventName: AnalyticsEventNames, params: Map<String, String>? = null) = track(eventName, params)

    fun trackEvent(event: AnalyticsEvents) = track(event)

    fun log(eventName: AnalyticsEventNames, params: Map<String, String>? = null) = track(eventName, params)

    /** An event of someone not signed in: recorded without a user. */
    fun trackAnonymousEvent(eventName: AnalyticsEventNames, params: Map<String, String>? = null) {
        val event = Event(eventName.value, params.orEmpty(), null)
        synchronized(recorded) { recorded.add(event) }
        Log.d(TAG, "${event.name} ${event.params}")
    }

    companion object {
        private const val TAG = "Analytics"

        @JvmStatic
        fun track(analytics: Analytics, eventName: AnalyticsEventNames, params: Map<String, String>? = null) =
            analytics.track(eventName, params)

        @JvmStatic
        fun trackEvent(analytics: Analytics, eventName: AnalyticsEventNames, params: Map<String, String>? = null) =
            analytics.track(eventName, params)

        @JvmStatic
        fun logEvent(analytics: Analytics, eventName: AnalyticsEventNames, params: Map<String, String>? = null) =
            analytics.track(eventName, params)
    }
}
