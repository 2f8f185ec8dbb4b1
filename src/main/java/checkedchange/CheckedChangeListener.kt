/*
 * Adapts a DateWatcher callback to CompoundButton checked changes, passing it the button and its
 * new checked state.
 */
package checkedchange

import android.widget.CompoundButton
import app.form.DateWatcher

class CheckedChangeListener(private val callback: DateWatcher) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        callback(buttonView, isChecked)
    }
}
