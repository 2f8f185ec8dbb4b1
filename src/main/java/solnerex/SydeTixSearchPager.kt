/*
 * Turns a search string into a Flow of paged results, ten items per page.
 */
package solnerex

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.api.ApiServiceHolder
import app.paging2.SydeTixPagingSource

class SydeTixSearchPager constructor(private val sydeTixRepository: ApiServiceHolder) {

    fun search(search: String): Flow<PagingData<Any>> {
        val config = PagingConfig(10)
        // The factory builds a new SydeTixPagingSource for the same search string each time Paging
        // needs one.
        return Pager(config, pagingSourceFactory = {
            SydeTixPagingSource(sydeTixRepository.apiService, search)
        }).flow
    }
}
