/*
 * Runs one of the details screen's one-argument callbacks, chosen by an integer kind. The value
 * passed in must have the type that kind casts to, or the cast throws. Kind 0 handles the loaded
 * details result and decides whether to open the combined, income verification or screening flow.
 * To do that it builds further instances (kinds 1 and 11), a DetailsAction and
 * ContentSetupCallback objects. Kinds 8 and 9 handle delete and message-thread results, kind 10
 * shows an error dialog, and the rest resolve strings or navigate.
 */
package app.application.ui

import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.snappt.LanvoZoStatus
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.incomeverifications.LanvoZoUiState
import com.mobile.whitelabel.models.details.Thread
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import com.tenantcloud.tenant.R
import screening.ScreeningActivityArgs

/**
 * One-argument callbacks of [ApplicationDetailsFragment]; [kind] selects which one this instance performs.
 */
class ApplicationDetailsCallback(
    private val fragment: ApplicationDetailsFragment,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val res = value as Res<*>
                // Results that report contentIfNotHandled as false cause no side effects, and the
                // callback returns Unit.
                if (res.contentIfNotHandled) {
                    when (res) {
                        is Res.SUCCESS<*> -> {
                            // Success data must be a pair of the details and a force flag. A true
                            // flag sends the result straight to a plain content setup.
                            val (applicationDetails, forceSetup) = res.data as Pair<ApplicationDetails, Boolean>
                            val viewModel = fragment.requireViewModel()
                            with(viewModel) {
                                val info = fragment.args.value
                                val setupCombinedFlow = ApplicationDetailsCallback(fragment, 11)
                                val setupLanvoZoFlow = DetailsAction(fragment, 0)
                                val setupScreeningFlow = ApplicationDetailsCallback(fragment, 1)
                                val setupContentWithoutBlinking = ContentSetupCallback(fragment, applicationDetails, 0)
                                val setupContent = ContentSetupCallback(fragment, applicationDetails, 1)
                                // && binds tighter than ||, so this reads as (!auto && !isReady)
                                // || forceSetup. For example, auto false, isReady true and
                                // forceSetup false takes the else branch.
                                if (!info.openScreeningOrIVAutomatically && !applicationDataViewModel.isReady || forceSetup) {
                                    setupContent()
                                } else {
                                    // A negative screening id means no screening was requested
                                    val screeningStatusAndInfo = applicationDataViewModel.getScreeningStatusAndInfo(info.screeningId.takeIf { it >= 0 })
                                    // A null application or a null screening list counts as zero,
                                    // so this is only true for exactly one screening.
                                    val isOnlyOneScreeningReceived = applicationDataViewModel.application?.getScreening().orEmpty().size == 1
                                    val isNewFormAndLanvoZoIsNotStarted =
                                        screeningStatusAndInfo != null && isOnlyOneScreeningReceived && screeningStatusAndInfo.first &&
                                            applicationDataViewModel.getLanvoZoUiState() == LanvoZoUiState.AwaitingFirstSubmission
                                    // The branches are checked in order and at most one runs. If
                                    // none matches, nothing is opened, but the content is still
                                    // set up below.
                                    when {
                                        isNewFormAndLanvoZoIsNotStarted -> {
                                            val screeningArgs = applicationDataViewModel.getScreeningStatusAndInfo(info.screeningId)?.second
                                            // The info is queried again with the unfiltered id to
                                            // get the screening arguments for the combined flow.
                                            setupCombinedFlow(screeningArgs!!)
                                        }

                                        // This matches an active income verification that waits on
                                        // the tenant or on additional documents, but only when the
                                        // screening id is 0 or negative.
                                        applicationDataViewModel.findActiveLanvoZo()?.takeIf { active -> active.status == LanvoZoStatus.REQUESTED_TENANT || active.status == LanvoZoStatus.REQUESTED_ADDITIONAL_DOCUMENTS } != null
                                            && info.screeningId <= 0 -> setupLanvoZoFlow()

                                        applicationDataViewModel.getScreeningStatusAndInfo(info.screeningId)?.first == true -> {
                                            val screeningArgs = applicationDataViewModel.getScreeningStatusAndInfo(info.screeningId)?.second
                                            setupScreeningFlow(screeningArgs!!)
                                        }
                                    }

                                    // isReady is cleared after the automatic pass. A later result
                                    // with auto-opening off then meets !isReady and takes the
                                    // setupContent path.
                                    applicationDataViewModel.isReady = false
                                    setupContentWithoutBlinking()
                                }
                                // Unit is the value of the with block and of the SUCCESS branch.
                                Unit
                            }
                        }

                        is Res.ERROR<*> -> fragment.handleErrors(
                            res.error,
                            function = ErrorDialogHandler(fragment, res, 0)
                        )

                        else -> Unit
                    }
                }
                Unit
            }

            // Kind 1 emits on homeObservable first, then navigates to the screening destination
            // with the given arguments as the bundle.
            1 -> {
                val screeningArgs = value as ScreeningActivityArgs
                val viewModel = fragment.requireViewModel()
                with(viewModel) {
                    homeObservable.emit()
                    fragment.findNavController().navigate(R.id.action_to_screening, screeningArgs.toBundle(), null)
                }
            }

            // Kinds 2, 6, 4 and 7 all resolve a string resource id into text.
            2, 6 -> {
                val stringRes = value as Int
                fragment.getString(stringRes)
            }

            // Kind 3 reloads the details and marks the view model as needing a refresh, but only
            // when the flag is true.
            3 -> {
                val isRefreshDetails = value as Boolean
                if (isRefreshDetails) {
                    fragment.reloadDetails()
                    fragment.requireViewModel().setRefreshRequired()
                }
                Unit
            }

            4, 7 -> {
                val value = value as Int
                fragment.getString(value)
            }

            // Kind 5 navigates to the given destination id with no arguments or options.
            5 -> {
                val value = value as Int
                fragment.findNavController().navigate(value, null, null)
            }

            // Kind 8 handles a delete result. Progress is stopped before either outcome, and
            // success logs the draft deletion and finishes the whole activity.
            8 -> {
                val res = value as Res<*>
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (res) {
                        is Res.SUCCESS<*> -> {
                            fragment.requireViewModel().analytics.logEvent(AnalyticsEventNames.TENANT_DELETES_DRAFT)
                            fragment.requireActivity().finish()
                        }

                        is Res.ERROR<*> -> fragment.handleErrors(
                            res.error,
                            function = ErrorDialogHandler(fragment, res, 1)
                        )

                        else -> Unit
                    }
                }
                Unit
            }

            // Kind 9 handles a message-thread result. Success data must be a thread paired with a
            // contract document path, and errors are routed to a kind 10 instance.
            9 -> {
                val res = value as Res<*>
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (res) {
                        is Res.SUCCESS<*> -> {
                            val (thread, contractDocPath) = res.data as Pair<Thread, String>
                            fragment.openMessageThread(thread.id, contractDocPath)
                        }

                        is Res.ERROR<*> -> fragment.handleErrors(
                            res.error,
                            function = { error -> ApplicationDetailsCallback(fragment, 10)(error) }
                        )

                        else -> Unit
                    }
                }
                Unit
            }

            // Kind 10 shows a dialog for the error response passed in. The default dialog options
            // apply, unlike ErrorDialogHandler's non-cancelable one.
            10 -> {
                val response = value as ErrorResponse
                fragment.showDialog(response)
            }

            else -> {
                // Kind 11, and any other unlisted kind, emits and then resets homeObservable. It
                // then opens screening with the arguments wrapped by withCombinedFlow.
                val applicationData = value as ScreeningActivityArgs
                val viewModel = fragment.requireViewModel()
                with(viewModel) {
                    homeObservable.emit()
                    homeObservable.reset()
                    fragment.findNavController().navigate(
                        R.id.action_to_screening,
                        ScreeningActivityArgs.withCombinedFlow(applicationData).toBundle(),
                        null
                    )
                }
            }
        }
    }
}
