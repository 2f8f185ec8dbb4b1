/*
 * Saves the documents section. It gathers the file data from the view model's file list into an
 * ApplicationDetails. It adds this section to the completed sections when missing, then sends the
 * request through the update use case. On success it updates the cached application, refreshes the
 * data, marks sections completed from the response and posts SUCCESS. On failure it posts an ERROR
 * built by the error mapper. Because it sets LiveData.value, it must run on the main thread.
 */
package app.documents.fillout

import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.FileTC

class SubmitDocumentsCoroutine(private val viewModel: DocumentsToFillOutViewModel) {
    suspend fun submit() {
        val applicationDataViewModel = viewModel.applicationDataViewModel
        val resultLiveData = viewModel.resultLiveData
        val value = viewModel.getFileList.value
        val destination: MutableList<FileTC> = ArrayList()
        // Entries whose getData() is null are skipped, so destination can be shorter than the
        // list.
        for (data in value) {
            data.getData()?.let {
                destination.add(it)
            }
        }
        val applicationDetails = ApplicationDetails()
        applicationDetails.setUpDocuments(destination)
        val types = ApplicationCompleteSectionTypes.DOCUMENTS_TO_FILL_OUT
        // Completed sections are sent only when this section is new: completed [1, 2] becomes [1,
        // 2, types.value]. Otherwise the field keeps the ApplicationDetails default.
        if (!applicationDataViewModel.isSectionCompleted(types)) {
            applicationDetails.completedSections =
                (applicationDataViewModel.getCompletedSections() + types.value).toMutableList()
        }

        // The id is null when no application is cached.
        applicationDetails.id = applicationDataViewModel.application?.id
        val invoke = viewModel.applicationUseCase.execute(applicationDetails)
        val exceptionOrNull = invoke.exceptionOrNull()
        // A null exception means success, so getOrThrow below cannot throw.
        if (exceptionOrNull == null) {
            val resultDetails = invoke.getOrThrow()
            // Keep the cached application in sync with the saved documents
            val application = applicationDataViewModel.application
            if (application != null) {
                // filledDocuments is copied from the request object, not from the response.
                application.filledDocuments = applicationDetails.filledDocuments
            }

            val application2 = applicationDataViewModel.application
            if (application2 != null) {
                application2.setAttachments(destination)
            }

            applicationDataViewModel.refreshApplicationData()
            // Completion state is taken from the server's response, not from the list sent.
            applicationDataViewModel.markSectionsCompleted(
                resultDetails.completedSections,
                ApplicationCompleteSectionTypes.DOCUMENTS_TO_FILL_OUT
            )
            resultLiveData.value = Res.SUCCESS(EmptyResponse())
            return
        }

        val apiErrorMapper = viewModel.apiErrorMapper
        resultLiveData.value =
            Res.ERROR(apiErrorMapper.toErrorResponse(exceptionOrNull))
    }
}
