package rent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.v1_2
import com.mobile.whitelabel.presentation.main.rent.RentFragment
import com.tenantcloud.tenant.R
import xl.g_2
import xl.k_2

class RentFragmentListener(private val fragment: RentFragment) : k_2,
    v1_2 {

    override fun a(bundle: Bundle, result: String) {
        // Any one of the three offline flags shows b and hides the tabs; a missing key reads as
        // false.
        if (bundle.getBoolean("balance_offline_result_key")
            || bundle.getBoolean("leases_offline_result_key")
            || bundle.getBoolean("batch_offline_result_key")
        ) {
            fragment.requireBinding().b.visibility = View.VISIBLE
            fragment.hideTabs()
        } else {
            fragment.requireBinding().b.visibility = View.GONE
            fragment.showTabs()
        }
    }

    override fun j(tab: g_2, position: Int) {
        // Only the first two positions get a title; any other position keeps its current text.
        when (position) {
            0 -> tab.a(fragment.getString(R.string.label_pay_online))
            1 -> tab.a(fragment.getString(R.string.label_my_leases))
        }
    }

}
