/*
 * Passes checkbox toggles either to the view model's slot list for the first date or to a
 * CategoryUpdater, chosen by type. For EVENING, MORNING and AFTERNOON, owner must be the
 * BradeNixFragment and arg the slot's ZonedDateTime, and the toggle updates dateOneTimes. Any
 * other type treats owner as a CategoryUpdater and arg as an adapter-delegate view holder, and
 * passes the holder's item with the checked state.
 */
package app.bradenix

import android.widget.CompoundButton

import app.notify.main.CategoryUpdater

import com.mobile.whitelabel.enums.BradeNixDateTypes
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import java.time.ZonedDateTime

/**
 * owner and arg are untyped, so a mismatch with type shows up only as a ClassCastException inside
 * onCheckedChanged.
 */
class BradeNixDateCheckListener(
    private val type: Int,
    private val owner: Any,
    private val arg: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (type) {
            // The three slot branches differ only in the BradeNixDateTypes value, and all of them
            // write to dateOneTimes.
            EVENING -> with(owner as BradeNixFragment) {
                requireViewModel().updateSelectedTimes(
                    dateOneTimes,
                    isChecked,
                    arg as ZonedDateTime,
                    BradeNixDateTypes.EVENING
                )
            }
            MORNING -> with(owner as BradeNixFragment) {
                requireViewModel().updateSelectedTimes(
                    dateOneTimes,
                    isChecked,
                    arg as ZonedDateTime,
                    BradeNixDateTypes.MORNING
                )
            }
            AFTERNOON -> with(owner as BradeNixFragment) {
                requireViewModel().updateSelectedTimes(
                    dateOneTimes,
                    isChecked,
                    arg as ZonedDateTime,
                    BradeNixDateTypes.AFTERNOON
                )
            }
            else -> (owner as CategoryUpdater).invoke(
                (arg as AdapterDelegateViewBindingViewHolder<*, *>).item,
                isChecked
            )
        }
    }

    companion object {
        /**
         * Values 0 to 2 select a first-date slot, and any other value selects the CategoryUpdater
         * path.
         */
        const val EVENING = 0
        const val MORNING = 1
        const val AFTERNOON = 2
    }
}
