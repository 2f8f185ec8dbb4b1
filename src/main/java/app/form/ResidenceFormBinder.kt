/*
 * Binds one ResidenceForm row to its view binding and is called with the payload list, which it
 * does not read. It sets the check boxes and expanded sections from the form flags and stores the
 * checked boxes in the two shared refs. It also wires a throttled delete tap, the two date pickers
 * and the address tap. The field texts and errors are filled from the form only after the text
 * watchers are detached, and the watchers are attached again at the end. Because of this, filling
 * the fields does not trigger the watchers.
 */
package app.form

import android.view.View
import delegates.DelegateHolder
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.forms.ResidenceForm
import app.home.sections.CallbackDispatchFunction
import app.ui.calendar.CalendarType
import app.ui.calendar.DatePickerHelper

import com.mobile.whitelabel.base.extension.clicks
import com.mobile.whitelabel.base.extension.endIconCopyMode
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.models.application.residence.ResidencesDateWatchers
import com.mobile.whitelabel.models.application.residence.ResidencesTextWatchers
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.utils.common.filtering.throttleFirst
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * position is the threshold for showing the delete icon; the two Lazy values are read as the text
 * and date watcher sets.
 */
class ResidenceFormBinder(
    private val holder: DelegateHolder,
    private val position: Int,
    private val firstSelected: Ref.ObjectRef<SmoothCheckBox?>,
    private val secondSelected: Ref.ObjectRef<SmoothCheckBox?>,
    private val dateFormatter: DateUtil,
    private val moveInPicker: DatePickerHelper,
    private val moveOutPicker: DatePickerHelper,
    private val zipView: CallbackDispatchFunction,
    private val removeView: CallbackDispatchFunction,
    private val textWatchers: Lazy<*>,
    private val dateWatchers: Lazy<*>
) : Function1<List<Any>, Unit> {
    /**
     * Holds the collection of delete clicks, so each rebind can cancel the previous one before it
     * starts a new one.
     */
    private var deleteClicksJob: Job? = null

    /**
     * Every call rebinds the whole row, whatever the payloads are.
     */
    override fun invoke(payloads: List<Any>) {
        val form = holder.item as ResidenceForm
        val binding = holder.binding as ItemResidenceFormBinding
        with(binding) {
            val firstChecked: SmoothCheckBox
            // The first pair follows isCurrent: a current residence collapses the move-out field
            // and checks the current box.
            if (form.isCurrent) {
                expandableMoveOutField.collapse()
                firstChecked = currentCheckBox
                currentCheckBox.setChecked(true)
                previousCheckBox.setChecked(false)
            } else {
                expandableMoveOutField.setExpanded(true, true)
                firstChecked = previousCheckBox
                currentCheckBox.setChecked(false)
                previousCheckBox.setChecked(true)
            }
            val secondChecked: SmoothCheckBox
            // The second pair follows isOwned: true expands the rent fields and checks
            // rentCheckBox, false expands the owned fields and checks ownedCheckBox.
            if (form.isOwned) {
                expandableRentFields.setExpanded(true, false)
                expandableOwnedFields.setExpanded(false, false)
                secondChecked = rentCheckBox
                rentCheckBox.setChecked(true)
                ownedCheckBox.setChecked(false)
            } else {
                expandableRentFields.setExpanded(false, false)
                expandableOwnedFields.setExpanded(true, false)
                secondChecked = ownedCheckBox
                rentCheckBox.setChecked(false)
                ownedCheckBox.setChecked(true)
            }

            val addressField = address
            val moveOutPickerHolder = moveOutDateHolder
            val moveInHolder = moveInDateHolder
            val ownedExplanationField = ownedFields.pleaseExplain
            val phoneField = rentFields.phoneNumber
            val emailField = rentFields.email
            val landlordField = rentFields.landlordName
            val rentField = rentFields.monthlyRent
            val zipField = zip
            val moveOutField = moveOutDate
            val moveInField = moveInDate
            val titleField = applicationFormTitle
            val deleteIcon = applicationFormTitle.deleteButton

            // The zip field can be edited only when form.updateZip is true.
            zipHolder.setEnabled(form.updateZip)
            // For example, with position 0 the row at adapter position 0 hides the delete icon,
            // and rows 1 and later show it.
            deleteIcon.setVisibility(
                if (holder.absoluteAdapterPosition > position) View.VISIBLE else View.GONE
            )
            // Only the first tap in each 500 ms window reaches removeView, so rapid repeated taps
            // collapse into one.
            // removeView takes the row's position.
            deleteClicksJob?.cancel()
            // The flow runs in a new MainScope, so the only place shown that stops it is the
            // cancel on the next bind.
            deleteClicksJob = deleteIcon.clicks()
                .throttleFirst(500L)
                .onEach { removeView(holder.absoluteAdapterPosition) }
                .launchIn(MainScope())

            // These refs hold the checked box of each pair. A click listener given the same ref
            // takes it as the previous selection and unchecks it.
            firstSelected.element = firstChecked
            secondSelected.element = secondChecked

            val sourcePattern = DatePattern.SCREENING_PATTERN
            val targetPattern = DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS
            // Both pickers share this lower bound, which is parsed in the screening pattern with
            // the same flag as parseDate.
            val minDate = dateFormatter.toMillis("01/01/1980", sourcePattern, false)

            // A null, empty or blank stored date makes the picker open at the current UTC time.
            val moveInMillis = parseDate(form.moveInDate.value, dateFormatter)
                ?: DateUtil.utcNow().toInstant().toEpochMilli()
            moveInPicker.selectedDate = moveInMillis
            moveInPicker.dateLimit = CalendarType(minDate)
            // The trailing 0 or 1 tells the move-in setup from the move-out one for both the date
            // listener and the click listener.
            moveInPicker.onDateSetListener = ResidenceRowBinder(holder, dateFormatter, 0)
            moveInField.setOnClickListener(FormClickListener(holder, moveInPicker, 0))
            // The end icon clears the date (0 millis stores null).
            moveInHolder.endIconCopyMode { applyMoveInDate(holder, 0L, dateFormatter) }

            val moveOutMillis = parseDate(form.moveOutDate.value, dateFormatter)
                ?: DateUtil.utcNow().toInstant().toEpochMilli()
            moveOutPicker.selectedDate = moveOutMillis
            moveOutPicker.dateLimit = CalendarType(minDate)
            moveOutPicker.onDateSetListener = ResidenceRowBinder(holder, dateFormatter, 1)
            moveOutField.setOnClickListener(FormClickListener(holder, moveOutPicker, 1))
            // errorOverride is null, so clearing the date runs the move-out validator on the empty
            // value.
            moveOutPickerHolder.endIconCopyMode { applyMoveOutDate(holder, 0L, dateFormatter, null) }

            // Watchers are detached while the fields are filled from the form
            val textWatcherHelper = textWatchers.value as ResidencesTextWatchers
            // Lazy returns the same value on each read, so the watchers removed here are the same
            // ones added back at the end, and repeated binds do not stack duplicate watchers.
            val dateWatcherHelper = dateWatchers.value as ResidencesDateWatchers
            zipField.removeTextChangedListener(textWatcherHelper.zipWatcher)
            rentField.removeTextChangedListener(textWatcherHelper.monthlyRentWatcher)
            ownedExplanationField.removeTextChangedListener(textWatcherHelper.pleaseExplainWatcher)
            moveInField.removeTextChangedListener(dateWatcherHelper.moveInDateWatcher)
            moveOutField.removeTextChangedListener(dateWatcherHelper.moveOutDateWatcher)
            landlordField.removeTextChangedListener(textWatcherHelper.landlordNameWatcher)
            emailField.removeTextChangedListener(textWatcherHelper.emailWatcher)
            phoneField.removeTextChangedListener(textWatcherHelper.phoneWatcher)

            // The adapter position is the format argument, so the row at position 2 gets
            // residence_number formatted with 2.
            titleField.title.setText(
                holder.getString(R.string.residence_number, holder.absoluteAdapterPosition)
            )
            // Errors are restored from the form, so validation messages survive a rebind.
            addressHolder.setError(form.addressError)
            moveInHolder.setError(form.moveInDateError)
            moveOutPickerHolder.setError(form.moveOutDateError)
            rentFields.monthlyRentHolder.setError(form.monthPaymentError)
            rentFields.landlordNameHolder.setError(form.managerNameError)
            rentFields.emailHolder.setError(form.emailError)
            rentFields.phoneNumberHolder.setError(form.phoneError)

            zipField.setText(form.zip.value)
            // A null address gives a null text.
            addressField.setText((form.address.value as AddressInfo?)?.residentAddress)
            // The form stores dates in the ISO pattern with milliseconds, as applyMoveInDate
            // writes them, and the field shows them through reformatDate with the screening
            // pattern.
            moveInField.setText(
                dateFormatter.reformatDate(form.moveInDate.value, targetPattern, sourcePattern)
            )
            moveOutField.setText(
                dateFormatter.reformatDate(form.moveOutDate.value, targetPattern, sourcePattern)
            )
            rentField.setText(form.monthPayment.value)
            landlordField.setText(form.managerName.value)
            emailField.setText(form.email.value)
            phoneField.setText(form.phone.value)
            ownedExplanationField.setText(form.pleaseExplain.value)

            // A tap on the address goes to zipView with kind 0, not to the keyboard.
            addressField.setOnClickListener(
                DispatchClickListener(binding, zipView, form, 0)
            )
            val updatedTextWatchers = textWatchers.value as ResidencesTextWatchers
            val updatedDateWatchers = dateWatchers.value as ResidencesDateWatchers
            // The watchers are attached again only after every field is filled, so only edits made
            // by the user reach them.
            zipField.addTextChangedListener(updatedTextWatchers.zipWatcher)
            landlordField.addTextChangedListener(updatedTextWatchers.landlordNameWatcher)
            moveInField.addTextChangedListener(updatedDateWatchers.moveInDateWatcher)
            moveOutField.addTextChangedListener(updatedDateWatchers.moveOutDateWatcher)
            rentField.addTextChangedListener(updatedTextWatchers.monthlyRentWatcher)
            ownedExplanationField.addTextChangedListener(updatedTextWatchers.pleaseExplainWatcher)
            emailField.addTextChangedListener(updatedTextWatchers.emailWatcher)
            phoneField.addTextChangedListener(updatedTextWatchers.phoneWatcher)
        }
    }
}
