package app.income.form

import androidx.viewbinding.ViewBinding
import delegates.DelegateHolder

/*
 * The form rows' view holder (adapterdelegates4's view-binding holder) under the names the form
 * binders read it by: its binding as a given type, and the bound form ("view model" of the row).
 */

/** The row's binding as [T]; another binding type fails with ClassCastException. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> DelegateHolder.getBinding(): T = binding as T

/** The row's bound form as [T]. */
@Suppress("UNCHECKED_CAST")
@JvmName("getViewModelAs")
fun <T> DelegateHolder.getViewModel(): T = item as T

/** The row's bound form. */
val DelegateHolder.viewModel: Any?
    get() = item

/** The income row's form. */
val DelegateHolder.form: app.forms.EmploymentForm
    get() = item as app.forms.EmploymentForm

/**
 * Opens the picker on [millis] (epoch millis; null or 0 opens it on today), the way the form rows
 * call it.
 */
fun app.ui.calendar.DatePickerHelper.show(millis: Long?) {
    selectedDate = millis?.takeIf { it != 0L }
    showPicker()
}

/** The picked date arrives as epoch millis. */
fun app.ui.calendar.DatePickerHelper.setOnDateSetListener(listener: (Long) -> Unit) {
    onDateSetListener = { listener(it as Long) }
}
