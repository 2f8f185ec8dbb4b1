/*
 * Sets up an autopay for a recurring charge, showing its schedule, start date and end date.
 * onViewReady aligns the first payment date to the due day, fills the view model's dates list with
 * every payment date up to a limit, and builds the schedule options, each with its own start date.
 * It then picks a saved or default option and calls updateEndDate, which keeps only dates on or
 * after that start and picks the end date shown. isFromCheckout is cleared right after that first
 * call, so the saved end date is used only on first display.
 */
package com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay

import android.app.Activity.RESULT_OK
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import app.ratings.AppUtils
import autopay.AutopayViewModel
import autopay.AutopaySetupFragmentArgs
import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.addDayOfMonth
import com.mobile.whitelabel.base.extension.addMonths
import com.mobile.whitelabel.base.extension.addYears
import com.mobile.whitelabel.base.extension.format
import com.mobile.whitelabel.base.extension.isAfter
import com.mobile.whitelabel.base.extension.isBefore
import com.mobile.whitelabel.base.extension.isSameDate
import com.mobile.whitelabel.databinding.FragmentAutopaySetupBinding
import com.mobile.whitelabel.databinding.ItemDisabledFieldBinding
import com.mobile.whitelabel.databinding.ToolbarBackTitleBinding
import com.mobile.whitelabel.enums.AutopayScheduleTypes
import com.mobile.whitelabel.enums.transations.RecurringPeriods
import com.mobile.whitelabel.models.leases.InitAutoPay
import com.tenantcloud.tenant.R
import tellario.TellaRioClickListener
import android.util.Log
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.checkout.CheckoutClickListener2
import app.events.openUrlInBrowser
import checkout2.ClickDispatcher
import com.mobile.whitelabel.utils.common.Documents
import app.datetime.DatePattern
import app.datetime.DateUtil
import java.util.Calendar

class AutopaySetupFragment :
    BaseCachedFragment<FragmentAutopaySetupBinding, AutopayViewModel>(AutopayViewModel::class) {

    private val argsLazy by navArgs<AutopaySetupFragmentArgs>()
    /**
     * The end date on screen, one of the dates strings; updateEndDate keeps it while it is still
     * on or after the chosen start date.
     */
    var selectedDate: String? = null

    /**
     * Set only in onViewReady, so reading it before the view is ready throws.
     */
    lateinit var selectedValue: InitAutoPay
    /**
     * Taken from the isEdit argument, not from the activity extra of the same name, and true only
     * until the first updateEndDate call.
     */
    private var isFromCheckout = false

    /** The binding's views under the names this screen's code uses. */
    private val ToolbarBackTitleBinding.tvToolbarTitle get() = title
    private val ToolbarBackTitleBinding.btnToolbarAction get() = buttonBack
    private val FragmentAutopaySetupBinding.autopayScheduleInput get() = autopaySchedule
    private val FragmentAutopaySetupBinding.startDateField get() = startDate
    private val FragmentAutopaySetupBinding.endDateField get() = endDate
    private val FragmentAutopaySetupBinding.authorizeText get() = continuingAuthorize
    private val ItemDisabledFieldBinding.tvInput get() = description
    private val ItemDisabledFieldBinding.tvTitle get() = title
    private val ItemDisabledFieldBinding.ivIcon get() = image

    /** A debug line in the log. */
    private fun debugLog(message: String) = Log.d("AutopaySetupFragment", message)
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::onActivityResult
    )

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Whether the activity was opened from checkout; this decides where back goes, while the
        // isFromCheckout field decides whether saved autopay values are reused.
        val isFromLease = requireActivity().intent.getBooleanExtra("isFromCheckout", false)

        requireBinding().toolbar.tvToolbarTitle.text = getString(R.string.autopay_setup)
        // From checkout, back leads to the recurring destination with this recurring in its
        // arguments instead of popping, so the screen below is rebuilt with current data.
        requireBinding().toolbar.btnToolbarAction.setOnClickListener {
            if (isFromLease) {
                findNavController().navigate(R.id.recurring, bundleOf("lease_recurring" to argsLazy.leaseRecurring))
            } else {
                findNavController().popBackStack()
            }
        }

        // System back does the same as the toolbar back button.
        AppUtils.addBackPressCallback(
            requireActivity().onBackPressedDispatcher,
            viewLifecycleOwner
        ) {
            if (isFromLease) {
                findNavController().navigate(R.id.recurring, bundleOf("lease_recurring" to argsLazy.leaseRecurring))
            } else {
                findNavController().popBackStack()
            }
        }

        val data = argsLazy.leaseRecurring
        isFromCheckout = argsLazy.isEdit

        with(requireViewModel()) {
            // Null when the last date is missing or can't be reformatted; the first date then
            // falls back to the start date.
            val nextDate = dateUtil.reformatDate(
                data.lastDate, DatePattern.DASH_SIMPLE_FORMAT, DatePattern.FULL_DATE_PATTERN
            )
            // These !! assertions throw if the start date, the autopay dates or the max end date
            // are missing or cannot be formatted. The start date is the recurring's own date, in the
            // same pattern as its last date (the recurring screen reads it so too); only the autopay
            // dates come in the screening pattern.
            val startDate = dateUtil.reformatDate(data.startDate, DatePattern.DASH_SIMPLE_FORMAT, DatePattern.FULL_DATE_PATTERN)!!
            val maxEndDate = formatScreeningDate(data.meta?.autopay?.dates?.maxEndDate!!)!!
            val recurringPeriod = RecurringPeriods.find(data.period)
            val dueDay = data.day
            // Only checks that the due day is a real day of month, 1 to 31.
            val isDateBetweenMaxEndAndLastDate = data.day in 1..31

            var formattedDate =
                if (nextDate == null) startDate else nextDate

            // Uses the due day in the first date's month unless that is earlier than the first
            // date, then the due day a month later; with due day 15 and a first date on the 20th,
            // the 15th of the next month is used.
            if (isDateBetweenMaxEndAndLastDate) {
                val nextDateDD = String.format(formatDayOfMonth(dueDay, formattedDate))
                val getNextMonthDueDayNextMonth = formatDayOfMonth(
                    dueDay, dateUtil.run { DateUtil.toCalendar(formattedDate).addMonths(1) }.format()
                )

                formattedDate = if (dateUtil.run { DateUtil.toCalendar(nextDateDD).isBefore(DateUtil.toCalendar(formattedDate)) }) {
                    getNextMonthDueDayNextMonth
                } else {
                    nextDateDD
                }
            }

            // Weekly-based periods are limited to one year ahead of the first payment
            val lastDate = if (dateUtil.run { DateUtil.toCalendar(maxEndDate).isAfter(DateUtil.toCalendar(formattedDate).addYears(1)) } &&
                listOf(
                    RecurringPeriods.WEEKLY, RecurringPeriods.EVERY_TWO_WEEK,
                    RecurringPeriods.EVERY_FOUR_WEEK
                ).contains(recurringPeriod)
            ) DateUtil.toCalendar(formattedDate).addYears(1).format() else maxEndDate

            // The end is inclusive: a date equal to lastDate as a string is still added.
            while (dateUtil.run {
                    DateUtil.toCalendar(formattedDate).isBefore(DateUtil.toCalendar(lastDate))
                } || formattedDate == lastDate) {

                // Each entry keeps the display string and its Calendar; updateEndDate filters on
                // the Calendar and shows the string.
                dates.add(Pair(formattedDate, dateUtil.run { DateUtil.toCalendar(formattedDate) }))

                when {
                    // Daily periods step by addDayOfMonth with the period's number, and yearly
                    // ones by that many years.
                    recurringPeriod.period == RecurringPeriods.DAILY.period -> {
                        formattedDate =
                            dateUtil.run { DateUtil.toCalendar(formattedDate).addDayOfMonth(recurringPeriod.number) }.format()
                    }

                    recurringPeriod.period == RecurringPeriods.YEARLY.period -> {
                        formattedDate =
                            dateUtil.run { DateUtil.toCalendar(formattedDate).addYears(recurringPeriod.number) }.format()
                    }

                    else -> {
                        formattedDate = formatDayOfMonth(
                            data.day,
                            dateUtil.run {
                                DateUtil.toCalendar(formattedDate).addMonths(recurringPeriod.number)
                            }.format())
                    }
                }
            }

            // Throws if the next initiation dates are missing; each option's start date is looked
            // up by its value, and the !! below throws if that date can't be formatted.
            val nextInitiationDates = data.meta?.autopay?.dates?.nextInitiationDates!!
            val autoPayOptions = arrayListOf<InitAutoPay>().apply {
                addAll(requireViewModel().getAutoPayOptions(recurringPeriod).map {
                    InitAutoPay(
                            it,
                            formatScreeningDate(nextInitiationDates[it.value])!!
                        )
                })
            }

            // When editing, the saved days-before-due picks the option; otherwise daily charges
            // default to same day and the rest to three days before; the !! throws if the period's
            // options hold no match.
            selectedValue = autoPayOptions.find {
                if (isFromCheckout) {
                    it.type == AutopayScheduleTypes.find((data.autopay?.daysBeforeDue).toString())
                } else {
                    it.type == if (recurringPeriod == RecurringPeriods.DAILY) {
                        AutopayScheduleTypes.SAME_DAY
                    } else {
                        AutopayScheduleTypes.THREE_DAYS_BEFORE
                    }
                }
            }!!

            with(requireBinding()) {
                autopayScheduleInput.setText(selectedValue.type.scheduleName)
                startDateField.tvInput.text = selectedValue.date

                // The schedule options open in a sheet (ClickDispatcher type 9); a pick comes back
                // through ActionLambda kind 8, which refreshes the fields and the end date.
                autopaySchedule.setOnClickListener(ClickDispatcher(9, this@AutopaySetupFragment, autoPayOptions))

                // Must run before the reset below, so only this first call takes the saved end
                // date.
                updateEndDate(requireViewModel().dates, selectedValue)
                isFromCheckout = false

                // Only the authorize word is a link, opening the terms in a browser;
                // LinkMovementMethod makes the span clickable and the transparent highlight hides
                // the tap highlight.
                with(authorizeText) {
                    val authText = getString(R.string.authorize)
                    val authorizeMessage = getString(R.string.continuing_authorize, authText)
                    val string = SpannableString(authorizeMessage).addClickableSpan(
                        authText to { openUrlInBrowser(requireContext(), Documents.TERMS_MAIN.url!!, dialog) },
                        color = requireContext().getColor(R.color.base_brook)
                    )
                    text = string
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT

                }

                // Continue opens checkout on this recurring with the picked start and end dates and
                // returns through resultLauncher (CheckoutClickListener2 kind 2).
                buttonContinue.setOnClickListener(CheckoutClickListener2(this@AutopaySetupFragment, isFromLease, data, 2))
                startDateField.tvTitle.setText(getString(R.string.start_date))
                startDateField.ivIcon.setImageResource(R.drawable.ic_start_date)

                endDateField.tvTitle.setText(getString(R.string.end_date))
                endDateField.ivIcon.setImageResource(R.drawable.ic_end_date)
            }
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        debugLog("result code is ${result.resultCode}")
        // RESULT_OK from the set-up's checkout closes this screen (its host is the main screen).
        if (result.resultCode == RESULT_OK) findNavController().popBackStack()
    }

    /**
     * Picks the end date for a chosen schedule. It turns the option's start date into a Calendar
     * and keeps the dates that are the same day or later. On first display in edit mode it shows
     * the saved autopay end date. Otherwise it keeps the current end date if it is still among the
     * kept dates. If not, or if none was chosen yet, it takes one through
     * TellaRioClickListener.pickAt with index 1.
     */
    fun updateEndDate(dates: ArrayList<Pair<String, Calendar>>, selectedValue: InitAutoPay) {
        val startDateFilter =
            with(dates) { requireViewModel().dateUtil }.run { DateUtil.toCalendar(selectedValue.date) }

        val newDateListFiltered = dates.filter {
            it.second.isAfter(startDateFilter) || it.second.isSameDate(startDateFilter)
        }

        val others = newDateListFiltered.map { it.first }

        // The saved end date is shown as it is, even if it is not among the kept dates, and the !!
        // throws when the recurring has no saved end date.
        selectedDate = if (isFromCheckout) {
            with(requireViewModel()) {
                formatScreeningDate(argsLazy.leaseRecurring.autopay?.endDate!!)
            }
        } else {
            if (selectedDate == null) TellaRioClickListener.pickAt(1, others)
            else if (others.contains(selectedDate)) selectedDate
            else TellaRioClickListener.pickAt(1, others)
        }

        requireBinding().endDateField.tvInput.text = selectedDate
    }
}
