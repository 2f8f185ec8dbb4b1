/*
 * Packs several unrelated one-argument callbacks into one Function1, with the behaviour chosen by
 * the integer kind given at construction. Each branch casts target and arg to the types it needs,
 * so pairing a kind with the wrong target or argument throws ClassCastException. The branches
 * navigate from fragments, move an adapter's selection, apply a map camera, collect a validation
 * rule into a set, or forward a click or a saved search. A kind with no branch does nothing and
 * returns Unit.
 */
package app.rent.selection

import tellario.ActionToLeaseDetails
import search.ui.SearchAdapter
import app.ui.selection.MultiTypeAdapter
import application.CoApplicantViewModel
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.presentation.main.application.sections.applicant.view.ApplicantInfoViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.attachments.view.AttachmentsViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.coApplicant.AddCoApplicantFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.attachments.AttachmentsTransactionFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.TellaRioViewFragment
import com.tenantcloud.tenant.R
import navigation.NavigationHelper
import app.dispatch3.SwitchLambda
import details.DetailsViewModel
import validation.ValidationRule

/**
 * Single-argument callback that runs the behaviour selected by [kind] against [target].
 */
class CallbackDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Moves the selection. With selectedPosition 2 and arg 5, rows 2 and 5 are both
            // redrawn, so the old tick clears and the new one appears. A value of -1 means nothing
            // was selected, so no old row is notified.
            0 -> {
                val adapter = target as SelectedValueAdapter
                val position = arg as Int
                val prev = adapter.selectedPosition
                if (prev != -1) {
                    adapter.notifyItemChanged(prev)
                }
                adapter.selectedPosition = position
                adapter.notifyItemChanged(position)
                return Unit
            }
            1 -> {
                val fragment = target as ApplicantInfoViewFragment
                NavigationHelper.navController(fragment).navigateUp()
                return Unit
            }
            2 -> {
                val fragment = target as TellaRioViewFragment
                val leaseId = arg as String
                val navController = NavigationHelper.navController(fragment)
                navController.navigate(ActionToLeaseDetails(leaseId))
                return Unit
            }
            3 -> {
                val fragment = target as AddCoApplicantFragment
                val res = arg as Res<*>
                // Nothing happens for this result, not even stopping progress, unless
                // contentIfNotHandled is true.
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (res) {
                        is Res.SUCCESS -> {
                            // After a success, navigate up when the view model counts at least one
                            // applicant; with zero, navigate to the list destination instead.
                            if ((fragment.requireViewModel() as CoApplicantViewModel).applicantCount > 0) {
                                NavigationHelper.navController(fragment).navigateUp()
                            } else {
                                NavigationHelper.navigate(R.id.action_to_list, NavigationHelper.navController(fragment))
                            }
                        }

                        is Res.ERROR -> {
                            // Errors go to the fragment's handler with a callback that forwards
                            // its argument to a SwitchLambda of kind 10 built from the same
                            // fragment and result.
                            fragment.handleErrors(
                                res.error,
                                function = { SwitchLambda(10, fragment, res)(it) }
                            )
                        }

                        else -> {}
                    }
                }
                return Unit
            }
            13 -> {
                val viewModel = target as DetailsViewModel
                // This is the only branch that returns something other than Unit: whatever
                // initializeListing returns for the given Int.
                return viewModel.initializeListing(arg as Int)
            }
            16 -> {
                val fragment = target as AttachmentsViewFragment
                NavigationHelper.navController(fragment).navigateUp()
                return Unit
            }
            20 -> {
                val mapboxMap = target as MapboxMap
                val camera = arg as CameraOptions
                mapboxMap.setCamera(camera)
                return Unit
            }
            21 -> {
                val fragment = target as AttachmentsTransactionFragment
                NavigationHelper.navController(fragment).navigateUp()
                return Unit
            }
            22 -> {
                val rule = target as ValidationRule<*>
                val desc = arg as MutableSet<Any?>
                // Adds this rule to the caller's set; because it is a set, adding the same rule
                // twice leaves one entry.
                desc.add(rule)
                return Unit
            }
            24 -> {
                val holder = target as SearchAdapter
                val data = arg as Int
                holder.clickFactory(data)
                return Unit
            }
            25 -> {
                val holder = target as MultiTypeAdapter
                val s = arg as SavedSearch
                (holder.selectedValue as Function1<SavedSearch, Unit>)(s)
                return Unit
            }
        }
        return Unit
    }
}
