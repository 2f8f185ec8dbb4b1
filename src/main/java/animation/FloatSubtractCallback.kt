/*
 * Keeps a running remainder in ref: each call subtracts the incoming Float and passes the new
 * remainder to callback, and both kind branches do the same, so ref 10 and value 3 give 7.
 */
package animation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.Unit

class FloatSubtractCallback(
    private val ref: Ref.FloatRef,
    private val callback: Function1<Float, Unit>,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val freshDelta = value as Float?
                val d = freshDelta!!
                ref.element -= d
                callback.invoke(ref.element)
            }
            else -> {
                val d = value as Float?
                val delta = d!!
                ref.element -= delta
                callback.invoke(ref.element)
            }
        }
    }
}
