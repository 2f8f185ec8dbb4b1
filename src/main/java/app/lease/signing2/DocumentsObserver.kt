/*
 * Collects the lease-signing view model's uiState for the documents fragment and picks one of two
 * pipelines by variant.
 */
package app.lease.signing2

import app.home.sections.TaggedFlow
import app.flows.FragmentCollector
import app.search.SearchResultState
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take

class DocumentsObserver(
    private val fragment: DocumentsFragment,
    private val variant: Int,
) {

    suspend fun observe() {
        // Variant 0 selects with gh0.b1_2 and 6, drops repeated values and hands only the first
        // one to FragmentCollector. Any other variant uses 7, keeps collecting and passes each
        // distinct value to SearchResultState.
        when (variant) { 0 -> { val selected = gh0.b1_2((fragment.requireViewModel() as LeaseSigningViewModel).uiState, 6)
        TaggedFlow(selected, 9)
            .distinctUntilChanged()
            .take(1)
            .collectLatest(FragmentCollector(fragment, 10))
                 } 
        else -> { val selected = gh0.b1_2((fragment.requireViewModel() as LeaseSigningViewModel).uiState, 7)
        TaggedFlow(selected, 10)
            .distinctUntilChanged()
            .collectLatest(SearchResultState(fragment, 11)) }
        } }
}
