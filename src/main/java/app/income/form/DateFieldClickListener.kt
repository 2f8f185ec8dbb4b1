/*
 * Handles taps on the income form's date field: it clears focus under the form's root view, sets
 * the picker's date limit, then opens the picker.
 */
package app.income.form

import android.view.View
import app.datetime.DatePattern
import app.datetime.DateUtil
import delegates.DelegateHolder
import app.ui.calendar.CalendarType
import app.ui.calendar.DatePickerHelper
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding

internal class DateFieldClickListener(
    private val viewModelHolder: DelegateHolder,
    private val calendarPicker: DatePickerHelper,
    private val dateConverter: DateUtil
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModelHolder.getBinding<ItemIncomeFormBinding>().root.clearFocus()
        // The limit is rebuilt from 01/01/1980 on every tap, before showPicker, so the picker
        // always opens with it.
        calendarPicker.dateLimit = CalendarType(
            dateConverter.parseMillis(
                "01/01/1980",
                DatePattern.SCREENING_PATTERN,
                false
            )
        )
        calendarPicker.showPicker()
    }
}
