package rent

import android.os.Bundle
import android.view.View
import com.mobile.whitelabel.presentation.main.rent.RentFragment

class RentFragmentHandler(private val fragment: RentFragment) : (Any?) -> Unit {

    /** As an observer (app.changeemail.FunctionObserver kind 7): a View is a click, else the online flag. */
    override fun invoke(p1: Any?) = if (p1 is View) invoke(p1) else invoke(p1 as Boolean)

    operator fun invoke(isOnline: Boolean) {
        if (isOnline) {
            fragment.requireBinding().offline.visibility = View.GONE
            fragment.showTabs()
        } else {
            // Going offline shows the offline stub and hides the tabs, while coming online shows
            // the tabs and hides the stub.
            fragment.requireBinding().offline.visibility = View.VISIBLE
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
