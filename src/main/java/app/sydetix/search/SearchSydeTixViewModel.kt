/*
 * Holds the current search query as state and turns a keyword into a paged stream of SydeTix chats
 * from the search pager, cached in the view model's scope.
 */
package app.sydetix.search

import androidx.lifecycle.ViewModel
import solnerex.SydeTixSearchPager
import api.errors.ErrorMapper
import app.datetime.DateUtil
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.mobile.whitelabel.models.pb.SydeTixChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchSydeTixViewModel(private val sydeTixUseCase: SydeTixSearchPager, val dateUtil: DateUtil, val apiErrorMapper: ErrorMapper) : ViewModel() {

    /**
     * Starts empty. SearchSydeTixObserver writes each typed query here and compares its length
     * against the minimum search length.
     */
    val query = MutableStateFlow("")

    /** The contacts board's publications matching the keyword, page by page. */
    fun pbBoardList(keyword: String): Flow<PagingData<SydeTixChat>> =
        sydeTixUseCase.search(keyword)
            .map { page -> page.map { it as SydeTixChat } }
            .cachedIn(viewModelScope)
}
