// ApplicationDetailsBinder's mode 1 (the income verification button of the application details
// screen) with its constructor, moved here unchanged: no caller builds it (the details screen
// binds that button itself). Kept outside the build.
package app.dialog.actions

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.application.ui.ApplicationDetailsViewModel
import app.application.ui.ScreeningClickAction
import app.callbacks.ActionLambda
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.databinding.FragmentApplicationDetailsBinding
import com.mobile.whitelabel.enums.TellaRioType
import com.mobile.whitelabel.models.application.incomeverifications.LanvoZoUiState
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref

/**
 * The private constructor stores target and extra untyped, and invoke casts them back to
 * ApplicationDetailsFragment and Ref.IntRef. The public constructor passes those exact types and
 * fixes mode at 1.
 */
class ApplicationDetailsBinderScreens private constructor(
    private val mode: Int,
    private val target: Any?,
    private val extra: Any?,
    private val visible: Boolean
) : (Any?, Any?) -> Any? {

    /**
     * extra is a shared counter that invoke reads through extra.element, so its value at click
     * time counts, not its value at construction. visible is fixed when the instance is built.
     */
    constructor(
        target: ApplicationDetailsFragment,
        extra: Ref.IntRef,
        visible: Boolean
    ) : this(1, target, extra, visible)

    /**
     * p1 must be a string resource id and p2 a LanvoZoUiState, or the casts throw
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every mode value, 1 or any other, reaches the single else branch.
        return when(mode) {
            else -> {
                val target = target as ApplicationDetailsFragment
                val extra = extra as Ref.IntRef
                val buttonTitle = p1 as Int
                val uiState = p2 as LanvoZoUiState
                val buttonText = target.getString(buttonTitle)
                target.setLanvoZoTitle(
                    buttonText
                )
                // When the view model has no application details, the screening count is 0, which
                // keeps the extra button hidden.
                val applicationDetails =
                    (target.requireViewModel() as ApplicationDetailsViewModel).applicationDataViewModel.applicationDetails
                val hits =
                    applicationDetails?.screening?.size ?: 0
                // The pass-screening button is set up only when all four conditions hold. For
                // example, extra.element 1 with two screening entries shows nothing. This branch
                // never hides the holder, so a button shown on an earlier call stays visible.
                if (uiState == LanvoZoUiState.AwaitingFirstSubmission
                    && extra.element == 1
                    && hits == 1
                    && visible.not()
                ) {
                    (target.requireBinding() as FragmentApplicationDetailsBinding).actionButtonHolder.visibility = View.VISIBLE
                    (target.requireBinding() as FragmentApplicationDetailsBinding).actionButton.text =
                        target.getString(R.string.label_pass_screening)
                    (target.requireBinding() as FragmentApplicationDetailsBinding).actionButton.setOnClickListener(
                        ScreeningClickAction(target, 1)
                    )
                }
                Unit
            }
        }
    }
}
