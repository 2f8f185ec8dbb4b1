package app.shared

import f4.b0_2
import app.shared.p_2
import o3.j0_2

/**
 * Runs for each new transform. A null A0 makes the call a no-op.
 */
class LocalToScreenFunction(
    val node: p_2,
) : Function1<j0_2, Unit> {

    override fun invoke(localToScreen: j0_2) {
        val m4x4 = localToScreen.a
        // Only coordinates that are still attached are transformed.
        (node.A0.value as b0_2?)
            ?.takeIf { it.p() }
            ?.H(m4x4)
    }
}
