/*
 * Sets up one form row when invoked with a DelegateHolder. Two public constructors fix the mode (0
 * residence, 1 income) and place their arguments into untyped fields, which invoke casts back by
 * mode. Each call wires the choice-button click listeners, limits decimal input, attaches phone
 * text watchers and marks field holders required from the optional setup. It then calls bind on
 * the holder with a binder that receives the shared checkbox references, two date helpers, the
 * callbacks and lazy watcher suppliers.
 */
package app.form

import delegates.DelegateHolder
import com.mobile.whitelabel.base.extension.isFieldRequired
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.models.application.customization.income.IncomeSetup
import com.mobile.whitelabel.models.application.customization.residential.ResidencesSetup
import com.mobile.whitelabel.utils.common.RegexPatterns
import com.mobile.whitelabel.utils.common.filtering.DigitsInputFilter
import app.ui.calendar.DatePickerHelper
import app.datetime.DateUtil
import app.home.sections.CallbackDispatchFunction
import app.dispatch.SwitchLambda
import app.income.form.EmploymentTypeClickListener
import app.income.form.OtherTypeClickListener
import app.income.form.PartTimeTypeClickListener
import app.income.form.UnemployedTypeClickListener
import app.income.form.IncomeFormBinder
import app.income.form.IncomeFormHandler
import kotlin.jvm.internal.Ref
import phoneformat.PhoneNumberFormatter
import watcher.NullTextWatcher
import app.pdf.SwitchFunction3
import com.mobile.whitelabel.models.application.IncomeFieldsWatchers
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox

// Binds a residence form (mode 0) or an income form (any other mode) inside an adapter delegate.
class FormBindingHandler private constructor(
    private val mode: Int,
    private val decimalPlaces: Int,
    private val localeProvider: PhoneNumberFormatter,
    private val setup: Any?,
    private val listener: Any,
    private val position: Int,
    private val dateHelper: DateUtil,
    private val firstAction: Any,
    private val secondAction: Any
) : (Any) -> Unit {

    /**
     * Income variant that fixes mode 1. The order differs from the primary constructor: inc goes
     * to listener and act to firstAction, both later cast back to IncomeFormHandler, while fn
     * lands in secondAction.
     */
    constructor(
        decimal: Int,
        locale: PhoneNumberFormatter,
        income: IncomeSetup?,
        inc: IncomeFormHandler,
        pos: Int,
        date: DateUtil,
        act: IncomeFormHandler,
        fn: SwitchLambda
    ) : this(1, decimal, locale, income, inc, pos, date, act, fn)

    /**
     * Residence variant that fixes mode 0. It moves fn into the listener slot and the two callback
     * functions into firstAction and secondAction, matching the casts in the mode 0 branch of
     * invoke.
     */
    constructor(
        decimal: Int,
        locale: PhoneNumberFormatter,
        res: ResidencesSetup?,
        date: DateUtil,
        fn: SwitchFunction3,
        pos: Int,
        first: CallbackDispatchFunction,
        second: CallbackDispatchFunction
    ) : this(0, decimal, locale, res, fn, pos, date, first, second)

    /**
     * Each call creates fresh helpers, references and lazy suppliers. The listeners set here and
     * the binder passed to bind share these instances, but not those from any earlier call on the
     * same holder.
     */
    override fun invoke(holder: Any) {
        when (mode) {
            0 -> {
                val h = holder as DelegateHolder
                val res = setup as ResidencesSetup?
                val listenerFn = listener as SwitchFunction3
                val f1 = firstAction as CallbackDispatchFunction
                val f2 = secondAction as CallbackDispatchFunction
                val helper = DatePickerHelper(h.context)
                // A second, separate helper instance, passed to the binder as anchor next to
                // helper.
                val anchor = DatePickerHelper(h.context)
                // Both references start out holding null. Rent and owned listeners share maxDate,
                // and current and previous listeners share minDate, so each pair sees whatever the
                // other stores.
                val minDate = Ref.ObjectRef<SmoothCheckBox?>()
                val maxDate = Ref.ObjectRef<SmoothCheckBox?>()
                // Nothing is built until the binder first reads the value. The default lazy then
                // computes it at most once for this call.
                val formVal = lazy(DateWatcherProvider(h, dateHelper, 0))
                val formWatcher = lazy(FormWatchersSupplier(h, 0))
                val b = h.binding as ItemResidenceFormBinding
                // The trailing integer tells the four otherwise identical listener constructions
                // apart (0, 1, 2, 3 for rent, owned, current, previous).
                b.rentChoice.setOnClickListener(ResidenceCheckClickListener(maxDate, h, listenerFn, 0))
                b.ownedChoice.setOnClickListener(ResidenceCheckClickListener(maxDate, h, listenerFn, 1))
                b.currentChoice.setOnClickListener(ResidenceCheckClickListener(minDate, h, listenerFn, 2))
                b.previousChoice.setOnClickListener(ResidenceCheckClickListener(minDate, h, listenerFn, 3))
                b.rentFields.monthlyRent.apply {
                    // Assigning filters replaces any filters already on the view with this single
                    // decimal-pattern filter.
                    filters = arrayOf(DigitsInputFilter(RegexPatterns.getDecimalFilter(decimalPlaces).toRegex()))
                }
                // addTextChangedListener adds rather than replaces, so invoking again on the same
                // view stacks another watcher.
                b.rentFields.phoneNumber.addTextChangedListener(NullTextWatcher("US"))
                // Only an explicit true marks the field required. A null setup, a null setting or
                // a false flag all leave it optional.
                if (res?.landlordPhone?.required == true) b.rentFields.phoneNumberHolder.isFieldRequired(true)
                else b.rentFields.phoneNumberHolder.isFieldRequired(false)
                // Marked required unconditionally, unlike the setup-driven fields around it.
                b.ownedFields.apply { pleaseExplainHolder.isFieldRequired(true) }
                // The move-in and move-out holders both follow the single moveInOutDates setting,
                // and the address and zip holders both follow address.
                if (res?.moveInOutDates?.required == true) b.moveInDateHolder.isFieldRequired(true) else b.moveInDateHolder.isFieldRequired(false)
                if (res?.moveInOutDates?.required == true) b.moveOutDateHolder.isFieldRequired(true) else b.moveOutDateHolder.isFieldRequired(false)
                if (res?.address?.required == true) b.addressHolder.isFieldRequired(true) else b.addressHolder.isFieldRequired(false)
                if (res?.address?.required == true) b.zipHolder.isFieldRequired(true) else b.zipHolder.isFieldRequired(false)
                if (res?.rent?.required == true) b.rentFields.monthlyRentHolder.isFieldRequired(true) else b.rentFields.monthlyRentHolder.isFieldRequired(
                    false
                )
                if (res?.landlordName?.required == true) b.rentFields.landlordNameHolder.isFieldRequired(true) else b.rentFields.landlordNameHolder.isFieldRequired(
                    false
                )
                if (res?.landlordEmail?.required == true) b.rentFields.emailHolder.isFieldRequired(true) else b.rentFields.emailHolder.isFieldRequired(false)
                // bind is called last, so every listener, filter and required flag above is
                // already set when it runs. The lazy suppliers are still unevaluated at this
                // point.
                h.bind(ResidenceFormBinder(h, position, minDate, maxDate, dateHelper, helper, anchor, f1, f2, formWatcher, formVal))
            }

            else -> {
                val h = holder as DelegateHolder
                // Null when no income setup was given, in which case every setup-driven holder
                // below is marked optional.
                val inc = setup as IncomeSetup?
                val actions = listener as IncomeFormHandler
                val prompts = firstAction as IncomeFormHandler
                val modeFn = secondAction as SwitchLambda
                val btnHelper = DatePickerHelper(h.context)
                val anchor = DatePickerHelper(h.context)
                val unemployed = Ref.ObjectRef<SmoothCheckBox?>()
                // Unlike the residence branch, this lazy block invokes the supplier itself and
                // casts the result to IncomeFieldsWatchers. A wrong result type therefore fails on
                // first access, not here.
                val forms = lazy { FormWatchersSupplier(h, 1)() as IncomeFieldsWatchers }
                val b = h.binding as ItemIncomeFormBinding
                // All four choices share one reference to the checked box; each listener is its
                // choice's.
                b.fullTimeChoice.setOnClickListener(EmploymentTypeClickListener(unemployed, h, actions))
                b.partTimeChoice.setOnClickListener(PartTimeTypeClickListener(unemployed, h, actions))
                b.unemployedChoice.setOnClickListener(UnemployedTypeClickListener(unemployed, h, actions))
                b.otherChoice.setOnClickListener(OtherTypeClickListener(unemployed, h, actions))
                b.classicFields.monthlyIncomeInput.apply {
                    // Both income inputs, classic and freelance, get the same decimal filter built
                    // from decimalPlaces.
                    filters = arrayOf(DigitsInputFilter(RegexPatterns.getDecimalFilter(decimalPlaces).toRegex()))
                }
                b.freelanceFields.freelanceMonthlyIncomeInput.apply {
                    filters = arrayOf(DigitsInputFilter(RegexPatterns.getDecimalFilter(decimalPlaces).toRegex()))
                }
                // Both phone inputs get their own watcher, added on top of any already attached.
                b.classicFields.workPhoneNumberInput.addTextChangedListener(NullTextWatcher("US"))
                b.classicFields.supervisorPhoneNumberInput.addTextChangedListener(NullTextWatcher("US"))
                // The name setting drives both the company holder and the freelance income-source
                // holder, and the income setting likewise drives both monthly income holders.
                if (inc?.name?.required == true) b.classicFields.companyHolder.isFieldRequired(true) else b.classicFields.companyHolder.isFieldRequired(false)
                if (inc?.name?.required == true) b.freelanceFields.incomeSourceHolder.isFieldRequired(true) else b.freelanceFields.incomeSourceHolder.isFieldRequired(false)
                if (inc?.position?.required == true) b.classicFields.positionHolder.isFieldRequired(true) else b.classicFields.positionHolder.isFieldRequired(false)
                if (inc?.income?.required == true) b.classicFields.monthlyIncomeHolder.isFieldRequired(true) else b.classicFields.monthlyIncomeHolder.isFieldRequired(
                    false
                )
                if (inc?.income?.required == true) b.freelanceFields.freelanceMonthlyIncomeHolder.isFieldRequired(true) else b.freelanceFields.freelanceMonthlyIncomeHolder.isFieldRequired(
                    false
                )
                // The address and zip holders both follow companyAddress.
                if (inc?.companyAddress?.required == true) b.classicFields.addressHolder.isFieldRequired(true) else b.classicFields.addressHolder.isFieldRequired(
                    false
                )
                if (inc?.companyAddress?.required == true) b.classicFields.zipHolder.isFieldRequired(true) else b.classicFields.zipHolder.isFieldRequired(false)
                if (inc?.officeNumber?.required == true) b.classicFields.officeNumberHolder.isFieldRequired(true) else b.classicFields.officeNumberHolder.isFieldRequired(
                    false
                )
                if (inc?.workPhone?.required == true) b.classicFields.workPhoneNumberHolder.isFieldRequired(true) else b.classicFields.workPhoneNumberHolder.isFieldRequired(
                    false
                )
                if (inc?.supervisorName?.required == true) b.classicFields.supervisorNameHolder.isFieldRequired(true) else b.classicFields.supervisorNameHolder.isFieldRequired(
                    false
                )
                if (inc?.supervisorEmail?.required == true) b.classicFields.supervisorEmailHolder.isFieldRequired(true) else b.classicFields.supervisorEmailHolder.isFieldRequired(
                    false
                )
                if (inc?.supervisorPhone?.required == true) b.classicFields.supervisorPhoneNumberHolder.isFieldRequired(true) else b.classicFields.supervisorPhoneNumberHolder.isFieldRequired(
                    false
                )
                // Only the start date follows startEndDates; the end date is decided separately
                // below.
                if (inc?.startEndDates?.required == true) b.classicFields.startDateHolder.isFieldRequired(true) else b.classicFields.startDateHolder.isFieldRequired(
                    false
                )
                // the end date is required only when the job is not current and a start date was entered
                if (!b.classicFields.isCurrentSwitch.isChecked && !b.classicFields.startDateInput.text.isNullOrEmpty()) b.classicFields.endDateHolder.isFieldRequired(
                    true
                ) else b.classicFields.endDateHolder.isFieldRequired(false)
                // The end-date rule above reads the switch and start text only as they are at this
                // call, so this line alone does not update it when they change. actions is passed
                // as the listener and prompts as a separate handler.
                h.bind(IncomeFormBinder(h, position, unemployed, dateHelper, actions, anchor, btnHelper, prompts, forms, modeFn))
            }
        }
    }
}
