package app.messages

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.api3.ListingApi
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.details.SendMessageSyndicateRequest
import com.mobile.whitelabel.models.details.SendQuestionRequest
import datastore.DataStore
import kotlinx.coroutines.launch
import validation.DisposableContainer
import validation.FieldValidator

/**
 * State of the "send a message" screen of a listing: the texts of the form's fields, their
 * validators (grouped in [disposables], which tells whether the whole form passes) and the result
 * of the send. A signed-in user writes a question to the listing (the answer may carry the chat
 * thread); a syndicated listing gets a lead with the contact details typed in.
 */
class SendMessageViewModel(
    val listingApi: ListingApi,
    @JvmField val dataStore: DataStore,
    val analytics: Analytics,
    val errorMapper: ErrorMapper,
) : ViewModel() {

    /** The app's stored settings (rate-us data after a send). */
    val repository: DataStore
        get() = dataStore

    /** Whether a user is signed in (a stored token). */
    val authManager: DataStore
        get() = dataStore

    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val message = MutableLiveData<String>()

    // The text watchers of the fields post into these; they are the same data as above.
    @JvmField val firstNameText: MutableLiveData<String> = firstName
    @JvmField val lastNameText: MutableLiveData<String> = lastName
    @JvmField val phoneText: MutableLiveData<String> = phone
    @JvmField val emailText: MutableLiveData<String> = email
    @JvmField val messageText: MutableLiveData<String> = message

    var nameValidator = FieldValidator(firstName)
    var lastNameValidator = FieldValidator(lastName)
    var phoneValidator = FieldValidator(phone)
    var emailValidator = FieldValidator(email)
    var messageValidator = FieldValidator(message)

    /** The form's validators; true while all of them pass. */
    val disposables = DisposableContainer()

    /** Res of the last send: SUCCESS holds the SendQuestionResponse (or the lead's empty answer). */
    val messageSendStatus = MutableLiveData<Res<*>>()

    /** The region code the phone field formats for. */
    val regionCodeOffsetLiveData = MutableLiveData<String>()

    /** Sends a question about the listing [listingId] (its partner listing id). */
    fun send(listingId: String, request: SendQuestionRequest) {
        viewModelScope.launch {
            runCatching { listingApi.askQuestion(listingId, request) }
                .onSuccess { messageSendStatus.value = Res.SUCCESS(it) }
                .onFailure { messageSendStatus.value = Res.ERROR<Any?>(errorMapper.toErrorResponse(it)) }
        }
    }

    /** Sends a lead to a syndicated listing. */
    fun send(request: SendMessageSyndicateRequest) {
        viewModelScope.launch {
            runCatching { listingApi.sendLead(request) }
                .onSuccess { messageSendStatus.value = Res.SUCCESS(it) }
                .onFailure { messageSendStatus.value = Res.ERROR<Any?>(errorMapper.toErrorResponse(it)) }
        }
    }
}
