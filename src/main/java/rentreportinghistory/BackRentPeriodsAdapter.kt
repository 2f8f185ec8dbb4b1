package rentreportinghistory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.databinding.LayoutTellaRioHistoryYearBinding
import com.mobile.whitelabel.databinding.LayoutTellaRioPastMonthNegativeBinding
import com.mobile.whitelabel.databinding.LayoutTellaRioPastMonthNoPaymentBinding
import com.mobile.whitelabel.databinding.LayoutTellaRioPastMonthPositiveBinding
import com.mobile.whitelabel.enums.transations.TransactionStatus
import com.mobile.whitelabel.models.rent.ui.CreditBureauBackRentPeriodUIModel
import com.tenantcloud.tenant.R

/**
 * The back-rent months of rent reporting set-up, grouped by year: a year header starts a new row,
 * then one chip per month, each showing its name: a paid month on the positive chip, an unpaid or
 * partly paid month on the negative chip, any other status on the no-payment chip.
 */
class BackRentPeriodsAdapter : BaseAdapter<CreditBureauBackRentPeriodUIModel, BackRentPeriodsAdapter.Holder>() {

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is CreditBureauBackRentPeriodUIModel.YearHeader -> YEAR
            is CreditBureauBackRentPeriodUIModel.MonthData -> when (item.data.status) {
                TransactionStatus.PAID -> PAID
                TransactionStatus.UNPAID, TransactionStatus.PARTIAL -> UNPAID
                else -> NO_PAYMENT
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            when (viewType) {
                YEAR -> LayoutTellaRioHistoryYearBinding.inflate(inflater, parent, false)
                PAID -> LayoutTellaRioPastMonthPositiveBinding.inflate(inflater, parent, false)
                UNPAID -> LayoutTellaRioPastMonthNegativeBinding.inflate(inflater, parent, false)
                else -> LayoutTellaRioPastMonthNoPaymentBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        when {
            item is CreditBureauBackRentPeriodUIModel.YearHeader && binding is LayoutTellaRioHistoryYearBinding -> {
                binding.title.text = item.year
                // A year starts its own row of months.
                (binding.root.layoutParams as? FlexboxLayoutManager.LayoutParams)?.isWrapBefore = true
            }
            item is CreditBureauBackRentPeriodUIModel.MonthData ->
                binding.root.findViewById<TextView>(R.id.title).setText(item.data.month.resourceId)
        }
    }

    private companion object {
        const val YEAR = 0
        const val PAID = 1
        const val UNPAID = 2
        const val NO_PAYMENT = 3
    }
}
