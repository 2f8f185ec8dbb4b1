/*
 * View model exposing the SydeTix search pager and a date utility.
 */
package sydetix

import androidx.lifecycle.ViewModel
import app.datetime.DateUtil
import solnerex.SydeTixSearchPager

class SydeTixViewModel(val sydeTixUseCase: SydeTixSearchPager,
                             val dateUtil: DateUtil) : ViewModel() {
}
