/*
 * Groups event lists by LoadRequest key and merges later batches into the same list. Every method
 * first asks CrashReporter whether this instance is tracked; if so it does nothing, and any thrown
 * error is reported rather than rethrown. Java serialization writes an AppEventsProxy in place of
 * this object.
 */
package app.events

import java.io.Serializable
import java.util.HashMap
import app.crash.CrashReporter

class AppEventsMap : Serializable
{
    val events = HashMap<LoadRequest, MutableList<Any>>();

    constructor()
    {}

    constructor(appEventMap: HashMap<LoadRequest, MutableList<Any>>) : this()
    {
        events.putAll(appEventMap)
    }

    // Java serialization calls this hook and writes its result instead, so null is written when
    // tracked or when building the proxy fails.
    private fun writeReplace(): Any?{
        if (CrashReporter.isTracked(this)) {
            return null;
        }

        try {
            return AppEventsProxy(events)
        } catch (throwable: Throwable) {
            CrashReporter.report(this, throwable)
        }

        return null;
    }

    fun addEvents(accessTokenAppIdPair: LoadRequest, appEvents: List<Any>) {
        if (CrashReporter.isTracked(this)) {
            return
        }

        try {
            if (!events.containsKey(accessTokenAppIdPair)) {
                // toMutableList makes a new list, so later merges never change the caller's list.
                events[accessTokenAppIdPair] = appEvents.toMutableList()
            } else {
                val existingEvents = events[accessTokenAppIdPair]
                existingEvents?.addAll(appEvents)
            }
        } catch (throwable: Throwable) {
            CrashReporter.report(this, throwable)
        }
    }
}
