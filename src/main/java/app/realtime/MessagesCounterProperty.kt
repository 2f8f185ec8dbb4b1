/*
 * Reads the messagesCounter value from a Counters receiver through a Kotlin property-reference
 * object, shared as one static MESSAGES_COUNTER instance.
 */
package app.realtime

import com.mobile.whitelabel.models.counters.Counters
import kotlin.jvm.internal.PropertyReference1Impl

internal class MessagesCounterProperty(
    owner: Class<*>, name: String, signature: String, flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * A null receiver, or one that is not a Counters, makes this cast throw.
     */
    override fun get(receiver: Any?): Any? = (receiver as Counters).messagesCounter

    companion object {
        @JvmField
        val MESSAGES_COUNTER = MessagesCounterProperty(
            Counters::class.java,
            "messagesCounter",
            "getMessagesCounter()I",
            0
        )
    }
}
