/*
 * Binds row views for several list item types and handles dates picked in residence and occupant
 * forms, all through one function object whose behaviour is fixed by the id given at construction.
 * Ids 0, 1 and 5 read the argument as a Long time value and write it to the ResidenceForm or
 * FamilyMemberFormViewModel held by the holder. The other ids ignore the argument and bind
 * holder.item into holder.binding. Missing text values are shown as a dash, either through
 * toDashType or an explicit "-".
 */
package app.form

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.datetime.DatePattern.DASH_DATE_FORMAT
import app.datetime.DatePattern.FULL_DATE_PATTERN
import app.datetime.DateUtil
import app.forms.ResidenceForm
import app.forms.FamilyMemberFormViewModel
import app.datetime.DatePattern
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import app.text.formatPhone
import delegates.DelegateHolder
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.setBackgroundColorFilter
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemAvailableDateTimeBinding
import com.mobile.whitelabel.databinding.ItemClassicIncomeBinding
import com.mobile.whitelabel.databinding.ItemElmeLiaBinding
import com.mobile.whitelabel.databinding.ItemResidenceOwnedBinding
import com.mobile.whitelabel.databinding.ItemResidenceRentBinding
import com.mobile.whitelabel.enums.EmploymentTypes
import com.mobile.whitelabel.enums.transations.PaymentStatusTypes
import com.mobile.whitelabel.models.jsonapi.Income
import com.mobile.whitelabel.models.jsonapi.Residence
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.tenantcloud.tenant.R

/**
 * Row binding and date-picked callbacks, selected by [id].
 */
internal class ResidenceRowBinder(
    private val holder: DelegateHolder,
    private val dateUtil: DateUtil,
    private val id: Int,
) : (Any) -> Unit {
    /**
     * Every branch casts without checking, so the argument type, or the holder's binding and item
     * types, must match the id: id 3, for example, needs an ItemResidenceRentBinding and a
     * Residence. Any id not listed, such as 7 or -1, falls through to the available-date binding.
     */
    override fun invoke(item: Any) {
        when (id) {
            0 -> {
                onMoveInDatePicked(item as Long)
            }
            1 -> {
                onMoveOutDatePicked(item as Long)
            }
            2 -> {
                onBindOwnedResidence(holder.binding as ItemResidenceOwnedBinding, holder.item as Residence)
            }
            3 -> {
                onBindRentResidence(holder.binding as ItemResidenceRentBinding, holder.item as Residence)
            }
            4 -> {
                onBindClassicIncome(holder.binding as ItemClassicIncomeBinding, holder.item as Income)
            }
            5 -> {
                onOccupantBirthDatePicked(item as Long)
            }
            6 -> {
                onBindPaymentActivity(
                    holder.binding as ItemElmeLiaBinding,
                    holder.item as PaymentUIModel.DiscountModel
                )
            }
            else -> {
                onBindAvailable(holder.binding as ItemAvailableDateTimeBinding, holder.item as AvailableOnLocal)
            }
        }
    }

    /**
     * The move-in date is applied first. The move-out field is then rewritten with its stored
     * date, so an earlier error is either cleared or set again against the new move-in date.
     */
    private fun onMoveInDatePicked(moveInDate: Long) {
        applyMoveInDate(holder, moveInDate, dateUtil)
        // When parseDate returns null the move-out date becomes 0, and a 0 on either side skips
        // the comparison, so no error is shown.
        val moveOutDate = parseDate((holder.item as ResidenceForm).moveOutDate.value, dateUtil) ?: 0L
        // Equal dates count as an error: a move-in of 5000 and a move-out of 5000 give 5000 >=
        // 5000.
        if (moveInDate != 0L && moveOutDate != 0L && moveInDate >= moveOutDate) {
            // The error is shown unless the move-in date is before the move-out date.
            applyMoveOutDate(
                holder,
                moveOutDate,
                dateUtil,
                holder.getString(R.string.date_must_be_after_move_in_date)
            )
        } else {
            applyMoveOutDate(holder, moveOutDate, dateUtil, null)
        }
    }

    /**
     * Only the move-out field is written here; the move-in date is read back from the form just
     * for the comparison.
     */
    private fun onMoveOutDatePicked(moveOutDate: Long) {
        val moveInDate = parseDate((holder.item as ResidenceForm).moveInDate.value, dateUtil) ?: 0L
        if (moveOutDate != 0L && moveInDate != 0L && moveInDate >= moveOutDate) {
            applyMoveOutDate(
                holder,
                moveOutDate,
                dateUtil,
                holder.getString(R.string.date_must_be_after_move_in_date)
            )
        } else {
            applyMoveOutDate(holder, moveOutDate, dateUtil, null)
        }
    }

    /**
     * Binds a discount entry: the payer, payment-id and payment-method holders are hidden, and
     * amount, date, status and details are filled.
     */
    private fun onBindPaymentActivity(
        binding: ItemElmeLiaBinding,
        elmeLia: PaymentUIModel.DiscountModel
    ) {
        binding.payerHolder.isGone = true
        binding.paymentIdHolder.isGone = true
        binding.paymentMethodHolder.isGone = true

        // With an amount of 10.0 the text is the discount label, a colon and the formattedPrice of
        // 10.0; with no amount it is a dash.
        elmeLia.data.amount?.let {
            binding.amount.text = "${holder.getString(R.string.discount)}: ${it.formattedPrice()}"
        } ?: kotlin.run {
            binding.amount.text = "-"
        }


        // A null date shows a dash, while a date for which reformatDate returns null shows the
        // not-available string instead.
        elmeLia.data.date?.let {
            binding.date.text = dateUtil.reformatDate(
                it,
                DASH_DATE_FORMAT,
                FULL_DATE_PATTERN
            ) ?: holder.getString(R.string.na)
        } ?: kotlin.run {
            binding.date.text = "-"
        }

        // The status is always PAID here, whatever the data holds, and both the label and the text
        // colour come from that enum entry.
        val type = PaymentStatusTypes.PAID
        binding.status.text = holder.getString(type.resValue)
        binding.status.setTextColor(holder.itemView.context.getColor(type.textColor))

        binding.details.text = elmeLia.data.details ?: "-"
    }

    private fun onBindOwnedResidence(
        binding: ItemResidenceOwnedBinding,
        residence: Residence
    ) {
        // An isCurrent of null counts as a previous address, because only true selects the current
        // label.
        binding.title.titleText.text = if (residence.isCurrent == true) {
            holder.getString(R.string.current_address)
        } else {
            holder.getString(R.string.previous_address)
        }

        binding.addressValue.text = residence.address?.residentAddress.toDashType()
        binding.rentOrOwnedValue.text = holder.getString(R.string.owned)
        binding.moveInDateValue.text =
            dateUtil.formatOrDefault(residence.moveInDate, FULL_DATE_PATTERN)
        // The move-out date appears only for past residences. Here the value view itself is
        // hidden, whereas the rent layout hides the whole moveOutDateRow.
        if (residence.isCurrent != true) {
            binding.moveOutDateValue.isVisible = true
            binding.moveOutDateValue.text =
                dateUtil.formatOrDefault(residence.moveOutDate, FULL_DATE_PATTERN)
        } else {
            binding.moveOutDateValue.isGone = true
        }
        binding.pleaseExplainValue.text = residence.pleaseExplain.toDashType()
    }

    private fun onBindRentResidence(
        binding: ItemResidenceRentBinding,
        residence: Residence
    ) {
        binding.title.titleText.text = if (residence.isCurrent == true) {
            holder.getString(R.string.current_address)
        } else {
            holder.getString(R.string.previous_address)
        }

        binding.rentOrOwnedValue.text = holder.getString(R.string.rent)
        binding.moveInDateValue.text =
            dateUtil.formatOrDefault(residence.moveInDate, FULL_DATE_PATTERN)
        if (residence.isCurrent != true) {
            binding.moveOutDateRow.isVisible = true
            binding.moveOutDateValue.text =
                dateUtil.formatOrDefault(residence.moveOutDate, FULL_DATE_PATTERN)
        } else {
            binding.moveOutDateRow.isGone = true
        }
        binding.addressValue.text = residence.address?.residentAddress.toDashType()
        binding.landlordNameValue.text = residence.managerName.toDashType()
        binding.emailValue.text = residence.email.toDashType()
        binding.monthlyRentValue.text = formatCurrency(residence.monthPayment)
        binding.phoneNumberValue.text = residence.phone?.formatPhone().toDashType()
    }

    private fun onBindClassicIncome(
        binding: ItemClassicIncomeBinding,
        income: Income
    ) {
        // employmentType is matched against the FULL_TIME and PART_TIME values; any other value
        // gives the generic "other" label.
        val incomeType = when (income.employmentType) {
            EmploymentTypes.FULL_TIME.value -> {
                holder.getString(R.string.full_time)
            }

            EmploymentTypes.PART_TIME.value -> {
                holder.getString(R.string.part_time)
            }

            else -> {
                holder.getString(R.string.other)
            }
        }

        binding.companyValue.text = income.name.toDashType()
        binding.positionTitleValue.text = income.position.toDashType()
        binding.addressValue.text = income.address?.residentAddress.toDashType()
        binding.officeNumberValue.text = income.officeNumber.toDashType()
        binding.companyPhoneNumberValue.text = income.workPhone?.formatPhone().toDashType()
        binding.supervisorNameValue.text = income.supervisorName.toDashType()
        binding.supervisorEmailValue.text = income.supervisorEmail.toDashType()
        binding.supervisorPhoneNumberValue.text = income.supervisorPhone?.formatPhone().toDashType()
        binding.startDateValue.text =
            dateUtil.formatOrDefault(income.startDate, FULL_DATE_PATTERN).toDashType()
        // The title joins the period label and the type label with " / ", for example the
        // current-employment string, " / " and the full-time string. The end-date holder is shown
        // only for jobs that are not current.
        if (income.isCurrent) {
            binding.titleBinding.titleText.text =
                holder.getString(R.string.current_employment) + " / " + incomeType
            binding.endDateHolder.isGone = true
        } else {
            binding.titleBinding.titleText.text =
                holder.getString(R.string.previous_employment) + " / " + incomeType
            binding.endDateHolder.isVisible = true
            binding.endDateValue.text = dateUtil.formatOrDefault(income.endDate, FULL_DATE_PATTERN)
                    .toDashType()
        }
        binding.monthlyIncomeValue.text = formatCurrency(income.income)
    }

    private fun onBindAvailable(
        binding: ItemAvailableDateTimeBinding,
        item: AvailableOnLocal
    ) {
        binding.date.text =
            dateUtil.formatMillis(item.date, FULL_DATE_PATTERN)
        // The periods are joined by their valueView with " | ", so two periods with values A and B
        // show "A | B". A null list sets null text.
        binding.times.text = item.periods?.joinToString(" | ") { it.valueView }

        binding.imageHolder.setBackgroundColorFilter(
            holder.itemView.resources,
            R.color.base_brook_alpha
        )

        // The image holder background and the icon are tinted with two different colour resources.
        binding.image.setColorFilter(holder.itemView.context.getColor(R.color.base_brook))
    }


    /** An amount as a price, or a dash when there is none. */
    private fun formatCurrency(amount: Double?): String = amount?.formattedPrice() ?: "-"

    /**
     * A date of birth picked for an additional occupant: the form keeps the ISO value and the
     * field shows FULL_DATE_PATTERN.
     */
    private fun onOccupantBirthDatePicked(time: Long) {
        // Both casts require the holder to carry a FamilyMemberFormViewModel and an
        // ItemAdditionalOccupantFormBinding.
        val form = holder.item as FamilyMemberFormViewModel
        form.birthday.value = dateUtil.formatMillis(time, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
        (holder.binding as ItemAdditionalOccupantFormBinding).dependentFields.dateOfBirth.setText(dateUtil.formatMillis(time, FULL_DATE_PATTERN))
    }
}
