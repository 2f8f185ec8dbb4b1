package details

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import com.mobile.whitelabel.databinding.FragmentDetailsBinding
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment

/**
 * The listing details screen's helper: runs an action that needs an account at once when signed
 * in, else opens sign-in first and runs it when sign-in comes back OK; and shows "read all" under
 * the description when the description does not fit.
 */
class DetailsEventHandler(private val fragment: Fragment) {

    /** The action waiting for sign-in to finish. */
    private var pending: (() -> Any?)? = null

    private val launcher = fragment.registerForActivityResult(StartActivityForResult()) { result ->
        val action = pending
        pending = null
        if (result.resultCode == Activity.RESULT_OK) {
            action?.invoke()
        }
    }

    fun launchAuth(action: () -> Any?, isLoggedIn: Boolean) {
        if (isLoggedIn) {
            action.invoke()
            return
        }
        pending = action
        val intent = Intent(fragment.requireContext(), AuthActivity::class.java)
        intent.putExtra("navigateToHomeAfterLogin", false)
        launcher.launch(intent)
    }

    /** Called once the description is laid out: "read all" shows only when the text is cut off. */
    fun onEvent(text: CharSequence) {
        val binding = (fragment as DetailsFragment).requireBinding() as FragmentDetailsBinding
        val description = binding.descriptionFirstPart
        val layout = description.layout
        val cut = layout != null && layout.lineCount > 0 &&
            (layout.getEllipsisCount(layout.lineCount - 1) > 0 || layout.getLineEnd(layout.lineCount - 1) < text.length)
        binding.readAll.visibility = if (cut) View.VISIBLE else View.GONE
    }
}
