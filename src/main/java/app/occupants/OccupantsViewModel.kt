/*
 * Holds the state of the additional-occupants screen: the sections view model, the use cases and
 * the error mapper that LoadOccupantsJob reaches through it, and the outputs it reports to. Update
 * results travel through occupantsFlow, an unbuffered channel exposed as occupantsStateFlow, so
 * each send waits for a collector, and the channel is closed in onCleared. Several fields are read
 * once at construction from the held application and do not follow later refreshes.
 */
package app.occupants

import kotlinx.coroutines.channels.Channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import application.completion.ApplicationSectionsViewModel

import api.errors.ErrorMapper

import app.bridevel.DeleteAdditionalOccupantsUseCase
import app.bridevel.UpdateAdditionalOccupantUseCase

import attachment.UpdateApplicationUseCase

import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.Res

import app.forms.FamilyMemberFormViewModel as OccupantForm
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantsDeleteItem

import kotlinx.coroutines.flow.receiveAsFlow

import app.datetime.DateUtil
import com.mobile.whitelabel.models.application.details.BrideVelName

class OccupantsViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val dateUtil: DateUtil,
    val apiErrorMapper: ErrorMapper,
    val updateAdditionalOccupantUseCase: UpdateAdditionalOccupantUseCase,
    val deleteAdditionalOccupantsUseCase: DeleteAdditionalOccupantsUseCase,
    val updateApplicationUseCase: UpdateApplicationUseCase
) : ViewModel() {
    /**
     * Null when the application, its customization or its applicants are missing.
     */
    val applicantsSetup =
        applicationDataViewModel.application?.customization?.applicants?.fields
    val occupantsLimit =
        applicationDataViewModel.getSectionActionId(ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS)
    val occupantsLiveData = MutableLiveData<Res<*>>()
    /**
     * Created without capacity, so a sender waits for a receiver; receiveAsFlow gives each list to
     * one collector only.
     */
    val occupantsFlow = Channel<List<Any>>()
    val occupantsStateFlow = occupantsFlow.receiveAsFlow()
    val updateResult = MutableLiveData<Res<List<OccupantForm>>>()
    val isEditable = applicationDataViewModel.isDraft()
    /**
     * Landlord applicants are used only when no applicant forms exist; e.g. an empty or null
     * dataList gives size 0 and the landlord's list, while one form gives null.
     */
    val landlordApplicants =
        if (getApplicantForms().size <= 0) applicationDataViewModel.landlordRequests?.applicants else null
    val pendingOccupants = arrayListOf<AdditionalOccupantsDeleteItem>()

    /**
     * Builds new forms on every call; an empty list when applicants or dataList is null.
     */
    fun getApplicantForms(): List<OccupantForm> {
        return applicationDataViewModel.applicants?.dataList?.map {
            it.toApplicantForm()
        } ?: listOf()
    }

    /**
     * A new name for the applicant's own profile handed to this screen, applied by updateName; none
     * unless set.
     */
    var updateNameAction: BrideVelName? = null

    /** Puts [name] on the applicant's own profile in the held application. */
    fun updateName(name: BrideVelName) {
        // Does nothing when the application or its rental profile is null.
        applicationDataViewModel.application?.getRentalProfile()?.name = name
    }

    /** Reads the sections, the applicants among them, again from the held application. */
    fun loadApplicants() {
        applicationDataViewModel.refreshApplicationData()
    }

    override fun onCleared() {
        super.onCleared()
        // A null cause ends occupantsStateFlow normally for collectors; any later send throws
        // ClosedSendChannelException.
        occupantsFlow.close(null)
    }
}
