/*
 * Fills one transaction row from a Transaction: the account name, a signed price, the due date, a
 * recurring marker and a coloured status badge. The whole row is made clickable through the
 * callback. Overdue and late-fee flags are read from the transaction's meta using the injected
 * Moshi. TransactionStatusMapper turns these flags and the status into the badge text, text colour
 * and background tint.
 */
package transaction.items

import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import app.ratings.TransactionStatusMapper
import app.transaction.TransactionsCallback
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.databinding.ItemTransactionBinding
import com.mobile.whitelabel.enums.CategoryTypes
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import com.squareup.moshi.Moshi
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.datetime.DateUtil
import java.util.Locale

class TransactionViewHolder(
    val binding: ItemTransactionBinding,
    val dateUtil: DateUtil,
    val moshi: Moshi,
    private val userId: String?,
    val onItemClick: TransactionsCallback,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(transaction: Transaction) {
        val root: View = binding.root
        root.setOnClickListener { onItemClick.invoke(transaction) }
        binding.name.text = transaction.getAccount()?.name ?: "-"
        // The sign depends on the category and on whether the current user is the payer
        val sign = if (transaction.category != CategoryTypes.CATEGORY_INCOME.value &&
            transaction.userPayerId != userId &&
            transaction.category != CategoryTypes.CATEGORY_CREDITS.value
        ) "+ " else "- "
        // The row shows "+ " only when the category is neither income nor credits and the payer is
        // not userId; every other case shows "- ". A null amount gives "+ -" or "- -".
        binding.price.text = sign + (transaction.amount?.formattedPrice() ?: "-")
        // The due label and the reformatted date are uppercased with Locale.ROOT, so the casing
        // does not follow the device language's rules.
        binding.date.text = "${root.context.getString(R.string.label_due)} ${dateUtil.reformatDate(transaction.date, DatePattern.DASH_DATE_FORMAT, DatePattern.FULL_DATE_PATTERN)}"
            .uppercase(Locale.ROOT)
        binding.recurring.visibility = if (transaction.isRecurring) View.VISIBLE else View.GONE
        val overdue = transaction.getMeta(moshi).isOverdue
        val lateFee = transaction.getMeta(moshi).isLateFee
        // status!! throws NullPointerException when the transaction has no status.
        val types = TransactionStatusMapper.map(overdue, lateFee, transaction.status!!)
        val status = binding.statusBadge.text
        status.setTextColor(root.context.getColor(types.textColorColor))
        status.text = root.resources.getString(types.resValue)
        // SRC_ATOP tints the badge's background drawable with the mapped colour while keeping the
        // drawable's shape.
        status.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            root.context.getColor(types.backgroundColor),
            BlendModeCompat.SRC_ATOP,
        )
    }
}
