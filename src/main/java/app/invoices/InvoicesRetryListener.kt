package app.invoices

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshCallback

// Reloads invoices and balance on a refresh request or on any fragment result.
class InvoicesRetryListener(private val fragment: InvoicesFragment) : FragmentResultListener, RefreshCallback {

    override fun onRefresh() {
        fragment.requireViewModel().onRetry()
        fragment.requireViewModel().fetchBalance()
    }

    /**
     * The request key and bundle are ignored. Any result triggers the same invoice and balance
     * reload as onRefresh.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.requireViewModel().onRetry()
        fragment.requireViewModel().fetchBalance()
    }
}
