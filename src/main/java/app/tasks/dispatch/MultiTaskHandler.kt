package app.tasks.dispatch

import android.app.Activity
import android.location.Location
import android.view.View
import app.find.location.LocationPermissionListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.shawnlin.numberpicker.NumberPicker

/**
 * Picker value listeners; kind picks the sheet. Kind 3 (sort): the reset link shows only while an
 * entry other than the first is picked (INVISIBLE keeps its space). Kinds 8 and 9 hand the find
 * screen's location tasks to its LocationPermissionListener: 8 a failed location-settings check
 * (with the activity that resolves it), 9 the last known location.
 */
class MultiTaskHandler(
    private val view: View?,
    private val kind: Int,
    private val target: Any? = null,
    private val activity: Activity? = null,
) : NumberPicker.OnValueChangeListener, OnCompleteListener<Location>, OnFailureListener {

    constructor(listener: LocationPermissionListener, kind: Int) : this(null, kind, listener)

    constructor(kind: Int, listener: LocationPermissionListener, activity: Activity) :
        this(null, kind, listener, activity)

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (kind) {
            3 -> view!!.visibility = if (newVal == 1) View.INVISIBLE else View.VISIBLE
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    override fun onComplete(task: Task<Location>) {
        when (kind) {
            9 -> (target as LocationPermissionListener).onLastLocation(task)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            8 -> (target as LocationPermissionListener).onSettingsFailure(e, activity!!)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
