/*
 * Each instance resolves an Executor from a binding, keyed by a q_2 built from one of four xm
 * classes and Executor::class.java. The result is passed to f0_2.o, and the five shared instances
 * select the key.
 */
package rm

import dh0.f0_2
import java.util.concurrent.Executor
import ym.e_2
import ym.q_2
import app.services.startup.p0_2

class ExecutorFactory private constructor(private val kind: Int) : e_2 {

    /**
     * Kinds 1–3 each pick their own class. Any other kind falls to xm.d_2, so ZERO and FOUR
     * resolve the same key.
     */
    override fun u(binding: p0_2): Any? = when (kind) {
        1 -> f0_2.o(binding.b(q_2(xm.a_2::class.java, Executor::class.java)))
        2 -> f0_2.o(binding.b(q_2(xm.c_2::class.java, Executor::class.java)))
        3 -> f0_2.o(binding.b(q_2(xm.b_2::class.java, Executor::class.java)))
        else -> f0_2.o(binding.b(q_2(xm.d_2::class.java, Executor::class.java)))
    }

    companion object {
        val ZERO = ExecutorFactory(0)
        val ONE = ExecutorFactory(1)
        val TWO = ExecutorFactory(2)
        val THREE = ExecutorFactory(3)
        val FOUR = ExecutorFactory(4)
    }
}
