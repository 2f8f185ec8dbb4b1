/*
 * No-argument actions for the attachments edit screen, with the action picked by `kind`. Kinds 1
 * and 2 both log the same analytics event, and kind 3 goes back one screen. Any kind other than 1,
 * 2 or 3 saves the attachments. The save starts progress, then runs in the ViewModel's coroutine
 * scope. It builds an `ApplicationDetails` from the current file list and sends it through
 * `applicationUseCase`. On success it copies the file lists into the cached application, and in
 * either case it posts the outcome to `attachmentsEditSuccess` as a `Res`. This is the same `Res`
 * shape that `AttachmentsEditCallback`'s default branch stops progress on and handles.
 */
package attachments

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.presentation.main.application.sections.attachments.edit.AttachmentsEditFragment
import kotlinx.coroutines.launch
import navigation.NavigationHelper

class AttachmentsEditLambda(
    val fragment: AttachmentsEditFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 (the first commit's adapter, built of names that exist nowhere) is kept verbatim in
        // AttachmentsEditLambdaPending.kt, which stays out of the build; the screen builds its
        // adapter itself.
        return when (kind) {
            // Kinds 1 and 2 run exactly the same tracking call.
            1 -> {
                Analytics.track(
                    fragment.requireViewModel().analytics,
                    AnalyticsEventNames.TENANT_UPLOADS_ATTACHMENT
                )
                Unit
            }

            2 -> {
                Analytics.track(
                    fragment.requireViewModel().analytics,
                    AnalyticsEventNames.TENANT_UPLOADS_ATTACHMENT
                )
                Unit
            }

            3 -> {
                NavigationHelper.navController(fragment).popBackStack()
                Unit
            }

            else -> {
                // Progress starts here, before the coroutine begins, and is not stopped anywhere
                // in this class.
                fragment.startProgress()
                val viewModel = fragment.requireViewModel()
                // The coroutine is tied to the ViewModel, not to the fragment, so the save keeps
                // running while the ViewModel is alive.
                viewModel.viewModelScope.launch {
                    val fileTcList = ArrayList<FileTC>()
                    // Entries whose `getData()` is null are skipped. For example, three entries
                    // with one null give a two-item `fileTcList`.
                    val iterator = viewModel.getFileList.value.iterator()
                    while (iterator.hasNext()) {
                        val attachmentData = iterator.next()
                        val data = attachmentData.getData()
                        if (data != null) {
                            fileTcList.add(data)
                        }
                    }
                    val applicationDetails = ApplicationDetails()
                    // The per-category file lists copied back on success are read from this
                    // object, so they are whatever `setUpFiles` left in it.
                    applicationDetails.setUpFiles(fileTcList)
                    val type = ApplicationCompleteSectionTypes.ATTACHMENTS
                    // Adds ATTACHMENTS only if it is not already completed. For example, completed
                    // [A, B] is sent as [A, B, ATTACHMENTS]. Otherwise `completedSections` keeps
                    // the default of `ApplicationDetails`.
                    if (!viewModel.applicationDataViewModel
                            .isSectionCompleted(type)
                    ) {
                        applicationDetails.completedSections =
                            (viewModel.applicationDataViewModel.getCompletedSections() + type.value).toMutableList()
                    }
                    // If no application is cached, the id is set to null.
                    applicationDetails.setId(
                        viewModel.applicationDataViewModel
                            .application?.getId()
                    )
                    // `execute` returns a `Result`, and success is detected by the lack of an
                    // exception. That is why the later `getOrThrow` cannot throw.
                    val execute = viewModel.applicationUseCase.execute(applicationDetails)
                    val e = execute.exceptionOrNull()
                    if (e == null) {
                        val details = execute.getOrThrow()
                        // The cached application is read again before each assignment. If it is
                        // null, that assignment is skipped on its own.
                        val application =
                            viewModel.applicationDataViewModel.application
                        if (application != null) {
                            application.additionalFiles = applicationDetails.additionalFiles
                        }
                        val application2 =
                            viewModel.applicationDataViewModel.application
                        if (application2 != null) {
                            application2.bankStatementFiles = applicationDetails.bankStatementFiles
                        }
                        val application3 =
                            viewModel.applicationDataViewModel.application
                        if (application3 != null) {
                            application3.payStubsFiles = applicationDetails.payStubsFiles
                        }
                        val application4 =
                            viewModel.applicationDataViewModel.application
                        if (application4 != null) {
                            application4.photoIdFiles = applicationDetails.photoIdFiles
                        }
                        val application5 =
                            viewModel.applicationDataViewModel.application
                        if (application5 != null) {
                            application5.taxReturnsFiles = applicationDetails.taxReturnsFiles
                        }
                        val application6 =
                            viewModel.applicationDataViewModel.application
                        if (application6 != null) {
                            application6.letterOfEmploymentFiles = applicationDetails.letterOfEmploymentFiles
                        }
                        val application7 =
                            viewModel.applicationDataViewModel.application
                        if (application7 != null) {
                            application7.verificationIncomeFiles = applicationDetails.verificationIncomeFiles
                        }
                        val application8 =
                            viewModel.applicationDataViewModel.application
                        if (application8 != null) {
                            // The combined attachment list is the filtered `fileTcList`, not the
                            // separate category lists.
                            application8.setAttachments(fileTcList)
                        }
                        val landlordRequests = viewModel.applicationDataViewModel
                            .landlordRequests
                        if (landlordRequests != null) {
                            // Pending landlord-request attachments are cleared once the save
                            // succeeds.
                            landlordRequests.attachments = null
                        }
                        viewModel.applicationDataViewModel
                            .markUpdatedIfInfoRequested()
                        viewModel.applicationDataViewModel
                            .refreshApplicationData()
                        // The completed sections come from the server's returned `details`, not
                        // from the list that was sent.
                        viewModel.applicationDataViewModel
                            .markSectionsCompleted(
                                details.completedSections,
                                ApplicationCompleteSectionTypes.ATTACHMENTS
                            )
                        // Setting `value` directly relies on `viewModelScope` running on the main
                        // dispatcher.
                        viewModel.attachmentsEditSuccess.value = Res.SUCCESS(EmptyResponse())
                    } else {
                        // Any exception is turned into an `ErrorResponse` by the injected mapper
                        // before it is posted as `Res.ERROR`.
                        val error = viewModel.idlApiErrorMapper
                            .toErrorResponse(e)
                        viewModel.attachmentsEditSuccess.value = Res.ERROR(error)
                    }
                }
                Unit
            }
        }
    }
}
