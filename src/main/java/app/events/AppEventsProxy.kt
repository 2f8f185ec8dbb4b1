/*
 * Serialized form of AppEventsMap; readResolve turns it back into one when it is read.
 */
package app.events

import java.io.Serializable
import java.util.HashMap

class AppEventsProxy(val proxyEvents: HashMap<LoadRequest, MutableList<Any>>) : Serializable {

    private fun readResolve(): Any{
        return AppEventsMap(proxyEvents);
    }

}
