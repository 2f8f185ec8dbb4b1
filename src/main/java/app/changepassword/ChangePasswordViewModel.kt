/*
 * Holds the password-update use case, the error mapper and the screen's LiveData outputs, each
 * exposed as a plain field through @JvmField. updatePasswordCoroutine reads the first two and
 * writes into updateResult.
 */
package app.changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.user.UpdatePasswordUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import validation.DisposableContainer

class ChangePasswordViewModel(
    @JvmField
    val updateUserPasswordUseCase: UpdatePasswordUseCase,
    @JvmField
    public val apiErrorMapper: ErrorMapper,
) : ViewModel() {
    /**
     * Holds null until the first submission completes, then SUCCESS or ERROR.
     */
    @JvmField
    public val updateResult: MutableLiveData<Res<EmptyArrayResponse>> = MutableLiveData()

    @JvmField
    public val passwordErrors: MutableLiveData<Any> = MutableLiveData()

    @JvmField
    public val errorMessage: MutableLiveData<Any> = MutableLiveData()

    @JvmField
    public val successEvent: MutableLiveData<Any> = MutableLiveData()

    @JvmField
    public val disposables: DisposableContainer = DisposableContainer()
}
