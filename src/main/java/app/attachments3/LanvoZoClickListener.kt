/*
 * Handles clicks on the verification screen, choosing the action by kind: finish the activity,
 * download the report into app storage, or navigate to the edit screen. A download shows progress
 * and launches a coroutine in the view model's scope, kept in reloadJob. Each success or error
 * state of that download is posted to errorLiveData, where the fragment's kind 2 result handler
 * stops the progress and opens the file or shows a dialog.
 */
package app.attachments3

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.main.applications.lanvozo.view.LanvoZoViewFragment
import com.tenantcloud.tenant.R
import downloadstate.DownloadError
import downloadstate.DownloadSuccess
import localfiles.LocalFiles
import kotlinx.coroutines.launch

// kind 0: close, 1: download report, 2: edit
class LanvoZoClickListener(
    val fragment: LanvoZoViewFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 or 1 takes the edit branch.
        when (kind) {
            // This finishes the hosting activity, not only the fragment.
            0 -> fragment.requireActivity().finish()
            1 -> {
                // Progress starts before the id check, so the missing-id branch below must also
                // post a result for the observer to stop it.
                fragment.startProgress()
                fragment.requireViewModel().also { vm ->
                    val dir = fragment.requireContext().filesDir
                    val id = vm.applicationDataViewModel.findActiveLanvoZo()?.id
                    if (id != null) {
                        // The job runs in the view model's scope rather than the view's, and is
                        // kept in reloadJob.
                        vm.reloadJob = vm.viewModelScope.launch {
                            // The document id is set on the use case before it is invoked with the
                            // same id.
                            vm.downloadSnapptReportUseCase.documentId = id
                            // Only the state part of each emitted pair is used. States other than
                            // success and error are ignored.
                            vm.downloadSnapptReportUseCase(id, dir, vm.fileName).collect { (state, _) ->
                                when (state) {
                                    // The report lands in the folder named after the id.
                                    is DownloadSuccess -> vm.errorLiveData.value =
                                        Res.SUCCESS(LocalFiles.fileIn(dir, vm.fileName, id))
                                    is DownloadError -> vm.errorLiveData.value =
                                        Res.ERROR(vm.idlApiErrorMapper.toErrorResponse(state.error))
                                    else -> Unit
                                }
                            }
                        }
                    } else {
                        // With no active item, a generic bad-response error is posted, and the
                        // observer stops the progress.
                        vm.errorLiveData.value =
                            Res.ERROR(ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE))
                    }
                }
            }

            else -> fragment.findNavController().navigate(R.id.action_to_edit)
        }
    }
}
