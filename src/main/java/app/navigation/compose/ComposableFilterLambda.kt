package app.navigation.compose

import app.payments.binding.BoxDefaults
import geometry.LongValueHolder
import androidx.navigation.NavBackStackEntry
import runtime.ValueState
import transition.TransitionSpec

/**
 * Kind 0 keeps the back stack entries handled by the "composable" navigator, kinds 1 and 2
 * copy the packed value of the state, the other kinds report whether it is positive.
 */
class ComposableFilterLambda(val state: ValueState, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        val kind = this.kind
        val state = this.state
        when (kind) {
            0 -> {
                // Builds a new list on each call and keeps the original order of the entries whose
                // navigator is named "composable".
                val value = state.value as List<*>
                val list = ArrayList<Any?>()
                for (item in value) {
                    if ((item as NavBackStackEntry).destination.navigatorName == "composable") {
                        list.add(item)
                    }
                }
                return list
            }
            1 -> {
                // Returns a new holder that carries the same packed value.
                val packedValue = (state.value as LongValueHolder).packedValue
                return LongValueHolder(packedValue)
            }
            2 -> {
                val spec: TransitionSpec = BoxDefaults.spec
                val packedValue = (state.value as LongValueHolder).packedValue
                return LongValueHolder(packedValue)
            }
            // Zero and negative values give false.
            3 -> return (state.value as Number).toFloat() > 0.0f
            else -> return (state.value as Number).toFloat() > 0.0f
        }
    }
}
