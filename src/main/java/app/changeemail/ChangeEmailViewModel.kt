package app.changeemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.errors.ErrorMapper
import app.user.ChangeEmailUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import datastore.DataStore
import validation.DisposableContainer
import validation.FieldValidator

class ChangeEmailViewModel(
    val apiErrorMapper: ErrorMapper,
    val changeEmailUseCase: ChangeEmailUseCase,
    val dataStore: DataStore) : ViewModel() {

  /**
   * This is kept apart from result and typed with a String payload, so an update to it never
   * reaches result's observers.
   */
  val status: MutableLiveData<Res<String>?> = MutableLiveData()

  /** The e-mail typed in, the value the validator reads. */
  val newEmailStatus: MutableLiveData<String> = MutableLiveData()

  var validator = FieldValidator(newEmailStatus)
  val pipeline = DisposableContainer()

  /**
   * This is nullable so it can be reset between attempts. ChangeEmailCoroutine writes SUCCESS or
   * ERROR here once per run.
   */
  val result: MutableLiveData<Res<EmptyArrayResponse>?> =
    MutableLiveData()

  /** The form's validators; true while all of them pass. */
  val formValidator: DisposableContainer
    get() = pipeline

  /** Asks the server to change the e-mail to the one typed in. */
  fun changeEmail() {
    viewModelScope.launch { ChangeEmailCoroutine(this@ChangeEmailViewModel, newEmailStatus.value.orEmpty()).run() }
  }
}
