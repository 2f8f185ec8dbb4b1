/*
 * Marks the emergency contacts section complete and reports through updateState. If it is already
 * complete, it reports success without a request. Otherwise it sends the known completed sections
 * plus this one and records the returned list. On failure, it sends the save states to job before
 * setting the error.
 */
package app.emergencycontacts

import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import kotlin.Pair

suspend fun EmergencyContactsViewModel.submitCompleteSections(forms: List<Pair<Int, Res<*>>>) {
  applicationDataViewModel.run {
    if (isSectionCompleted(ApplicationCompleteSectionTypes.EMERGENCY_CONTACTS)) {
      updateState.value = Res.SUCCESS(EmptyResponse())
      return
    }
    val applicationDetails = ApplicationDetails().apply {
      completedSections = (this@run.getCompletedSections() + ApplicationCompleteSectionTypes.EMERGENCY_CONTACTS.value).toMutableList()
      this.id = application?.id
    }
    updateApplicationUseCase.execute(applicationDetails).onSuccess {
      markSectionsCompleted(it.completedSections, ApplicationCompleteSectionTypes.EMERGENCY_CONTACTS)
      updateState.value = Res.SUCCESS(EmptyResponse())
    }.onFailure {
      job.send(forms)
      updateState.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
    }
  }
}
