/*
 * Calls the suspend block with the ref's current element, read anew at each invoke.
 */
package app.session

import kotlin.jvm.internal.Ref

class ObjectRefInvoker(private val block: suspend (Any?) -> Any?, private val ref: Ref.ObjectRef<Any?>) {
    suspend fun invoke(): Any? {
        return this.block.invoke(this.ref.element)
    }
}
