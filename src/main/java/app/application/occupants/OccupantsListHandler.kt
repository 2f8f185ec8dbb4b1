/*
 * One-argument callbacks for the occupants list screen, chosen by id. Each takes an untyped value
 * and casts it to what its kind expects. Kinds 0 and 1 start the unlink and edit flows, kind 2
 * formats a date, kind 3 pops back, and kinds 4 and 5 consume unlink and completion results. Any
 * other id shows the value as an error dialog. In every kind that casts, a value of the wrong type
 * throws ClassCastException.
 */
package app.application.occupants

import app.datetime.DatePattern
import app.dialog.actions.DialogType
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment
import com.tenantcloud.tenant.R

/** One-argument callbacks of the occupants list screen, selected by [id]. */
class OccupantsListHandler(
    private val fragment: AdditionalOccupantsListFragment,
    private val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                // value must be the co-applicant's Int id. A wrong type fails the cast before any
                // dialog is shown. Confirming unlinks the co-applicant; the result arrives in kind 4.
                val coApplicantId = value as Int
                fragment.showDialog(
                    positiveFunction = {
                        fragment.startProgress()
                        fragment.requireViewModel().unlinkCoApplicant(coApplicantId)
                    },
                    dialogType = DialogType.WARNING,
                    title = fragment.getString(R.string.unlink_application),
                    message = fragment.getString(R.string.unlink_co_applicant_message)
                )
            }

            1 -> {
                // value must be a Dependent. Any other row type throws ClassCastException.
                fragment.findNavController().navigate(
                    ActionToEditDependent(
                        value as AdditionalOccupantView.Dependent
                    )
                )
                Unit
            }

            // A null value returns null without touching the view model; a non-null one is
            // formatted with the full date pattern.
            2 -> (value as String?)?.let {
                fragment.requireViewModel().dateUtil.formatOrDefault(
                    it,
                    DatePattern.FULL_DATE_PATTERN
                )
            }

            3 -> {
                fragment.findNavController().popBackStack()
                Unit
            }

            4 -> {
                val resource = value as Res<*>
                // When contentIfNotHandled is false, the whole result is ignored, including
                // stopping progress.
                if (resource.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (resource) {
                        is Res.SUCCESS<*> -> {
                            // Rows are rebuilt from the shared data after the unlink removed the
                            // applicant. An empty list means no occupants remain, so the screen
                            // pops back instead of showing an empty adapter.
                            fragment.requireViewModel().getOccupants()
                                .takeIf { it.isNotEmpty() }
                                ?.let { occupants ->
                                    fragment.lazyOccupantsAdapter.setItems(
                                        occupants
                                    )
                                    fragment.updateOccupantSummary()
                                }
                                ?: fragment.findNavController().popBackStack()
                        }

                        is Res.ERROR<*> -> fragment.handleErrors(
                            error = resource.error,
                            function = { fragment.showDialog(it) },
                        )
                    }
                }
                Unit
            }

            5 -> {
                val resource = value as Res<*>
                if (resource.contentIfNotHandled) {
                    fragment.stopProgress()

                    when (resource) {
                        is Res.SUCCESS<*> -> {
                            // A null sectionId pops back; otherwise the screen navigates to that
                            // destination id with no arguments or options.
                            fragment.requireViewModel().sectionId?.also {
                                fragment.findNavController().navigate(it, null, null)
                            } ?: fragment.findNavController().popBackStack()
                        }

                        is Res.ERROR<*> -> fragment.handleErrors(
                            error = resource.error,
                            function = { fragment.showDialog(it) })
                    }
                }
                Unit
            }

            else -> fragment.showDialog(value as ErrorResponse)
        }
    }
}
