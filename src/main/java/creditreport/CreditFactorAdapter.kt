/*
 * Every item must match the adapter's fixed mode, because both holder creation and binding switch
 * on the same mode value. A Factor given to a mode-1 adapter fails its cast.
 */
package creditreport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.extension.format
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemProfileSummaryInfoBinding
import com.mobile.whitelabel.databinding.ItemScoreFactorBinding
import com.mobile.whitelabel.models.screening.report.credit.applicant.Factor
import com.mobile.whitelabel.models.screening.report.credit.applicant.summary.SummaryInfo
import com.tenantcloud.tenant.R

/**
 * The rows of the credit report's score and profile screens, one kind per adapter: [mode] 0 lists
 * the score factors ([Factor]), mode 1 the profile summary categories ([SummaryInfo]).
 */
class CreditFactorAdapter(private val mode: Int) : BaseAdapter<Any, RecyclerView.ViewHolder>() {

    class FactorViewHolder(val binding: ItemScoreFactorBinding) : RecyclerView.ViewHolder(binding.root)

    class SummaryViewHolder(val binding: ItemProfileSummaryInfoBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * viewType is ignored. The holder class depends only on mode, so every mode other than 0 gets
     * summary rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (mode) {
            0 -> FactorViewHolder(ItemScoreFactorBinding.inflate(inflater, parent, false))
            else -> SummaryViewHolder(ItemProfileSummaryInfoBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // This cast throws ClassCastException if a mode-0 adapter is handed anything other
                // than a Factor.
                val factor = getItem(position) as Factor
                (holder as FactorViewHolder).binding.label.text = factor.description.toDashType()
            }
            else -> {
                val info = getItem(position) as SummaryInfo
                // This string is the fallback passed to every money value's format call, and it
                // also replaces a missing percentage.
                val na = holder.itemView.context.getString(R.string.na)
                (holder as SummaryViewHolder).binding.apply {
                    // The name and count go through toDashType, while the money fields below go
                    // through format with a dollar sign.
                    title.text = info.name.toDashType()
                    countValue.text = info.count.toDashType()
                    balanceValue.text = info.balance.format("\$", na)
                    highCreditValue.text = info.highCredit.format("\$", na)
                    creditLimitValue.text = info.creditLimit.format("\$", na)
                    pastDueValue.text = info.pastDue.format("\$", na)
                    paymentValue.text = info.monthlyPayment.format("\$", na)
                    // A null percentage shows the fallback string. Otherwise a percent sign is
                    // appended, so 42 is shown as "42%".
                    availableValue.text = info.percentCreditAvail?.let { "$it%" } ?: na
                }
            }
        }
    }
}
