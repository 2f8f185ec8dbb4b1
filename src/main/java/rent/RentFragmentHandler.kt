package rent

import android.os.Bundle
import android.view.View
import com.mobile.whitelabel.presentation.main.rent.RentFragment

class RentFragmentHandler(private val fragment: RentFragment)  {

    operator fun invoke(isOnline: Boolean) {
        if (isOnline) {
            fragment.showTabs()
        } else {
            // Going offline hides b as well as the tabs, while coming online only shows the tabs
            // and leaves b as it is.
            fragment.requireBinding().b.visibility = View.GONE
            fragment.hideTabs()
        }
    }

    operator fun invoke(v: View) {
        fragment.requireViewModel().updateBaseDataViewModel.update()
        fragment.childFragmentManager.e0(
            Bundle(0),
            "rent_offline_click_key"
        )
    }

}
