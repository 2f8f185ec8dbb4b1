package app.invite

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.user.InviteContactUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.InviteContactBody
import kotlinx.coroutines.launch
import validation.DisposableContainer

/** Invites a contact by e-mail (the connection request screen). */
class InviteContactViewModel(
    private val inviteContactUseCase: InviteContactUseCase,
) : ViewModel() {

    /** The e-mail typed so far. */
    val email = MutableLiveData<String>()

    /** The e-mail field's text watcher posts here: the same value as [email]. */
    val loading: MutableLiveData<String>
        get() = email

    /** The form's validators; true while all pass. */
    val events = DisposableContainer()

    /** The invite's outcome. */
    val result = MutableLiveData<Res<EmptyArrayResponse>>()

    fun afterTextChanged(text: Editable?) {
        email.value = text?.toString()
    }

    fun sendInvite() {
        viewModelScope.launch {
            result.value = inviteContactUseCase.execute(InviteContactBody(email.value.orEmpty())).fold(
                { Res.SUCCESS(it) },
                { Res.ERROR(ErrorMapper.toErrorResponse(it)) },
            )
        }
    }
}
