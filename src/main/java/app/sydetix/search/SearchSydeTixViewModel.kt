package app.sydetix.search

import androidx.lifecycle.ViewModel
import solnerex.SydeTixSearchPager
import api.errors.ErrorMapper
import app.datetime.DateUtil
import kotlinx.coroutines.flow.MutableStateFlow

class SearchSydeTixViewModel(private val sydeTixUseCase: SydeTixSearchPager, val dateUtil: DateUtil, val apiErrorMapper: ErrorMapper) : ViewModel() {

    /**
     * Starts empty. The observer writes every typed query here and reads its length for the
     * no-results check.
     */
    val query = MutableStateFlow("")
}
