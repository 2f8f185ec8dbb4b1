/*
 * Callback on event-type strings: every kind value re-runs manager.subscribe(), and the event type
 * is not used.
 */
package app.realtime

internal class RealtimeCallback(private val manager: PusherChannelManager, private val kind: Int) : (String) -> Unit {
    override fun invoke(eventType: String) {
        when (kind) {
            0 -> {
                manager.subscribe()
            }
            else -> {
                manager.subscribe()
            }
        }
    }
}
