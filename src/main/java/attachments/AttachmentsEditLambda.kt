package attachments

import actions.FragmentAction
import analytics.Analytics
import androidx.lifecycle.viewModelScope
import callbacks.ConfigCallback
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.presentation.main.application.sections.attachments.edit.AttachmentsEditFragment
import delegates.ViewBindingDelegate
import filters.InflaterLambda
import filters.ItemFilter
import items.ItemLambda
import kotlinx.coroutines.launch
import lambdas.BindingLambda
import lambdas.CallbackBinder
import navigation.NavigationHelper

/**
 * Each kind is one action. 0 builds the adapter, 1 and 2 track the upload event, 3 pops the back
 * stack, and any other kind saves the attachments.
 */
class AttachmentsEditLambda(
    val `receiver`: AttachmentsEditFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // This action is bound only to the add-file row, through CallbackBinder below.
                val addFile = FragmentAction(receiver, 12)
                // Each delegate pairs a binding, a filter selecting its items, a binder and an
                // inflater: one for file items, one for upload items and one for the add-file
                // item.
                val delegates = listOf(
                    ViewBindingDelegate(BindingLambda(13), ItemFilter(3, 4), ItemLambda(10), InflaterLambda.FILE_ITEM),
                    ViewBindingDelegate(BindingLambda(12), ItemFilter(3, 3), ItemLambda(9), InflaterLambda.UPLOAD_ITEM),
                    ViewBindingDelegate(
                        BindingLambda(10),
                        ItemFilter(3, 1),
                        CallbackBinder(addFile, 13),
                        InflaterLambda.ADD_FILE_ITEM
                    )
                )
                val config = AttachmentDelegatesFactory.DelegateConfig(onItemClick = ConfigCallback(3))
                AttachmentAdapter(
                    AttachmentDelegatesFactory(receiver, receiver, delegates, config).build()
                )
            }

            1 -> {
                // Kinds 1 and 2 send the same event.
                Analytics.track(
                    receiver.requireViewModel().analytics,
                    AnalyticsEventNames.TENANT_UPLOADS_ATTACHMENT
                )
                Unit
            }

            2 -> {
                Analytics.track(
                    receiver.requireViewModel().analytics,
                    AnalyticsEventNames.TENANT_UPLOADS_ATTACHMENT
                )
                Unit
            }

            3 -> {
                NavigationHelper.navController(receiver).popBackStack()
                Unit
            }

            else -> {
                // Progress is stopped by AttachmentsEditCallback when it handles the posted
                // result, whether it is a success or an error.
                receiver.startProgress()
                val viewModel = receiver.requireViewModel()
                viewModel.viewModelScope.launch {
                    // Entries whose getData() is null are left out. For example, 3 entries with
                    // one null send 2 files.
                    val fileTcList = ArrayList<FileTC>()
                    val iterator = viewModel.getFileList.value.iterator()
                    while (iterator.hasNext()) {
                        val attachmentData = iterator.next()
                        val data = attachmentData.getData()
                        if (data != null) {
                            fileTcList.add(data)
                        }
                    }
                    val applicationDetails = ApplicationDetails()
                    applicationDetails.setUpFiles(fileTcList)
                    val type = ApplicationCompleteSectionTypes.ATTACHMENTS
                    // ATTACHMENTS is appended only if it is missing, so the completed list never
                    // holds it twice. For example, [A, B] becomes [A, B, ATTACHMENTS].
                    if (!viewModel.applicationDataViewModel
                            .isSectionCompleted(type)
                    ) {
                        applicationDetails.setCompletedSections(
                            viewModel.applicationDataViewModel.getCompletedSections() + type.value
                        )
                    }
                    // The id is null when no application is loaded.
                    applicationDetails.setId(
                        viewModel.applicationDataViewModel
                            .application?.getId()
                    )
                    val execute = viewModel.applicationUseCase.execute(applicationDetails)
                    val e = execute.exceptionOrNull()
                    // On failure the local application is left untouched, and only the mapped
                    // error is posted.
                    if (e == null) {
                        val details = execute.getOrThrow()
                        // The application is fetched again before each setter. Each copy is
                        // skipped on its own if it is null.
                        val application =
                            viewModel.applicationDataViewModel.application
                        if (application != null) {
                            application.additionalFiles = applicationDetails.getAdditionalFiles()
                        }
                        val application2 =
                            viewModel.applicationDataViewModel.application
                        if (application2 != null) {
                            application2.bankStatementFiles = applicationDetails.getBankStatementFiles()
                        }
                        val application3 =
                            viewModel.applicationDataViewModel.application
                        if (application3 != null) {
                            application3.payStubsFiles = applicationDetails.getPayStubsFiles()
                        }
                        val application4 =
                            viewModel.applicationDataViewModel.application
                        if (application4 != null) {
                            application4.photoIdFiles = applicationDetails.getPhotoIdFiles()
                        }
                        val application5 =
                            viewModel.applicationDataViewModel.application
                        if (application5 != null) {
                            application5.taxReturnsFiles = applicationDetails.getTaxReturnsFiles()
                        }
                        val application6 =
                            viewModel.applicationDataViewModel.application
                        if (application6 != null) {
                            application6.letterOfEmploymentFiles = applicationDetails.getLetterOfEmploymentFiles()
                        }
                        val application7 =
                            viewModel.applicationDataViewModel.application
                        if (application7 != null) {
                            application7.verificationIncomeFiles = applicationDetails.getVerificationIncomeFiles()
                        }
                        val application8 =
                            viewModel.applicationDataViewModel.application
                        if (application8 != null) {
                            // Local attachments become exactly the list that was sent.
                            application8.attachments = fileTcList
                        }
                        val landlordRequests = viewModel.applicationDataViewModel
                            .landlordRequests
                        if (landlordRequests != null) {
                            // After a successful save, the landlord request's attachments are
                            // cleared.
                            landlordRequests.attachments = null
                        }
                        viewModel.applicationDataViewModel
                            .markUpdatedIfInfoRequested()
                        viewModel.applicationDataViewModel
                            .refreshApplicationData()
                        // Completed sections come from the server response, not from the list
                        // built above.
                        viewModel.applicationDataViewModel
                            .markSectionsCompleted(
                                details.completedSections,
                                ApplicationCompleteSectionTypes.ATTACHMENTS
                            )
                        // Success is posted last, so observers reacting to it already see the
                        // updated application data.
                        viewModel.attachmentsEditSuccess.value = Res.SUCCESS(EmptyResponse())
                    } else {
                        val error = viewModel.idlApiErrorMapper
                            .getError(e)
                        viewModel.attachmentsEditSuccess.value = Res.ERROR(error)
                    }
                }
                Unit
            }
        }
    }
}
