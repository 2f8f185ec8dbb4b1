/*
 * Handles a tap on one of the four round check boxes in a residence form row, which work as two
 * radio pairs: rent or owned, and current or previous. The shared ref holds the box that is
 * checked now, so every listener given the same ref sees the choice made through the others. A tap
 * on a new box shows or hides the matching fields, moves the check mark, reports the new flags to
 * the callback and then stores the new box in the ref.
 */
package app.form

import android.view.View
import delegates.DelegateHolder
import app.forms.ResidenceForm
import app.pdf.SwitchFunction3
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import kotlin.jvm.internal.Ref

/**
 * One instance exists for each box; kind picks which of the four cases onClick runs.
 */
class ResidenceCheckClickListener(
    private val selected: Ref.ObjectRef<SmoothCheckBox?>,
    private val holder: DelegateHolder,
    private val onCheckChanged: SwitchFunction3,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val item = holder.binding as ItemResidenceFormBinding
        val form = holder.item as ResidenceForm

        // Read before any change, so that switchChecked can uncheck the box that was selected
        // before this tap.
        val previous = selected.element
        // kind tells which check box this listener is attached to
        when (kind) {
            0 -> {
                // A tap on the box that is already selected does nothing, so the callback never
                // fires twice for the same choice.
                if (previous == item.rentCheckBox) return
                item.expandableRentFields.setExpanded(true, true)
                item.expandableOwnedFields.collapse()
                switchChecked(previous, item.rentCheckBox)
                // The second argument is true for kind 0 and false for kind 1; the third keeps
                // form.isCurrent.
                onCheckChanged(form, true, form.isCurrent)
                // Stored last, after the callback, so the ref always names the box that now shows
                // as checked.
                selected.element = item.rentCheckBox
            }
            1 -> {
                if (previous == item.ownedCheckBox) return
                item.expandableRentFields.collapse()
                item.expandableOwnedFields.setExpanded(true, true)
                switchChecked(previous, item.ownedCheckBox)
                onCheckChanged(form, false, form.isCurrent)
                selected.element = item.ownedCheckBox
            }
            2 -> {
                if (previous == item.currentCheckBox) return
                item.expandableMoveOutField.collapse()
                switchChecked(previous, item.currentCheckBox)
                // Kinds 2 and 3 keep form.isOwned and set only the third argument.
                onCheckChanged(form, form.isOwned, true)
                selected.element = item.currentCheckBox
            }
            else -> {
                // Any kind other than 0, 1 or 2 ends up here and selects the previous box.
                if (previous == item.previousCheckBox) return
                item.expandableMoveOutField.setExpanded(true, true)
                switchChecked(previous, item.previousCheckBox)
                onCheckChanged(form, form.isOwned, false)
                selected.element = item.previousCheckBox
            }
        }
    }
}
