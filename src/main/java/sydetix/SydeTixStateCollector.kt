package sydetix

import com.mobile.whitelabel.presentation.main.more.pb.main.SydeTixFragment
import gh0.i
import loadstate.LoadStateFooterAdapter
import app.dispatch3.g2_2
import app.dispatch3.i0_2
import app.dispatch3.k0_2
import app.dispatch3.q_2

class SydeTixStateCollector(
    private val fragment: SydeTixFragment
) {

    suspend operator fun invoke(loadStates: g2_2<SydeTix>) {
        fragment.requireBinding().f.apply {
            // A refresh already in progress is ended here instead of starting the separate
            // progress display.
            if (isRefreshing) isRefreshing = false else fragment.startProgress()
        }
        fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, loadStates)

        fragment.requireBinding().c.adapter =
            fragment.adapter.withLoadStateFooter(LoadStateFooterAdapter())

        // Each load-state change from the adapter goes to the q_2 overload below, which updates
        // the view state or stops progress.
        fragment.collectFlowSafely { fragment.adapter.loadStateFlow.i { invoke(it) } }
    }

    suspend operator fun invoke(event: q_2) {
        when (event.a) {
            is k0_2 -> fragment.updateViewState()
            is i0_2 -> fragment.stopProgress()
            else -> {}
        }
    }
}
