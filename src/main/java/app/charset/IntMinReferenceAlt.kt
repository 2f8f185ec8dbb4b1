/*
 * Same integer-minimum function object as IntMinReference, but as a separate class with its own
 * shared INSTANCE describing MathFunctions.min(Int, Int) as a two-argument reference.
 */
package app.charset

import app.math.MathFunctions
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IntMinReferenceAlt(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Int, Int, Int> {

    override fun invoke(p0: Int, p1: Int): Int {
        val a = p0
        val c = p1
        val other = c
        // Equal arguments return that value, so (4, 4) gives 4.
        return a.coerceAtMost(other)
    }

    companion object {
        val INSTANCE: IntMinReferenceAlt = IntMinReferenceAlt(2, MathFunctions::class.java, "min", "min(II)I", 1)
    }
}
