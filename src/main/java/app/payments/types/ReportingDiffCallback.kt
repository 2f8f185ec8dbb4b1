package app.payments.types

import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.rent.LeaseCreditBureauInfo

/**
 * Compares lease / credit bureau info pairs against a plain old list, or lease / utility id
 * pairs against the current [UtilitiesPagerAdapter.utilityPairs] of the utilities pager.
 *
 * The first commit's second constructor took a TellaRioAdapter, a class that exists
 * nowhere in the app; its only caller (app/utility/profit/ZenvoLinLambda.kt) passes the
 * utilities pager and its new lease / utility pairs, so the adapter branch reads utilityPairs.
 */
class ReportingDiffCallback : DiffUtil.Callback {

    /**
     * Holds either a plain list of pairs or an adapter, since only those two constructors exist.
     * Any other type gives size 0 and false for every comparison.
     */
    private val oldList: Any
    private val newList: List<Pair<*, *>>

    constructor(
        oldList: ArrayList<Pair<Lease?, LeaseCreditBureauInfo?>>,
        newList: ArrayList<Pair<Lease?, LeaseCreditBureauInfo?>>
    ) {
        this.oldList = oldList
        this.newList = newList
    }

    constructor(
        oldList: UtilitiesPagerAdapter,
        newList: List<Pair<String, String>>
    ) {
        this.oldList = oldList
        this.newList = newList
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        this.oldList.apply {
            when (this) {
                is ArrayList<*> -> {
                    val oldItem = this[oldItemPosition] as Pair<*, *>
                    val newItem = this@ReportingDiffCallback.newList[newItemPosition]

                    // Only the lease, leaseId and subscription are compared. Other info fields,
                    // such as periods, do not count as a content change.
                    return oldItem.first == newItem.first
                            && (oldItem.second as? LeaseCreditBureauInfo)?.leaseId == (newItem.second as? LeaseCreditBureauInfo)?.leaseId
                            && (oldItem.second as? LeaseCreditBureauInfo)?.subscription == (newItem.second as? LeaseCreditBureauInfo)?.subscription
                }

                is UtilitiesPagerAdapter -> {
                    // Reads the adapter's current items when the diff runs, so those items must
                    // stay unchanged until the diff finishes.
                    val oldItem = this.utilityPairs[oldItemPosition]
                    val newItem = this@ReportingDiffCallback.newList[newItemPosition]

                    // Whole-pair equality: both the lease id and the utility id must be equal.
                    return oldItem == newItem
                }
            }
        }

        return false
    }

    /**
     * A row is identified by its lease alone, so a changed info with the same lease counts as the
     * same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        this.oldList.apply {
            when (this) {
                is ArrayList<*> -> {
                    val oldItem = this[oldItemPosition] as Pair<*, *>
                    val newItem = this@ReportingDiffCallback.newList[newItemPosition]

                    return oldItem.first == newItem.first
                }

                is UtilitiesPagerAdapter -> {
                    val oldItem = this.utilityPairs[oldItemPosition]
                    val newItem = this@ReportingDiffCallback.newList[newItemPosition]

                    return oldItem.first == newItem.first
                }
            }
        }

        return false
    }

    override fun getOldListSize(): Int {
        return when (oldList) {
            is ArrayList<*> -> {
                this.oldList.size
            }

            is UtilitiesPagerAdapter -> {
                this.oldList.utilityPairs.size
            }

            else -> 0
        }
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
