package app.invoice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.databinding.ItemInvoiceShimmerBinding
import com.mobile.whitelabel.databinding.StubCoreBinding
import com.mobile.whitelabel.models.error.ErrorResponse
import com.tenantcloud.tenant.R

/**
 * Diffs with InvoiceDiffCallback; invoiceDelegate is added once at construction. Besides the invoice
 * rows the list can show a loading row (setAsLoading) or an error row whose button calls
 * [invoiceRetryListener] (setAsError). When the last row is bound and [loadMoreEnabled] answers
 * true (and setIsEnabled has not turned paging off), [onLoadMore] asks for the next page.
 */
class InvoiceDelegationAdapter(
    invoiceDelegate: AdapterDelegate<List<Any>>,
    private val invoiceRetryListener: () -> Unit = {},
    private val onLoadMore: () -> Unit = {},
    private val loadMoreEnabled: () -> Boolean = { false },
) : AsyncListDifferDelegationAdapter<Any>(InvoiceDiffCallback) {

    private var isEnabled = true

    init {
        delegatesManager.addDelegate(invoiceDelegate)
        delegatesManager.addDelegate(LoadingDelegate)
        delegatesManager.addDelegate(ErrorDelegate(invoiceRetryListener))
    }

    /** Only the loading row. */
    fun setAsLoading() {
        items = listOf(LoadingRow)
    }

    /** Only the error row, with the error's message. */
    fun setAsError(errorResponse: ErrorResponse) {
        items = listOf(ErrorRow(errorResponse))
    }

    /** Turns asking for further pages on or off. */
    fun setIsEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun replaceAll(list: List<Any>) {
        items = ArrayList(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<*>) {
        super.onBindViewHolder(holder, position, payloads)
        if (isEnabled && position == itemCount - 1 && items[position] !is ErrorRow && loadMoreEnabled()) {
            onLoadMore()
        }
    }

    private object LoadingRow

    private data class ErrorRow(val error: ErrorResponse)

    private object LoadingDelegate : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int) = items[position] === LoadingRow

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemInvoiceShimmerBinding.inflate(LayoutInflaterFactory(parent), parent, false).root) {}

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit
    }

    private class ErrorDelegate(private val onRetry: () -> Unit) : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int) = items[position] is ErrorRow

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ErrorHolder(StubCoreBinding.inflate(LayoutInflaterFactory(parent), parent, false))

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            val binding = (holder as ErrorHolder).binding
            val context = binding.root.context
            binding.header.text = context.getString(R.string.something_went_wrong)
            binding.description.text = (items[position] as ErrorRow).error.errorMessage()
            binding.button.setOnClickListener { onRetry() }
        }
    }

    private class ErrorHolder(val binding: StubCoreBinding) : RecyclerView.ViewHolder(binding.root)
}
