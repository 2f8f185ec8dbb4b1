package app.changeemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.user.ChangeEmailUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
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
  val status: MutableLiveData<Res<String, ErrorResponse>?> = MutableLiveData()
  var validator = FieldValidator(MutableLiveData())
  val pipeline = DisposableContainer()

  /**
   * This is nullable so it can be reset between attempts. ChangeEmailCoroutine writes SUCCESS or
   * ERROR here once per run.
   */
  val result: MutableLiveData<Res<EmptyArrayResponse, ErrorResponse>?> =
    MutableLiveData()
}
