/*
 * ViewModel with no logic of its own; it only holds a DateUtil and a UtilityViewModel.
 */
package app.utility.profit

import androidx.lifecycle.ViewModel
import app.leases.UtilityViewModel
import app.datetime.DateUtil

class ZenvoLinViewModel(
    val dateUtil: DateUtil,
    val zenvoLinObservable: UtilityViewModel
) : ViewModel()
