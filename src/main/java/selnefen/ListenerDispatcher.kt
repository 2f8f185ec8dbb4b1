/*
 * Dispatches each accepted result in the mode fixed at construction. Mode 0 passes it to target's
 * r, mode 1 treats target as a key into g_2.d and hands the result to the listeners stored there,
 * and any other mode forwards it to target as a listener.
 */
package selnefen

import selnefen.f_2
import selnefen.g_2
import app.shared.n
import app.pool.a_2

class ListenerDispatcher(var target: Any?, private val mode: Int) : a_2<Any?> {
    /**
     * Mode 2 with no target, so accept throws until target is assigned.
     */
    constructor() : this(null, 2)

    override fun accept(result: Any?) {
        when (mode) {
            // Forwards the result, substituting a failure result (-3) for null
            0 -> {
                val typefaceResult = result as f_2? ?: f_2(-3)
                (target as n).r(typefaceResult)
            }

            // Hands the result to every listener pending under the target key
            1 -> {
                val typefaceResult = result as f_2?
                val listeners: ArrayList<*>
                synchronized(g_2.c) {
                    // Taking and removing the list under the g_2.c lock lets only one result reach
                    // those listeners; a later result for the same key finds nothing and returns
                    // early.
                    listeners = g_2.d.get(target as String) as ArrayList<*>? ?: return
                    g_2.d.remove(target as String)
                }
                var i = 0
                while (i < listeners.size) {
                    @Suppress("UNCHECKED_CAST")
                    (listeners[i] as a_2<Any?>).accept(typefaceResult)
                    i++
                }
            }

            else -> {
                if (target == null) throw NullPointerException("Listener is not set.")
                @Suppress("UNCHECKED_CAST")
                (target as a_2<Any?>).accept(result)
            }
        }
    }
}
