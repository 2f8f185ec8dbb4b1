/*
 * Click listener for AutopayViewFragment whose id chooses between closing the screen and opening
 * autopay setup for the fragment's recurring.
 */
package autopay

import android.view.View
import navigation.NavigationHelper
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopayViewFragment

class AutopayViewClickListener(
    val fragment: AutopayViewFragment,
    val id: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            CLOSE -> {
                fragment.navigateBack()
            }
            else -> {
                NavigationHelper.findNavController(fragment).navigate(ActionToAutopaySetup(fragment.recurring))
            }
        }
    }

    companion object {
        private const val CLOSE = 0
    }
}
