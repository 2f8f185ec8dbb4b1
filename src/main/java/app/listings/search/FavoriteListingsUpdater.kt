/*
 * Given a successful list of listings, drops their ids from the fragment's sortedValues, builds
 * Favorite entries from them, and sends a fresh paged flow to the fragment. The pager flow passes
 * through three nested FlowWrapper stages that share the favorites list and one counter. It is
 * then cached in the view model's scope, so the paged data survives being collected again.
 */
package app.listings.search

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.home.sections.FlowWrapper
import app.sources.PagingSourceFactory
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.details.ListingItem
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import androidx.paging.PagingData
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class FavoriteListingsUpdater(
    private val result: Res.SUCCESS<List<ListingItem>>,
    private val fragment: ListOfListingsFragment
) {
    suspend operator fun invoke() {
        result.data.map {
            // Run only for its side effect; the mapped list is thrown away.
            fragment.sortedValues.remove(it.listingId)
        }
        val viewModel = fragment.requireViewModel()
        // Pairs each listingId with its favoriteId.
        val favorites = ArrayList(
            result.data.map { Favorite(listingId = it.listingId, id = it.favoriteId) }
        )

        // Counts the listings of the current page, used for the trailing separator
        val counter = Ref.IntRef()
        val pager = Pager(
            PagingConfig(10, 56),
            pagingSourceFactory = PagingSourceFactory(viewModel.listOfListingsUseCase.repository, 3)
        )
        (FlowWrapper(11, FlowWrapper(10, FlowWrapper(9, pager.flow, favorites), counter), counter) as Flow<PagingData<ListOfListingsUiModel>>).cachedIn(
            viewModel.viewModelScope
        ).collectLatest {
            // collectLatest cancels an unfinished submit when newer paging data arrives.
            fragment.submitData(it)
        }
    }
}
