/*
 * Holds the edit-dependant screen's state and dependencies. DeleteDependantAction and
 * EditDependantAction read the use cases, the error mapper and the shared application data from
 * it. They write their outcomes to deleteResult and updateResult for the screen to observe. Form
 * values and validators live here so they outlast the fragment's view.
 */
package dependants

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import application.completion.ApplicationSectionsViewModel
import app.usecases.detail.DependentByIdUseCase
import app.usecases.detail.DependentPairUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.customization.applicants.ApplicantsSetup
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import app.datetime.DateUtil
import validation.DisposableContainer
import validation.FieldValidator

class EditDependantViewModel(val deleteDependantUseCase: DependentByIdUseCase, val updateDependantUseCase: DependentPairUseCase, val apiErrorMapper: ErrorMapper, val applicationDataViewModel: ApplicationSectionsViewModel, val dateUtil: DateUtil) :
    ViewModel() {
  val formValidator = DisposableContainer()

  /** The form's field values, pushed by the screen's text fields, that the validators check. */
  val firstName = MutableLiveData<String?>()
  val lastName = MutableLiveData<String?>()
  val email = MutableLiveData<String?>()
  val phone = MutableLiveData<String?>()
  val birthday = MutableLiveData<String?>()
  val relation = MutableLiveData<String?>()

  /** The fields' validators, set by the screen before they are bound. */
  lateinit var firstNameValidator: FieldValidator
  /**
   * Reading any validator before the screen assigns it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var lastNameValidator: FieldValidator
  lateinit var emailValidator: FieldValidator
  lateinit var phoneValidator: FieldValidator
  lateinit var birthdayValidator: FieldValidator
  lateinit var relationValidator: FieldValidator
  /**
   * Read once at construction. Later changes to the application's customization are not reflected,
   * and any null along the chain leaves it null.
   */
  val applicantsFields: ApplicantsSetup? = applicationDataViewModel.application?.customization?.applicants?.fields
  /**
   * Set by DeleteDependantAction: SUCCESS carries the deleted dependant's id, and ERROR carries
   * the mapped error response.
   */
  val deleteResult = MutableLiveData<Res<Int>>()
  /**
   * Set by EditDependantAction: SUCCESS carries the updated ApplicationDetails returned by the use
   * case.
   */
  val updateResult = MutableLiveData<Res<ApplicationDetails>>()
  var deleteEvent = FieldValidator(MutableLiveData<Any>())
  val deleteError = MutableLiveData<Any>()
  var updateEvent = FieldValidator(MutableLiveData<Any>())
  val updateError = MutableLiveData<Any>()
  var removeEvent = FieldValidator(MutableLiveData<Any>())
  val removeResult = MutableLiveData<Any>()
  var removeError = FieldValidator(MutableLiveData<Any>())
  val loadResult = MutableLiveData<Any>()
  var loadEvent = FieldValidator(MutableLiveData<Any>())
  val loadError = MutableLiveData<Any>()
  var saveEvent = FieldValidator(MutableLiveData<Any>())
  val saveResult = MutableLiveData<Any>()
}
