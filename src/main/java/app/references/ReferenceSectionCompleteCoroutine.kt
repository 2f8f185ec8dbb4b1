/*
 * Marks the references section complete on the application and reports the outcome through
 * resultLiveData. A section that is already complete succeeds at once, with no request. Otherwise
 * the completed list plus REFERENCES is sent. On success, the list the server returns is recorded
 * locally.
 */
package app.references

import app.forms.ReferenceContactForm
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails

suspend fun completeReferenceSection(viewModel: FendeDexViewModel, dataList: ArrayList<ReferenceContactForm>) {
    val resultLiveData = viewModel.resultLiveData
    val applicationData = viewModel.applicationData

    if (applicationData.isSectionCompleted(ApplicationCompleteSectionTypes.REFERENCES)) {
        resultLiveData.value = Res.SUCCESS(EmptyResponse())
        return
    }

    val declarationDetails = ApplicationDetails().apply {
        // The REFERENCES value is appended after the current completed sections; id is null when
        // applicationData has no application.
        completedSections = (applicationData.getCompletedSections() + ApplicationCompleteSectionTypes.REFERENCES.value).toMutableList()
        id = applicationData.application?.id
    }
    viewModel.updateApplicationUseCase.execute(declarationDetails).onSuccess { response ->
        applicationData.markSectionsCompleted(
            response.completedSections,
            ApplicationCompleteSectionTypes.REFERENCES
        )
        resultLiveData.value = Res.SUCCESS(EmptyResponse())
    }.onFailure { error ->
        viewModel.pendingUpdates.send(dataList.mapIndexed { index, form -> Pair<Int, Res<*>>(index, Res.SUCCESS(form)) })
        resultLiveData.value = Res.ERROR<Any>(viewModel.apiErrorMapper.toErrorResponse(error))
    }
}
