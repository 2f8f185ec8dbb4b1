/*
 * A date field that opens a picker when the text or the end icon is tapped and shows the picked
 * timestamp as text. Attributes read once in init set the hint and choose the picker's date limit.
 * The picker callback runs setDate, which formats through dateFormatter, stores the result in
 * currentDate and shows it, and then the selection listener gets that same string. getValue and
 * the copy end icon both read currentDate, which only setDate writes.
 */
package com.mobile.whitelabel.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.addTextChangedListener
import app.ui.calendar.DateLimit
import app.ui.calendar.FixedMonthLimit
import app.ui.calendar.MonthsLimit
import app.ui.calendar.DateLimitType
import app.ui.calendar.DatePickerHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.mobile.whitelabel.base.extension.endIconCopyMode
import com.mobile.whitelabel.databinding.ViewDateInputBinding
import datastore.AppDataStore
import datastore.PreferenceStore
import app.datetime.DateUtil
import com.tenantcloud.tenant.R

class DateInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    private val binding: ViewDateInputBinding

    private val dateController: DatePickerHelper = DatePickerHelper(context)

    /**
     * Only the default dateFormatter uses this.
     */
    private val dateStorage: DateUtil = DateUtil(AppDataStore(Gson(), PreferenceStore(context)))

    private var onDateSelected: ((String) -> Unit)? = null

    /**
     * A null timestamp formats to an empty string. Use setFormatter to replace this so the shown
     * text is reformatted too. The picker gives the picked day in the device's zone, so the day is
     * shown in that zone.
     */
    var dateFormatter: (Long?) -> String = { timestamp -> timestamp?.let { dateStorage.formatMillis(it, applyUserTimeZone = false) }.orEmpty() }

    /**
     * Starts empty, so getValue returns an empty string until a date is set.
     */
    private var currentDate: String = ""

    val getValue: String
        get() = currentDate

    init {
        binding = ViewDateInputBinding.inflate(LayoutInflater.from(context), this)

        val holder: TextInputLayout = binding.holder
        val input: TextInputEditText = binding.input

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DateInputView, 0, 0)
        try {
            val hint: String? = typedArray.getString(R.styleable.DateInputView_dateInputHint)
            if (hint != null) {
                holder.hint = hint
            }

            val typeFlag: Int = typedArray.getInt(R.styleable.DateInputView_dateInputType, 0)
            val year: Int = typedArray.getInt(R.styleable.DateInputView_dateInputYear, 0)
            // Year and month are used only by FixedMonthLimit (type 2), and month defaults to 1
            // when it is not set.
            val month: Int = typedArray.getInt(R.styleable.DateInputView_dateInputMonth, 1)

            // The attribute may be a plain integer or a reference to an integer resource. A
            // nonzero resource id is resolved through getInteger, otherwise the inline value is
            // read: "@integer/x" holding 5 gives 5L, and "7" has no resource id, so getInt gives
            // 7L. An unset attribute gives null, not 0.
            val daysTolerated: Long? = if (typedArray.hasValue(R.styleable.DateInputView_dateInputDaysTolerated)) {
                val rawValue: Int =
                    typedArray.getResourceId(R.styleable.DateInputView_dateInputDaysTolerated, 0).let {
                        if (it != 0) context.resources.getInteger(it) else typedArray.getInt(R.styleable.DateInputView_dateInputDaysTolerated, 0)
                    }
                rawValue.toLong()
            } else {
                null
            }

            // This is resolved the same way as the days value; type 3 turns an unset value into 0
            // months below.
            val monthsTolerated: Long? = if (typedArray.hasValue(R.styleable.DateInputView_dateInputMonthsTolerated)) {
                val rawValue: Int =
                    typedArray.getResourceId(R.styleable.DateInputView_dateInputMonthsTolerated, 0).let {
                        if (it != 0) context.resources.getInteger(it) else typedArray.getInt(R.styleable.DateInputView_dateInputMonthsTolerated, 0)
                    }
                rawValue.toLong()
            } else {
                null
            }

            // Type flag from XML: 1 is limited, 2 is a fixed month with day tolerance, 3 is a
            // month count, and anything else, including the unset default 0, is DEFAULT.
            val dateLimit: DateLimit = when (typeFlag) {
                1 -> DateLimitType.LIMITED
                2 -> FixedMonthLimit(year, month, daysTolerated)
                3 -> MonthsLimit(monthsTolerated ?: 0L)
                else -> DateLimitType.DEFAULT
            }
            dateController.dateLimit = dateLimit
        } finally {
            typedArray.recycle()
        }

        input.setOnClickListener { dateController.showPicker() }
        holder.setEndIconOnClickListener { dateController.showPicker() }

        // The picker hands back an untyped value that is cast to Long. setDate runs first so the
        // listener receives the newly formatted text.
        dateController.onDateSetListener = { timestamp ->
            setDate(timestamp as Long)
            onDateSelected?.invoke(currentDate)
        }

        holder.endIconCopyMode { currentDate }
    }

    fun setFormatter(formatter: (Long?) -> String) {
        dateFormatter = formatter

        // The date is reformatted from the picker's last selected timestamp, not from the shown
        // text, so changing the formatter keeps the same day.
        if (binding.input.text != null) {
            setDate(timestamp = dateController.selectedDate)
        }
    }

    fun setOnDateSelectedListener(listener: (String) -> Unit) {
        onDateSelected = listener
    }

    fun setDate(timestamp: Long?) {
        currentDate = dateFormatter(timestamp)
        binding.input.setText(currentDate)
    }

    /**
     * The validator runs on each non-empty text change, including the ones setDate makes through
     * setText; an emptied field skips it.
     */
    fun setValidator(validator: (String) -> String) {
        binding.input.addTextChangedListener(
            onTextChanged = { string: CharSequence?, _, _, _ ->
                if (string != null && string.isNotEmpty()) {
                    validator(string.toString())
                }
            },
        )
    }
}
