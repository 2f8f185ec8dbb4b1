/*
 * Runs the step after a connection request is accepted. acceptConnection loads the user profile
 * with a token, stores the user and auth data, sets the auto-pay state and logs an analytics
 * event. It then loads and stores contacts in a second coroutine before posting SUCCESS to result.
 * A failed profile call posts a mapped ERROR to result instead.
 */
package connection.accept

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.squareup.moshi.Moshi
import connection.AcceptConnectionUseCase
import connection.DeclineConnectionUseCase
import datastore.DataStore
import api.errors.ErrorMapper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.leases.LeaseActionViewModel
import app.user.GetUserProfileUseCase
import app.user.GetUserWithRelationsUseCase
import app.viewmodel.BottomBarViewModel

class ConnectionRequestViewModel(
    val acceptConnectionRequestUseCase: AcceptConnectionUseCase,
    val declineConnectionRequestUseCase: DeclineConnectionUseCase,
    private val contactsUseCase: GetUserWithRelationsUseCase,
    private val userUseCase: GetUserProfileUseCase,
    private val apiErrorMapper: ErrorMapper,
    val dataStore: DataStore,
    private val moshi: Moshi,
    val homeObservable: LeaseActionViewModel,
    private val analytics: Analytics,
    val bottomBarObservable: BottomBarViewModel,
) : ViewModel() {
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val result: MutableLiveData<Res<Any?>> = MutableLiveData()

    /** Failures of the accept request (AcceptFragmentActions kind 1); its success goes on in updateToken. */
    val acceptResult: MutableLiveData<Res<*>> = MutableLiveData()

    /** Outcome of the decline request (AcceptFragmentActions kind 2). */
    val declineResult: MutableLiveData<Res<*>> = MutableLiveData()

    /**
     * Read-only access to the injected mapper, which the constructor keeps private.
     */
    val errorMapper: ErrorMapper get() = apiErrorMapper

    /**
     * After an accepted connection the session is read again with the stored token: the profile,
     * auth data and contacts now include the new landlord (see acceptConnection).
     */
    fun updateToken(token: String) = acceptConnection(token)

    fun acceptConnection(connectionToken: String) {
        viewModelScope.launch {
            // The first lambda handles a loaded profile and the second handles a failure; only one
            // of them runs for each call.
            userUseCase.execute(connectionToken).fold({
                dataStore.saveUser(it.user)
                dataStore.saveAuthData(it.authData)
                // Replaces whatever pair autoPayState held with two true flags, after the user and
                // auth data are saved.
                homeObservable.autoPayState.update { Pair(true, true) }
                analytics.log(AnalyticsEventNames.TENANT_HOME_ACCEPT_CONNECTION)
                // The contacts load runs after the profile is stored, and result becomes SUCCESS
                // when it ends even if the contacts call fails, because that line sits outside
                // onSuccess.
                viewModelScope.launch {
                    contactsUseCase.execute(Unit)
                        .onSuccess {
                            // Each contact is turned to JSON through the injected Moshi, and the
                            // whole list is saved as one ArrayList.
                            dataStore.saveContacts(ArrayList(it.map {
                                it.toJson(moshi)
                            }))
                        }
                    result.value = Res.SUCCESS(null)
                }
            }) {
                // Nothing is saved when the profile call fails; the error goes through the mapper
                // into result.
                result.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
            }
        }
    }
}
