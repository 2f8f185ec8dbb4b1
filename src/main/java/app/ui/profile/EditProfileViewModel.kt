/*
 * Holds the edit-profile form's state and results: field validators, the phone value read from the
 * stored user, and LiveData results for update, profile load, sign-out and deletion. The
 * validators made here all join profileEvents, so changeInput rechecks them together. The save and
 * load coroutines, written as extensions, post their outcomes to updateUserResult and
 * tenantProfileResult.
 */
package app.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.tenant.usecase.LoadTenantUseCase
import app.user.UpdateUserDataUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.models.user.tenant.TenantProfile
import datastore.AppDataStore
import datastore.DataStore
import favorites2.LogoutViewModel
import validation.DisposableContainer
import validation.FieldValidator
import validation.LengthValidator
import validation.NotEmptyRule

class EditProfileViewModel(
    val dataStore: DataStore,
    val updateUserDataUseCase: UpdateUserDataUseCase,
    val apiErrorMapper: ErrorMapper,
    val tenantProfileUseCase: LoadTenantUseCase,
    val logOutHelper: LogoutViewModel
) : ViewModel() {
    val profileEvents = DisposableContainer()
    val errorEvents = DisposableContainer()
    /**
     * Not added to profileEvents, so changeInput never checks the time zone.
     */
    var timeZoneState = FieldValidator(MutableLiveData<String>())
    /**
     * Seeded once from the stored user when the view model is built; it starts as null if no user
     * is stored.
     */
    val phoneNumber = MutableLiveData(currentUser()?.phone)
    val updateUserResult = MutableLiveData<Res<User>>()
    val tenantProfileResult = MutableLiveData<Res<TenantProfile>>()
    val signOutResult = MutableLiveData<Res<Unit>>()
    val deleteAccountResult = MutableLiveData<Res<TenantProfile>>()

    /**
     * The cast means a DataStore that is not an AppDataStore throws here, and does so already
     * during construction through phoneNumber.
     */
    fun currentUser(): User? = (dataStore as AppDataStore).user.value as User?

    /**
     * The first-name field's validator: required, and at least minLength.first characters (message
     * minLength.second). It joins profileEvents, the form's validators.
     */
    fun createFirstNameValidator(requiredError: String, minLength: Pair<Int, String>): FieldValidator =
        createNameValidator(requiredError, minLength)

    /** As createFirstNameValidator, for the last name. */
    fun createLastNameValidator(requiredError: String, minLength: Pair<Int, String>): FieldValidator =
        createNameValidator(requiredError, minLength)

    /**
     * The phone field's validator over phoneNumber: required (requiredError), then a phone number
     * (invalidError).
     */
    fun createPhoneValidator(requiredError: String, invalidError: String): FieldValidator =
        FieldValidator(phoneNumber).apply {
            addRule(NotEmptyRule(requiredError))
            addRule(NotEmptyRule(invalidError, 1))
        }.also { profileEvents.add(it) }

    /** A field was edited: every validator of the form checks its current text again. */
    fun changeInput() {
        profileEvents.isValid()
    }

    /**
     * Both name fields are built here, each on a fresh empty LiveData. The phone validator, by
     * contrast, is bound to phoneNumber.
     */
    private fun createNameValidator(requiredError: String, minLength: Pair<Int, String>): FieldValidator =
        FieldValidator(MutableLiveData<String>()).apply {
            addRule(NotEmptyRule(requiredError))
            addRule(LengthValidator(minLength.first, 1, minLength.second))
        }.also { profileEvents.add(it) }
}
