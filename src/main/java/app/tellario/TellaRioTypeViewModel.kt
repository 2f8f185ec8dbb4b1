/*
 * Keeps the selected TellaRioType, starting at Ongoing, beside a CreditBureauViewModel.
 */
package app.tellario

import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.enums.TellaRioType
import app.leases.CreditBureauViewModel

class TellaRioTypeViewModel(
    val tellaRioObservable: CreditBureauViewModel
) : ViewModel() {
    var tellaRioType: TellaRioType = TellaRioType.Ongoing
}
