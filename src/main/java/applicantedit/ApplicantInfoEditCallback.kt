package applicantedit

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.datetime.DatePattern
import app.forms.ImageUriItem
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.applicant.edit.ApplicantInfoEditFragment
import navigation.NavigationHelper

/**
 * One-argument callbacks of the applicant info edit screen, selected by [kind]:
 * 1 and 2 a date picked for the date of birth or the preferred move-in date (epoch millis),
 * 3 the initial load state, 6 the result of the photo pick, 7 back pressed,
 * 8 the save result, 9 the trailing validator's result; any other kind shows an error dialog.
 */
class ApplicantInfoEditCallback(
    private val fragment: ApplicantInfoEditFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                fragment.dateOfBirthPicker.selectedDate = value as Long
                fragment.requireBinding().dateOfBirth.setText(formatDate(value))
            }
            2 -> {
                fragment.preferredMoveInDatePicker.selectedDate = value as Long
                fragment.requireBinding().preferredMoveInDate.setText(formatDate(value))
            }
            3 -> {
                // A load state with nothing to edit (no application) leaves the sections flow
                // for the start of the application graph, once.
                val state = value as Res<*>
                if (state.contentIfNotHandled) {
                    val navController = NavigationHelper.navController(fragment)
                    navController.popBackStack(navController.graph.findStartDestination().id, false)
                }
            }
            6 -> {
                // A picked photo becomes the avatar to upload with the next save, and is shown at
                // once.
                val result = value as ActivityResult
                val uri = result.data?.data
                if (result.resultCode == Activity.RESULT_OK && uri != null) {
                    fragment.requireViewModel().applicationLiveData.value = ImageUriItem(uri)
                    fragment.requireBinding().avatarBlock.imageAvatar.setImageURI(uri)
                }
            }
            7 -> NavigationHelper.navController(fragment).navigateUp()
            8 -> {
                val state = value as Res<*>
                if (state.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (state) {
                        // Saved: on to the next section, or back when there is none.
                        is Res.SUCCESS<*> -> {
                            val next = fragment.requireViewModel().applicantSectionProgress
                            if (next != null) {
                                NavigationHelper.navController(fragment).navigate(next, null, null)
                            } else {
                                NavigationHelper.navController(fragment).navigateUp()
                            }
                        }
                        is Res.ERROR<*> -> fragment.handleErrors(state.error) { fragment.showDialog(it) }
                        else -> Unit
                    }
                }
            }
            // The trailing validator is observed only so that it stays active; its result is
            // shown by its field.
            9 -> Unit
            else -> fragment.showDialog(value as ErrorResponse)
        }
    }

    private fun formatDate(millis: Long): String =
        fragment.requireViewModel().dateUtil.formatMillis(millis, DatePattern.FULL_DATE_PATTERN)
}
