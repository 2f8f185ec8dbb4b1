package application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import validation.DisposableContainer
import validation.FieldValidator
import application.completion.ApplicationSectionsViewModel
import api.errors.ErrorMapper
import usecases.SubmitApplicationUseCase

class CoApplicantViewModel constructor(
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val addCoApplicantUseCase: SubmitApplicationUseCase,
    val apiErrorMapper: ErrorMapper
) : ViewModel() {

    /**
     * The typed first name (addState), last name (removeState) and e-mail (updateState), which the
     * field validators check. Declared var. Replacing one of these leaves earlier observers on the
     * old LiveData.
     */
    var addState = MutableLiveData<String?>()
    var removeState = MutableLiveData<String?>()
    var updateState = MutableLiveData<String?>()

    /** The validators of the three fields, set by the screen before they are bound. */
    lateinit var emailValidator: FieldValidator
    lateinit var firstNameValidator: FieldValidator
    lateinit var lastNameValidator: FieldValidator

    val coApplicantAdded = MutableLiveData<Boolean>()
    val coApplicantError = MutableLiveData<String?>()
    val coApplicantLoading = MutableLiveData<Boolean>()

    val events = DisposableContainer()

    /**
     * Receives Res.SUCCESS or Res.ERROR from submitBrideVelRoutine.
     */
    val applicantSelected = MutableLiveData<Res<ApplicationDetails>?>()

    /**
     * Read once at construction, so later changes to the applicant list don't update it. It is 0
     * when applicants or dataList is null.
     */
    val applicantCount = applicationDataViewModel.applicants?.dataList?.size ?: 0

}
