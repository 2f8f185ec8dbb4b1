/*
 * Builds a sign-up CreateUserRequest in steps. Each setter makes a new request that copies the
 * other fields from the current value, so observers get a new object at every step.
 * LiveData.setValue must be called on the main thread.
 */
package signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.models.auth.CreateUserRequest

open class SignUpUserViewModel : ViewModel() {
    /**
     * Holds null until the first setter runs, so that setter copies nulls into the fields it
     * doesn't set. No method here sets email.
     */
    var userLiveData = MutableLiveData<CreateUserRequest>()
    /**
     * A plain flag that nothing in this class reads or changes.
     */
    var isLoading = false

    fun setName(firstName: String, lastName: String) {
        userLiveData.value =
            CreateUserRequest(
                email = userLiveData.value?.email,
                firstName = firstName,
                lastName = lastName,
                password = userLiveData.value?.password,
                passwordConfirmation = userLiveData.value?.passwordConfirmation
            )
    }

    /**
     * This leaves fingerprint out, as setName does, so the new request gets CreateUserRequest's
     * default fingerprint. Calling either method after setFingerPrint replaces the fingerprint
     * that was set.
     */
    fun setPassword(password: String, passwordConfirmation: String) {
        userLiveData.value =
            CreateUserRequest(
                email = userLiveData.value?.email,
                firstName = userLiveData.value?.firstName,
                lastName = userLiveData.value?.lastName,
                password = password,
                passwordConfirmation = passwordConfirmation
            )
    }

    /**
     * This is the only setter that passes a fingerprint, so it should be the last step to keep it.
     */
    fun setFingerPrint(fingerPrint: String) {
        userLiveData.value =
            CreateUserRequest(
                email = userLiveData.value?.email,
                firstName = userLiveData.value?.firstName,
                lastName = userLiveData.value?.lastName,
                password = userLiveData.value?.password,
                passwordConfirmation = userLiveData.value?.passwordConfirmation,
                fingerprint = fingerPrint
            )
    }
}
