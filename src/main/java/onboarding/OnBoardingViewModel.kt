/*
 * Decides after sign-in whether the user may go on, and reports the result through onFinish.
 * checkOnBoarding loads the profile. A suspended account ends in an error; otherwise the user and
 * auth data are stored and the role is checked. A tenant with active onboarding first runs
 * finishOnBoardingUseCase, and favorites are fetched only if it succeeds. Failures of either use
 * case pass through apiErrorMapper.
 */
package onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.auth.suspend.ResetPasswordUseCase
import app.user.GetUserProfileUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.tenantcloud.tenant.R
import datastore.DataStore
import favorites2.FavoritesViewModel
import kotlinx.coroutines.launch

class OnBoardingViewModel(
    val userUseCase: GetUserProfileUseCase,
    val finishOnBoardingUseCase: ResetPasswordUseCase,
    val favoriteHelper: FavoritesViewModel,
    val apiErrorMapper: ErrorMapper,
    val dataStore: DataStore,
) : ViewModel() {
    /**
     * Stays null until a profile that is not suspended loads, then takes authData.acceptedTerms.
     */
    var acceptedTerms: Boolean? = null

    fun checkOnBoarding(
        onFinish: (Res<Any>) -> Unit,
        secret: String
    ) {
        viewModelScope.launch {
            userUseCase.execute(secret).fold({ result ->
                if (result.user.isSuspended == true) {
                    // isSuspended is nullable, and only an explicit true stops here; null is
                    // treated as not suspended.
                    onFinish(Res.ERROR(ErrorResponse(R.string.account_suspended, ErrorStatus.SUSPENDED)))
                } else {
                    acceptedTerms = result.authData.acceptedTerms
                    dataStore.saveUser(result.user)
                    dataStore.saveAuthData(result.authData)
                    // Only tenants continue; any other role is reported back as a warning
                    if (result.user.role == "tenant") {
                        if (result.user.hasActiveOnBoarding) {
                            viewModelScope.launch {
                                finishOnBoardingUseCase.execute(secret)
                                    .fold({ isFinish ->
                                        val action = {
                                            onFinish(Res.SUCCESS(result))
                                        }
                                        // Success is reported only when fetchFavorites invokes
                                        // action, and the value from finishOnBoardingUseCase is
                                        // ignored.
                                        favoriteHelper.fetchFavorites(secret, action)
                                    }, { onFinish(Res.ERROR(apiErrorMapper.toErrorResponse(it))) })
                            }
                        } else {
                            val action = {
                                onFinish(Res.SUCCESS(result))
                            }
                            favoriteHelper.fetchFavorites(secret, action)
                        }
                    } else {
                        // The role string itself becomes the WARNING payload.
                        onFinish(Res.WARNING(result.user.role))
                    }
                }
            }, {
                onFinish(Res.ERROR(apiErrorMapper.toErrorResponse(it)))
            })
        }
    }
}
