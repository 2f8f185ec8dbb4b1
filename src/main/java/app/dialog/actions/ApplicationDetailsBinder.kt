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

// mode 0 binds the rent reporting options sheet, mode 1 handles an income verification state update.
class ApplicationDetailsBinder private constructor(
    private val mode: Int,
    private val target: Any?,
    private val extra: Any?,
    private val visible: Boolean
) : (Any?, Any?) -> Any? {

    constructor(
        target: ApplicationDetailsFragment,
        extra: Ref.IntRef,
        visible: Boolean
    ) : this(1, target, extra, visible)

    constructor(
        visible: Boolean,
        target: TellaRioType,
        extra: ActionLambda
    ) : this(0, target, extra, visible)


    /**
     * The meaning of p1 and p2 depends on mode. Mode 0 takes (EdgeToEdgeBottomSheetDialog, View)
     * and mode 1 takes (string resource id, LanvoZoUiState). Other types throw
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(mode) {
            0 -> {
                val target = target as TellaRioType
                val extra = extra as ActionLambda
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val it = p2 as View

                it
                .findViewById<TextView>(R.id.past_ongoing).apply {
                    // visible shows or hides the past_ongoing option together with its divider.
                    isVisible = visible
                }

                it
                .findViewById<View>(R.id.divider).apply {
                    isVisible = visible
                }

                // Both listeners get both option views. Index 0 marks past_ongoing and 1 marks
                // ongoing.
                it
                .findViewById<TextView>(R.id.past_ongoing)
                .setOnClickListener(
                    TellaRioClickListener(
                        dialog,
                        it.findViewById<TextView>(R.id.past_ongoing),
                        it.findViewById<TextView>(R.id.ongoing),
                        extra,
                        0
                    )
                )

                it
                .findViewById<TextView>(R.id.ongoing)
                .setOnClickListener(
                    TellaRioClickListener(
                        dialog,
                        it.findViewById<TextView>(R.id.past_ongoing),
                        it.findViewById<TextView>(R.id.ongoing),
                        extra,
                        1
                    ))

                // The current selection from target is applied after the listeners are set.
                it
                .findViewById<TextView>(R.id.past_ongoing).apply {
                    DialogHolder.applyTellaRioSelection(this, it.findViewById(R.id.ongoing), target)
                }
                Unit
            }
            else -> {
                val target = target as ApplicationDetailsFragment
                val extra = extra as Ref.IntRef
                val buttonTitle = p1 as Int
                val uiState = p2 as LanvoZoUiState
                val buttonText = target.getString(buttonTitle)
                target.setLanvoZoTitle(
                    buttonText
                )
                val applicationDetails =
                    (target.requireViewModel() as ApplicationDetailsViewModel).applicationDataViewModel.applicationDetails
                // Missing details or screening data count as zero entries.
                val hits =
                    applicationDetails?.screening?.size ?: 0
                // The action button is shown only while awaiting the first submission, with
                // extra.element 1, exactly one screening entry and visible false. Otherwise the
                // button is left untouched.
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
