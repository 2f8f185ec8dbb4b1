/*
 * Runs no-argument actions for the set-up screen, chosen by mode. Mode 0 sets the file limit and
 * builds the attachment adapter, mode 1 returns to the list, and mode 2 navigates to the view
 * screen. Any other mode opens the media chooser, whose choice reaches SetupFragmentCallback mode
 * 0. Only mode 0 returns a useful value, the adapter; every other mode returns Unit.
 */
package app.utility

import androidx.navigation.fragment.findNavController
import mediachooser.MediaChooserDialog
import app.home.sections.ArgumentDispatchFunction
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.models.media.FileLimit
import com.mobile.whitelabel.presentation.main.more.utilities.setup.second.SetupZenvoLinSecondFragment
import com.tenantcloud.tenant.R

class SetupFragmentThunk(val fragment: SetupZenvoLinSecondFragment, val mode: Int) : () -> Any {

    override
    operator fun invoke(): Any =
        when (mode) {
            0 -> {
                // As a side effect, this sets a single OTHER-type limit whose maximum count comes
                // from an integer resource.
                fragment.fileLimits =
                    listOf(FileLimit(FileTypes.OTHER, UploadFileTypes.UTILITY_PROVIDER_EVIDENCE_FILE.value,
                        fragment.requireContext().resources.getInteger(R.integer.up_setup_second_max_files)
                    ))

                val adapter = AttachmentAdapter(AttachmentDelegatesFactory(fragment, fragment, delegateConfig = AttachmentDelegatesFactory.DelegateConfig(R.style.ThemeOverlay_FileCard, ArgumentDispatchFunction(3))).build())
                adapter
            }
            1 -> {
                fragment.navigateBack(R.id.list)
                Unit
            }
            2 -> {
                // Only the item and lease ids are passed, so navigateFromHome and isFromPush keep
                // their false defaults.
                fragment.findNavController().navigate(
                    SetupFragmentToViewAction(
                        fragment.args.utilityItemId,
                        fragment.args.leaseId
                    )
                )
                Unit
            }

            else -> {
                MediaChooserDialog.show(fragment.dialog, { SetupFragmentCallback(fragment, 0)(it) }, null)
                Unit
            }
        }
}
