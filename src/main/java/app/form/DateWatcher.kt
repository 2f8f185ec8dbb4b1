/*
 * Bundles three unrelated two-argument callbacks behind one Function2, chosen by id. Case 0
 * applies a picked address to a residence form and its views, case 1 posts text to LiveData and
 * writes a value through a property reference, and case 6 sets up a bottom-sheet list picker.
 * Captured objects arrive as first and second, call arguments as p1 and p2, and each case casts
 * them to its own types.
 */
package app.form

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.shawnlin.numberpicker.NumberPicker
import com.tenantcloud.tenant.R
import app.dialog.actions.DismissClickListener
import app.forms.ResidenceForm
import kotlin.reflect.KMutableProperty0
import app.button.ButtonEnabler

/**
 * Several two-argument callbacks in one class; [id] selects the callback,
 * [first] and [second] are the values it captured.
 */
class DateWatcher(val id: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {


    /**
     * Argument order differs from the primary constructor: the captured values come first and the
     * id comes last.
     */
    constructor(first: Any?, second: Any?, marker: Int, id: Int) : this(id, first, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val form = first as ResidenceForm
                val binding = second as ItemResidenceFormBinding
                val info = p1 as AddressInfo?
                val text = p2 as String?
                form.address.postValue(info)
                binding.address.setText(text)
                // The same message goes to the form's stored error and to the visible holder
                // error, so the two stay in step.
                val error = form.addressValidator.validate(info).errorMessage()
                form.addressError = error
                binding.addressHolder.setError(error)
                val zip = info?.zip
                // When the zip is missing or empty, the zip field stays editable and updateZip is
                // set so the user can type one; a zip that comes with the address locks the field.
                val isZipEmpty = zip == null || zip.length == 0
                form.updateZip = isZipEmpty
                binding.zipHolder.setEnabled(isZipEmpty)
                binding.zip.setText(zip)
                form.zip.postValue(zip)
                return Unit
            }
            1 -> {
                val liveData = first as MutableLiveData<String>
                val property = second as KMutableProperty0<String?>
                val text = p1 as String
                val value = p2 as String?
                liveData.postValue(text)
                property.set(value)
                return Unit
            }
            6 -> {
                val pair = first as Pair<List<String>, String?>
                val listener = second as (Any?) -> Unit
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                val picker: NumberPicker = view.findViewById(R.id.data)
                val values = pair.first
                picker.setMinValue(0)
                // The index range matches the labels one to one; for example, three values give
                // indices 0 to 2.
                picker.setMaxValue(values.size - 1)
                picker.setDisplayedValues(values.toTypedArray())
                picker.setWrapSelectorWheel(false)
                val selected = pair.second
                if (selected != null && selected.length != 0) {
                    // The saved selection has to match an entry exactly for indexOf to find its
                    // position.
                    picker.setValue(values.indexOf(selected))
                } else {
                    picker.setValue(0)
                }
                val cancel: TextView = view.findViewById(R.id.cancel)
                val done: MaterialButton = view.findViewById(R.id.done)
                picker.setOnScrollListener(ButtonEnabler(done, 3))
                // Done hands the picked value to the listener and closes the sheet.
                done.setOnClickListener {
                    // picker.value is an index, so the listener receives the label at that index,
                    // not the number.
                    listener(values[picker.value])
                    dialog.dismiss()
                }
                cancel.setOnClickListener(DismissClickListener(dialog, 0))
                return Unit
            }
            // The kinds no caller builds are kept verbatim in DateWatcherPending.kt, which stays out of the build.
            else -> throw UnsupportedOperationException("DateWatcher kind $id")
        }
    }
}
