/*
 * Carries a ConnectionWrapper in a coroutine context under a caller-supplied key.
 */
package app.session

import kotlin.coroutines.CoroutineContext

class ConnectionContextElement(override val key: CoroutineContext.Key<ConnectionContextElement>, val connectionWrapper: ConnectionWrapper) : CoroutineContext.Element
