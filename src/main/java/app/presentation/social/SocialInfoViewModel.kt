/*
 * Holds the analytics, data store, device-token and onboarding helpers that the social sign-up
 * callbacks reach through it. It also holds two LiveData: the editable social profile, and the
 * result of the onboarding check.
 */
package app.presentation.social

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ratings.DeviceTokenViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.login.SocialLoginResponseData
import datastore.DataStore
import onboarding.OnBoardingViewModel

public class SocialInfoViewModel(
    public val analytics: Analytics,
    public val dataStore: DataStore,
    public val deviceTokenHelper: DeviceTokenViewModel,
    public val onBoardingHelper: OnBoardingViewModel,
) : ViewModel() {

    /**
     * A var so that callbacks can swap in a fresh empty LiveData to reset it. Anyone holding the
     * old instance misses later values.
     */
    public var socialLoginData: MutableLiveData<SocialLoginResponseData> = MutableLiveData()
    public val resultLiveData: MutableLiveData<Res<*>> = MutableLiveData()
}
