/*
 * Two adapter delegates split Income rows by employment type through isEmployment. Full-time and
 * part-time incomes go to the classic layout and every other type goes to the freelance one, so
 * each Income item matches exactly one of them. The classic row builds its title from whether the
 * job is current plus a type label, and shows the end date only for a past job. The freelance row
 * shows only a source and an amount. Both format the monthly amount with
 * CommonUtils.formatCurrency.
 */
package income

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.dispatch2.CommonUtils
import app.text.formatPhone
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemClassicIncomeBinding
import com.mobile.whitelabel.databinding.ItemFreelanceIncomeBinding
import com.mobile.whitelabel.enums.EmploymentTypes
import com.mobile.whitelabel.models.jsonapi.Income
import com.tenantcloud.tenant.R

/** Full-time and part-time incomes are employments; any other type is shown as freelance. */
private fun Income.isEmployment(): Boolean =
    employmentType == EmploymentTypes.FULL_TIME.value || employmentType == EmploymentTypes.PART_TIME.value

/** Read-only row of an employment: employer, position, contacts, dates and monthly income. */
fun classicIncomeDelegate(dateUtil: DateUtil): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<Income, Any, ItemClassicIncomeBinding>(
        { inflater, parent -> ItemClassicIncomeBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is Income && item.isEmployment() }
    ) {
        bind {
            val income = item
            // Only full-time or part-time incomes pass this delegate's check, so the label is one
            // of those two. For example, a current full-time job is titled with the
            // current_employment string, then " / ", then the full_time string.
            val incomeType = when (income.employmentType) {
                EmploymentTypes.FULL_TIME.value -> getString(R.string.full_time)
                EmploymentTypes.PART_TIME.value -> getString(R.string.part_time)
                else -> getString(R.string.other)
            }
            binding.companyValue.text = income.name.toDashType()
            binding.positionTitleValue.text = income.position.toDashType()
            // A missing address yields null, which goes to toDashType without being formatted.
            binding.addressValue.text = income.address?.residentAddress.toDashType()
            binding.officeNumberValue.text = income.officeNumber.toDashType()
            binding.companyPhoneNumberValue.text = income.workPhone?.formatPhone().toDashType()
            binding.supervisorNameValue.text = income.supervisorName.toDashType()
            binding.supervisorEmailValue.text = income.supervisorEmail.toDashType()
            binding.supervisorPhoneNumberValue.text = income.supervisorPhone?.formatPhone().toDashType()
            // formatOrDefault parses and rewrites the date in FULL_DATE_PATTERN, and its fallback
            // for a missing or unreadable date also passes through toDashType.
            binding.startDateValue.text =
                dateUtil.formatOrDefault(income.startDate, DatePattern.FULL_DATE_PATTERN).toDashType()
            // The end date is shown only for a past employment.
            if (income.isCurrent) {
                binding.titleBinding.titleText.text = getString(R.string.current_employment) + " / " + incomeType
                binding.endDateHolder.isGone = true
            } else {
                binding.titleBinding.titleText.text = getString(R.string.previous_employment) + " / " + incomeType
                // The end date holder is made visible again because rows are recycled. Without
                // this, a row last bound to a current job would keep the end date hidden.
                binding.endDateHolder.isVisible = true
                binding.endDateValue.text =
                    dateUtil.formatOrDefault(income.endDate, DatePattern.FULL_DATE_PATTERN).toDashType()
            }
            binding.monthlyIncomeValue.text = CommonUtils.formatCurrency(income.income)
        }
    }

/** Read-only row of any other income: its source and monthly amount. */
fun freelanceIncomeDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<Income, Any, ItemFreelanceIncomeBinding>(
        { inflater, parent -> ItemFreelanceIncomeBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is Income && !item.isEmployment() }
    ) {
        bind {
            // Only the unemployed type has its own label; every other type reads "other".
            binding.titleBinding.titleText.text = if (item.employmentType == EmploymentTypes.UNEMPLOYED.value) {
                getString(R.string.unemployed)
            } else {
                getString(R.string.other)
            }
            // The source shown here is the income's name field, the same field the classic row
            // shows as the company.
            binding.incomeSourceValue.text = item.name.toDashType()
            binding.monthlyIncomeValue.text = CommonUtils.formatCurrency(item.income)
        }
    }
