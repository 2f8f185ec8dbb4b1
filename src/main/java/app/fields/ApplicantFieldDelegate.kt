package app.fields

import app.applicants.ApplicantFormCallback
import app.applicants.OccupantFormBinder
import app.applicants.OccupantHolder
import app.datetime.DateUtil
import app.form.DateWatcherProvider
import app.form.FormWatchersSupplier
import phoneformat.PhoneNumberFormatter
import watcher.NullTextWatcher
import app.ui.calendar.DatePickerHelper
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import com.mobile.whitelabel.models.application.customization.applicants.ApplicantsSetup
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import delegates.DelegateHolder
import kotlin.jvm.internal.Ref

/**
 * Sets up one additional-occupant row when its holder is created: the phone formatter, the date
 * picker, the shared checked-box reference and the lazily built field watchers, then binds the
 * row through OccupantFormBinder on every bind.
 *
 * The callbacks are the adapter's ApplicantFormCallbacks: [onCoApplicantToggle] switches the form
 * between co-applicant and dependent, [onRemoveOccupant] queues an occupant for deletion,
 * [onUpdateOccupant] takes it off that queue and [onDeleteClick] removes the row at an index.
 */
class ApplicantFieldDelegate(
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val applicantsSetup: ApplicantsSetup?,
    private val dateUtil: DateUtil,
    private val onCoApplicantToggle: ApplicantFormCallback,
    private val onRemoveOccupant: ApplicantFormCallback,
    private val onUpdateOccupant: ApplicantFormCallback,
    private val onDeleteClick: ApplicantFormCallback,
    @Suppress("UNUSED_PARAMETER") arity: Int
) : (DelegateHolder) -> Unit {

    override fun invoke(holder: DelegateHolder) {
        val binding = holder.binding as ItemAdditionalOccupantFormBinding
        val datePicker = DatePickerHelper(holder.context)
        val checked = Ref.ObjectRef<SmoothCheckBox>()
        binding.dependentFields.phone.addTextChangedListener(NullTextWatcher(phoneNumberFormatter.regionCode))
        // FormWatchersSupplier kinds 8 to 12 are the occupant fields: first name, last name,
        // email, phone and relationship. The birthday watcher comes from DateWatcherProvider.
        val firstNameWatcher = lazy(FormWatchersSupplier(holder, 8))
        val lastNameWatcher = lazy(FormWatchersSupplier(holder, 9))
        val emailWatcher = lazy(FormWatchersSupplier(holder, 10))
        val phoneWatcher = lazy(FormWatchersSupplier(holder, 11))
        val relationshipWatcher = lazy(FormWatchersSupplier(holder, 12))
        val dateOfBirthWatcher = lazy(DateWatcherProvider(holder, dateUtil, 1))
        // The binder puts its third watcher on the email field, its fourth on the phone field and
        // its last on the relationship field.
        @Suppress("UNCHECKED_CAST")
        holder.bind(
            OccupantFormBinder(
                holder as OccupantHolder,
                applicantsSetup,
                checked,
                dateUtil,
                datePicker,
                onCoApplicantToggle,
                onRemoveOccupant,
                onUpdateOccupant,
                onDeleteClick,
                firstNameWatcher,
                lastNameWatcher,
                emailWatcher,
                phoneWatcher,
                dateOfBirthWatcher,
                relationshipWatcher
            )
        )
    }
}
