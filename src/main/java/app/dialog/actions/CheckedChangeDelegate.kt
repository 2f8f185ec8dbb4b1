/*
 * Forwards every checked-state change, with the button and its new state, to the BindingLambda;
 * kind 0 and any other kind make the same call.
 */
package app.dialog.actions

import android.widget.CompoundButton
import app.ui.functions.BindingLambda

class CheckedChangeDelegate(
    val callback: BindingLambda,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                callback.invoke(button, isChecked)
            }

            else -> callback.invoke(button, isChecked)
        }
    }
}
