/*
 * Handles toggles of the second date's morning, afternoon and evening boxes by updating
 * dateTwoTimes through the view model. Each update uses the date in fragment.secondDate at toggle
 * time. In this document, BradeNixResultHandler's ADAPTER_UPDATE is where secondDate is assigned,
 * and that branch also redoes the slots of boxes still checked.
 */
package app.bradenix

import android.widget.CompoundButton

import com.mobile.whitelabel.enums.BradeNixDateTypes
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment

/**
 * Updates the second date's slot list using the date held in secondDate. Its constants are ordered
 * differently from BradeNixDateCheckListener, so the values are not interchangeable.
 */
class BradeNixSecondDateCheckListener(
    private val fragment: BradeNixFragment,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (type) {
            // Unlike the first-date listener, the date is read from the fragment on each toggle
            // and is not fixed when the listener is built.
            MORNING -> fragment.requireViewModel().updateSelectedTimes(
                fragment.dateTwoTimes,
                isChecked,
                fragment.secondDate.second,
                BradeNixDateTypes.MORNING
            )
            AFTERNOON -> fragment.requireViewModel().updateSelectedTimes(
                fragment.dateTwoTimes,
                isChecked,
                fragment.secondDate.second,
                BradeNixDateTypes.AFTERNOON
            )
            else -> fragment.requireViewModel().updateSelectedTimes(
                fragment.dateTwoTimes,
                isChecked,
                fragment.secondDate.second,
                BradeNixDateTypes.EVENING
            )
        }
    }

    companion object {
        const val MORNING = 0
        const val AFTERNOON = 1
        /**
         * Any type other than 0 or 1 falls to the evening branch.
         */
        const val EVENING = 2
    }
}
