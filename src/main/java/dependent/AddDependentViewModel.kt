/*
 * Holds the add-dependent screen's state and the services its form functions use. The fragment and
 * AddDependentFormFunction read and write the field values, the validators and saveResult, and
 * OnSaveResult acts on the saveResult values.
 */
package dependent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import application.completion.ApplicationSectionsViewModel

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.BrideVel

import api.errors.ErrorMapper

import app.usecases.detail.SaveApplicationDetailsUseCase

import app.datetime.DateUtil

import validation.DisposableContainer
import validation.FieldValidator

class AddDependentViewModel(
    val dateUtil: DateUtil,
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val apiErrorMapper: ErrorMapper,
    val addDependentUseCase: SaveApplicationDetailsUseCase,
) : ViewModel() {
    /**
     * Read once at construction; it is null when the application, its customization or the
     * applicants block is missing.
     */
    val dependentFields = applicationDataViewModel.application?.customization?.applicants?.fields
    /**
     * Also a snapshot taken at construction: null applicants or a null dataList give 0, and later
     * additions do not change it, so the save handler's choice between going back and opening the
     * list uses the count from when the screen opened.
     */
    val dependentCount = applicationDataViewModel.applicants?.dataList?.size ?: 0
    val selection = DisposableContainer()

    /**
     * The typed field values the validators check: phone (pendingEvent), first name (errorEvent),
     * last name (successEvent), e-mail (navigationEvent), date of birth (continueEvent) and
     * relationship (finishEvent).
     */
    var pendingEvent = MutableLiveData<String?>()
    /**
     * Each field's Event property holds its text, and the matching Result property holds that
     * field's Res<Unit> outcome.
     */
    val pendingResult = MutableLiveData<Res<Unit>>()
    var errorEvent = MutableLiveData<String?>()
    val errorResult = MutableLiveData<Res<Unit>>()
    var successEvent = MutableLiveData<String?>()
    val successResult = MutableLiveData<Res<Unit>>()
    var navigationEvent = MutableLiveData<String?>()
    val navigationResult = MutableLiveData<Res<Unit>>()

    var continueEvent = MutableLiveData<String?>()
    val continueResult = MutableLiveData<Res<Unit>>()
    var finishEvent = MutableLiveData<String?>()
    val finishResult = MutableLiveData<Res<Unit>>()

    /** The fields' validators, set by the screen before they are bound. */
    lateinit var firstNameValidator: FieldValidator
    lateinit var lastNameValidator: FieldValidator
    lateinit var emailValidator: FieldValidator
    lateinit var phoneValidator: FieldValidator
    lateinit var dateOfBirthValidator: FieldValidator
    lateinit var relationshipValidator: FieldValidator
    /**
     * Holds the saved ApplicationDetails paired with the locally built profile on success, or the
     * mapped error on failure.
     */
    val saveResult = MutableLiveData<Res<Pair<ApplicationDetails, BrideVel>>>()
}
