/*
 * Holds the dependencies and observable state for providing information. These are a use case, an
 * error mapper, analytics, two other view models, a DateUtil, and six private field validators,
 * each declared beside a LiveData holder. The class declares no methods, so callers work through
 * its public fields. Of the validators, only the contacts one can be reached, through a getter.
 */
package app.screening.provideinfo

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.leases.EvictionReportViewModel
import app.leases.ScreeningStateViewModel
import validation.DisposableContainer
import validation.FieldValidator
import app.screening2.ProvideInformationUseCase
import app.datetime.DateUtil

class InfoViewModel(
    val provideInfoUseCase: ProvideInformationUseCase,
    val apiErrorMapper: ErrorMapper,
    val analytics: Analytics,
    val applicationObservable: ScreeningStateViewModel,
    val screeningReportObservable: EvictionReportViewModel,
    val dateUtil: DateUtil
) : ViewModel() {

    val infoLiveData = MutableLiveData<Any>()
    val pendingRequests = DisposableContainer()

    /**
     * Each validator is built on its own new MutableLiveData, so no two validators share a holder,
     * and none is tied to the public LiveData field declared beside it.
     */
    private var fieldValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())
    val infoEvent = MutableLiveData<Any>()

    private var fieldScreeningValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())
    val screeningLiveData = MutableLiveData<Any>()

    private var fieldLeasesValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())
    val leasesLiveData = MutableLiveData<Int>()

    /**
     * The getter below reads this var on every access, so if it is reassigned, contactsEvent
     * returns the new validator rather than the first one.
     */
    private var fieldContactsValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())
    /** The date of birth's validator (ProvideInfoCallback kind 2). */
    val contactsEvent: FieldValidator get() = fieldContactsValidator
    val contactsLiveData = MutableLiveData<Int>()

    private var fieldRecurringValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())
    val recurringLiveData = MutableLiveData<Int>()

    private var fieldTellaRioValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())
    val tellaRioLiveData = MutableLiveData<Int>()

}
