/*
 * Exposes integer minimum as a Function2 that also carries function-reference metadata naming
 * MathFunctions.min, shared through a single INSTANCE.
 */
package app.charset

import app.math.MathFunctions
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IntMinReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Int, Int, Int> {

    override fun invoke(p0: Int, p1: Int): Int {
        val a = p0
        val b = p1
        // Returns the smaller argument, so (7, 3) gives 3.
        return a.coerceAtMost(b)
    }

    companion object {
        val INSTANCE: IntMinReference = IntMinReference(2, MathFunctions::class.java, "min", "min(II)I", 1)
    }
}
