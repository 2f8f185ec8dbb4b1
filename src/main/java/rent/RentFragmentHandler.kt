package rent

import android.os.Bundle
import android.view.View
import com.mobile.whitelabel.presentation.main.rent.RentFragment

class RentFragmentHandler(private val fragment: RentFragment)  {

    operator fun invoke(isOnline: Boolean) {
        if (isOnline) {
            fragment.showTabs()
        } else {
            // Going offline hides the offline stub as well as the tabs, while coming online only shows
            // the tabs and leaves the stub as it is.
            fragment.requireBinding().offline.visibility = View.GONE
            fragment.hideTabs()
        }
    }

    operator fun invoke(v: View) {
        fragment.requireViewModel().updateBaseDataViewModel.update()
        fragment.childFragmentManager.setFragmentResult(
            "rent_offline_click_key",
            Bundle(0)
        )
    }

}
