package app.lambda

import android.content.SharedPreferences
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.presentation.main.application.ApplicationActivity
import com.mobile.whitelabel.presentation.main.more.settings.notifications.main.NotifyMainFragment
import app.events.openNotificationSettings
import java.io.File

/**
 * Runs one of several small deferred actions on [target], chosen by [switchId].
 */
class SwitchLambda(
    @JvmField val target: Any?,
    @JvmField val switchId: Int,
) : () -> Any? {
    /**
     * Each branch casts target to the type it expects, so an id paired with the wrong target
     * throws ClassCastException; any id without a branch here reads "token" from
     * SharedPreferences, or null if absent.
     */
    override fun invoke(): Any? = when (switchId) {
        7 -> {
            val file = (target as () -> File).invoke()
            // A file with any other extension fails with IllegalStateException before its absolute
            // form is returned.
            check(file.extension == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
            file.absoluteFile
        }

        9 -> {
            (target as () -> Any?).invoke()
            Unit
        }

        10 -> {
            (target as () -> Any?).invoke()
            Unit
        }

        11 -> {
            openNotificationSettings((target as EdgeToEdgeBottomSheetDialog).context)
            Unit
        }

        12 -> {
            (target as MaterialButton).isEnabled = false
            Unit
        }

        13 -> {
            (target as () -> Any?).invoke()
            Unit
        }

        14 -> {
            (target as () -> Any?).invoke()
            Unit
        }

        15 -> {
            (target as () -> Any?).invoke()
            Unit
        }

        16 -> {
            (target as ApplicationActivity).onBackPressedDispatcher.onBackPressed()
            Unit
        }

        24 -> {
            openNotificationSettings((target as NotifyMainFragment).requireContext())
            Unit
        }

        else -> (target as SharedPreferences).getString("token", null)
    }
}
