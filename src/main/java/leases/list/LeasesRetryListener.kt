/*
 * Passes fragment results and swipe-to-refresh gestures on to the fragment's paging adapter.
 */
package leases.list

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.mobile.whitelabel.presentation.main.rent.leases.LeasesFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

class LeasesRetryListener(val fragment: LeasesFragment) : FragmentResultListener, OnRefreshListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Any request key or bundle triggers a retry of failed loads.
        fragment.pagingAdapter.retry()
    }

    override fun onRefresh() {
        // A swipe reloads the list from the start.
        fragment.pagingAdapter.refresh()
    }
}
