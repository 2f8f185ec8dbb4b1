package signup

import androidx.lifecycle.MutableLiveData

/** Steps of the sign-up flow the step screens ask for. */
sealed class SignUpFlowEvent {
    object NextStep : SignUpFlowEvent()
    object PreviousStep : SignUpFlowEvent()
    object Close : SignUpFlowEvent()
}

/**
 * Activity-scoped sign-up state shared by the step screens: the user being built (from
 * SignUpUserViewModel) and the step events they send.
 */
class SignUpViewModel : SignUpUserViewModel() {

    /** Whether the sign-up started from guest mode (the e-mail screen shows a banner then). */
    var isSignUpGuestBanner = false

    /** The latest step event; a screen hosting the steps observes it. */
    val events = SignUpEvents()

    /**
     * Updates the given fields of the user being built; a null argument keeps that field as it is.
     */
    fun updateUserSubject(
        firstName: String? = null,
        lastName: String? = null,
        password: String? = null,
        passwordConfirmation: String? = null,
    ) {
        val user = userLiveData.value
        if (firstName != null || lastName != null) {
            setName(firstName ?: user?.firstName.orEmpty(), lastName ?: user?.lastName.orEmpty())
        }
        if (password != null || passwordConfirmation != null) {
            val current = userLiveData.value
            setPassword(password ?: current?.password.orEmpty(), passwordConfirmation ?: current?.passwordConfirmation.orEmpty())
        }
    }

    /** Drops the user collected so far, after an edit on the single-screen sign-up form. */
    fun clear() {
        userLiveData.value = null
    }

    class SignUpEvents : MutableLiveData<SignUpFlowEvent>() {
        fun accept(event: SignUpFlowEvent) {
            value = event
        }
    }
}
