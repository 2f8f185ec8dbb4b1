/*
 * Adapts a one-argument callback to one of two targets chosen by kind. The target is typed Any and
 * cast on each call, so a kind paired with the wrong target throws ClassCastException.
 */
package app.presentation.social

import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.agreement.LandlordDisclaimerAgreementFragment

// kind 0 forwards a result to SocialInfoViewModel; otherwise navigates up from the disclaimer screen.
public class ViewModelCallbackAdapter(
    private val target: Any,
    private val kind: Int,
) : (kotlin.Any?) -> kotlin.Unit {

    override operator fun invoke(p1: kotlin.Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as SocialInfoViewModel
                // Setting value rather than calling postValue must happen on the main thread, and
                // it notifies active observers at once.
                viewModel.resultLiveData.value = p1 as Res<*>
            }
            else -> {
                val fragment = target as LandlordDisclaimerAgreementFragment
                fragment.findNavController().navigateUp()
            }
        }
    }
}
