/*
 * Routes the utility set-up screen's asynchronous results back into SetupZenvoLinSecondFragment,
 * with mode choosing the step each call performs. The modes chain: mode 0 opens the file chooser
 * or asks for the camera permission, whose answer re-enters as mode 1; the picker's intent then
 * re-enters as mode 2 to launch the camera. Mode 3 handles the set-up result and passes errors on
 * to mode 4. Modes 0 to 5 return Unit, while any other mode returns the result of validating a
 * string.
 */
package app.utility

import android.content.Intent
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.mobile.whitelabel.base.files.IntentExtensions
import com.mobile.whitelabel.enums.MediaProviders
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.more.utilities.setup.second.SetupZenvoLinSecondFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType

class SetupFragmentCallback(
        val fragment: SetupZenvoLinSecondFragment, val mode: Int
) : (Any?) -> Any? {

    override
    operator fun invoke(value: Any?): Any? {
        when (mode) {
            // The value must be a MediaProviders; any other type throws ClassCastException.
            0 ->
                // Provider with ordinal 2 needs the camera permission, the others open the file chooser.
                when ((value as MediaProviders).ordinal) {
                    // The permission answer comes back as mode 1, which expects a Boolean.
                    2 -> fragment.permissionManager.requestPermission(fragment.dialog) { SetupFragmentCallback(fragment, 1)(it) }

                    else -> {
                        val intent = Intent()
                        IntentExtensions.allowAllFileTypes(intent)

                        fragment.fileResult.launch(intent, null)
                    }
                }

            1 -> {
                value as Boolean
                // A denied permission (false) does nothing: no picker opens and no message is
                // shown.
                if (value) {
                    ImagePicker.with(fragment)
                        .provider(ImageProvider.CAMERA)
                        .saveDir(fragment.requireActivity().filesDir)
                        .createIntent { SetupFragmentCallback(fragment, 2)(it) }
                }
            }

            2 -> {
                value as Intent
                fragment.cameraResult.launch(value, null)
            }
            3 -> {
                val res = value as Res<*>

                // Results already handled are ignored, and progress keeps running.
                if (res.contentIfNotHandled) {
                    // Progress stops before either dialog appears; a result that is neither
                    // SUCCESS nor ERROR leaves progress stopped with nothing shown.
                    fragment.stopProgress()

                    when (res) {
                        is Res.SUCCESS<*> -> {
                            val title = fragment.getString(R.string.success)
                            val body = fragment.getString(R.string.utility_setup_success_message)

                            // The success dialog cannot be cancelled away; its option runs thunk
                            // mode 2, which navigates to the view screen.
                            fragment.showDialog(title = title, message = body, isCancelable = false, dialogType = DialogType.SUCCESS, optionFunction = { SetupFragmentThunk(fragment, 2)() })
                        }
                        is Res.ERROR<*> ->
                            fragment.handleErrors(res.error) { SetupFragmentCallback(fragment, 4)(it) }
                        else -> Unit
                    }
                }
            }
            4 -> {
                fragment.showDialog(value as ErrorResponse)
            }
            5 -> {
                fragment.navigateBack(null)
            }

            else -> {
                // Any mode outside 0 to 5 casts value to String and returns validate's result
                // instead of Unit.
                return (fragment.requireViewModel() as UtilityItemViewModel).itemsResult.validate(value as String)
            }

        }
        return Unit
    }
}
