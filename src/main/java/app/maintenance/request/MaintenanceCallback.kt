/*
 * Runs the one-argument callbacks of the create-request screen, chosen by index. Each branch casts
 * the value to the type it expects, then passes it to the fragment, its view model's draft or
 * navigation. Indexes 2 and 3 both hand the chosen media provider to handleProvider, and
 * MaintenanceActionFunction uses them from its media chooser branches. The error dialogs of
 * indexes 1 and 4 take their single option from MaintenanceActionFunction actions 7 and 5, and
 * both of those press back.
 */
package app.maintenance.request

import navigation.NavigationHelper
import app.ui.bindings.buildUnitTitle
import com.mobile.whitelabel.base.files.BaseFileViewModel
import com.mobile.whitelabel.enums.MediaProviders
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.media.GalleryItem
import com.mobile.whitelabel.models.media.GalleryItems
import com.mobile.whitelabel.models.mr.MaintenanceRequestCategory
import com.mobile.whitelabel.models.screening.PropertyUnit
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateFirstMaintenanceRequestFragment
import com.tenantcloud.tenant.R

/**
 * One-argument callbacks of [CreateFirstMaintenanceRequestFragment], chosen by [index].
 */
class MaintenanceCallback(
    val fragment: CreateFirstMaintenanceRequestFragment,
    val index: Int,
) : (Any?) -> Unit {
    /**
     * A value of another type than the branch expects throws ClassCastException at the cast,
     * before the fragment is touched.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                fragment.removeItemFromUpload(value as AttachmentData.LocalFileUploadingError)
            }

            // The dialog cannot be cancelled, so its option, action 7 pressing back, is the only
            // way to close it.
            1 -> {
                fragment.showDialog(
                    error = value as ErrorResponse,
                    isCancelable = false,
                    optionFunction = { MaintenanceActionFunction(fragment, 7)() }
                )
            }

            2 -> {
                fragment.handleProvider(value as MediaProviders)
            }

            3 -> {
                fragment.handleProvider(value as MediaProviders)
            }

            4 -> {
                fragment.showDialog(
                    error = value as ErrorResponse,
                    isCancelable = false,
                    optionFunction = { MaintenanceActionFunction(fragment, 5)() }
                )
            }

            5 -> {
                val category = value as MaintenanceRequestCategory
                fragment.requireViewModel().draft.category = category
                // The draft category is set before updateSubmitButtonState runs, so the button
                // state is worked out from the new category.
                fragment.updateSubmitButtonState()
            }

            6 -> {
                val propertyUnit = value as PropertyUnit
                fragment.requireViewModel().draft.propertyUnit = propertyUnit

                fragment.requireBinding().address.text =
                    buildUnitTitle(
                        fragment.getString(R.string.unit),
                        fragment.getString(R.string.unknown),
                        propertyUnit
                    )
                // The unit dialogs close only after the draft and the address text both hold the
                // chosen unit.
                fragment.dialog.dismissDialogs()
            }

            7 -> {
                val res = value as Res<*>
                // The result goes on to the fragment only when contentIfNotHandled is true.
                if (res.contentIfNotHandled) {
                    fragment.handlePropertyUnitResult(res)
                }
            }

            8 -> {
                val res = value as Res<*>
                if (res.contentIfNotHandled) {
                    fragment.handleCategoriesResult(res)
                }
            }

            9 -> {
                val item = value as AttachmentData.LocalFileUploaded
                val viewModel: BaseFileViewModel = fragment.requireViewModel()

                // The gallery lists only uploaded files, and each file's uri serves as its full,
                // medium and thumbnail URL.
                val items = GalleryItems()
                items.addAll(
                    viewModel.baseFileList
                        .filterIsInstance<AttachmentData.LocalFileUploaded>()
                        .map {
                            GalleryItem(
                                id = it.fileTC.id,
                                type = it.fileType,
                                url = it.uri.toString(),
                                mediumUrl = it.uri.toString(),
                                thumpUrl = it.uri.toString()
                            )
                        }
                )
                // The start position is the tapped file's place among the uploaded files, for
                // example 1 when it is the second of three, and -1 if no gallery id matches.
                NavigationHelper.navController(fragment)
                    .navigate(
                        ActionToMedia(
                            items,
                            items.indexOfFirst { it.id == item.fileTC.id }
                        )
                    )
            }

            10 -> {
                val uploaded = value as AttachmentData.LocalFileUploaded
                // The file leaves the local list before deleteRemote is called for it.
                fragment.removeItemFromUpload(uploaded)
                fragment.deleteRemote(uploaded)
            }

            11 -> {
                fragment.removeItemFromUpload(value as AttachmentData.LocalFileUploading)
            }

            else -> {
                // The else branch serves index 12 and every higher index.
                fragment.retryUpload(value as AttachmentData.LocalFileUploadingError)
            }
        }
    }
}
