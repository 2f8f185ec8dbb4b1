package app.listeners

import android.widget.CompoundButton
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * A switch's change listener; [kind] selects what a change does. Kind 3 (the notification settings
 * toggles): [target] is the category updater, called with the row's item (a section item) and the
 * new checked state, which saves the section's push flag.
 */
class CheckedChangeCallback(
    val kind: Int,
    val target: Any?,
    val holder: Any?,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val updater = target as (Any?, Any?) -> Unit
                val item = (holder as AdapterDelegateViewBindingViewHolder<*, *>).item
                updater(item, isChecked)
            }
        }
    }
}
