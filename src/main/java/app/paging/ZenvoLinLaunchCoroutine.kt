package app.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.mobile.whitelabel.presentation.main.more.utilities.view.ZenvoLinViewFragment
import kotlinx.coroutines.flow.collectLatest

/** Collects the proof docs and shows them. */
suspend fun ZenvoLinViewFragment.launchProofDocsCollectors() {
    requireViewModel().proofDocsFlow.collectLatest { showProofDocs(0, it) }
}

/** Collects the proof docs while the view lifecycle is at least started. */
suspend fun ZenvoLinViewFragment.launchProofDocsWhenStarted() {
    // The scope is the view's lifecycle, so collection stops below STARTED and restarts on return.
    // This call suspends until the view is destroyed.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launchProofDocsCollectors()
    }
}

/** Collects the proof of purchase and shows it. */
suspend fun ZenvoLinViewFragment.launchProofPurchaseCollectors() {
    // Type 1 routes each emitted list to the proof of purchase views.
    requireViewModel().proofPurchaseFlow.collectLatest { showProofDocs(1, it) }
}

/** Collects the proof of purchase while the view lifecycle is at least started. */
suspend fun ZenvoLinViewFragment.launchProofPurchaseWhenStarted() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launchProofPurchaseCollectors()
    }
}
