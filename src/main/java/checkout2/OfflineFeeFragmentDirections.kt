package checkout2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.tenantcloud.tenant.R

/** The offline fee screen's way to checkout: the application fee of application [applicationId]. */
object OfflineFeeFragmentDirections {

    fun toPaymentsNav(applicationId: Int?): NavDirections = ToPaymentsNav(applicationId)

    private data class ToPaymentsNav(val applicationId: Int?) : NavDirections {
        override val actionId: Int get() = R.id.to_payments_nav

        /** CheckoutActivity reads its set-up under "setup_data". */
        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelable(
                    "setup_data",
                    CheckoutSetupData(id = applicationId ?: -1, transactionType = CheckoutTypes.APPLICATION_FEE)
                )
            }
    }
}
