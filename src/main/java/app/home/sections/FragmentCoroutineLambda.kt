/*
 * Runs one of twenty-one small suspend bodies, chosen by an index, against a target that is passed
 * in untyped and may be a screen, a view model holder or a state object. The class is a
 * SuspendLambda of arity one. A caller starts it with invoke and a completion; invoke copies it
 * through create with the same target and index, then calls invokeSuspend once with a success Unit
 * result. Within each body, the label field records progress. At label 0 the body does its work
 * and returns COROUTINE_SUSPENDED if the callee parks. A resume re-enters at label 1 or 2, which
 * only rethrows a failure or finishes. Most bodies collect a flow taken from the target until that
 * collection ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.sections

import com.mobile.whitelabel.presentation.main.application.sections.attachments.edit.AttachmentsEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.edit.EmergencyContactEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.edit.ReferenceContactEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.documets.edit.DocumentsToFillOutViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.income.edit.IncomeHistoryEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.init.AdditionalOccupantsInitFragment
import com.mobile.whitelabel.presentation.main.application.sections.pets.edit.PetsEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.residence.edit.ResidentialHistoryEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.vehicles.edit.VehiclesEditFragment
import com.mobile.whitelabel.presentation.main.applications.lanvozo.form.LanvoZoFormFragment
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateFirstMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.more.pb.search.SearchSydeTixFragment
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.second.SetupZenvoLinSecondFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.LeaseDocumentsFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.TellaRioViewFragment
import androidx.lifecycle.a1_2
import app.application.pets.PetsViewModel
import app.async.Continuation2
import app.async.CoroutineLauncher
import attachments.AttachmentsEditViewModel
import lambdas.SuspendBranchLambda
import app.coroutines.batch.VehiclesSectionViewModel
import app.documents.fillout.DocumentsToFillOutViewModel
import app.emergencycontacts.EmergencyContactsViewModel
import app.flow.FlowLauncher
import app.incomes.IncomesViewModel
import app.attachments3.LanvoZoViewModel
import app.lazy.LazyValue
import app.lease.signing.LeaseSignatureViewModel
import app.maintenance.request.MaintenanceRequestViewModel
import app.messages.boardchat.SydeTixChatAdapter
import app.occupants.OccupantsViewModel
import app.payments.binding.PaymentState
import app.sydetix.search.SearchSydeTixObserver
import app.references.FendeDexViewModel
import tellario.TellaRioViewModel
import app.residence2.ResidencesViewModel
import app.tasks.ResourceCleaner
import app.tasks.SuspendLambdaHolder
import app.payments.binding.TextFieldState2
import app.ui.FragmentUpdateLambda
import ui.input.ContextMenuAction
import app.util.SelectionRange
import app.utility.UtilityItemViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda shared by several screens; [caseIndex] selects which body runs on [target].
 */
class FragmentCoroutineLambda(target : Any, completion : Continuation<*>?, val caseIndex : Int) : SuspendLambda(1, completion as? Continuation<Any?>?), Function1<Continuation<*>, Any?> {

    /**
     * Each body casts this object to the type it expects, so a target that does not match its
     * index fails with ClassCastException only when invokeSuspend runs, never at construction.
     */
    val target : Any = target
    /**
     * Builds a fresh instance bound to the new completion, keeping the target and the index, so
     * every start gets its own label beginning at 0. Indices 0 to 19 are copied as they are, and
     * every other value becomes 20; for example caseIndex 25 or -1 yields a copy with index 20,
     * which invokeSuspend also routes to its last branch.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        0 -> FragmentCoroutineLambda(this.target, completion, 0)
        1 -> FragmentCoroutineLambda(this.target, completion, 1)
        2 -> FragmentCoroutineLambda(this.target, completion, 2)
        3 -> FragmentCoroutineLambda(this.target, completion, 3)
        4 -> FragmentCoroutineLambda(this.target, completion, 4)
        5 -> FragmentCoroutineLambda(this.target, completion, 5)
        6 -> FragmentCoroutineLambda(this.target, completion, 6)
        7 -> FragmentCoroutineLambda(this.target, completion, 7)
        8 -> FragmentCoroutineLambda(this.target, completion, 8)
        9 -> FragmentCoroutineLambda(this.target, completion, 9)
        10 -> FragmentCoroutineLambda(this.target, completion, 10)
        11 -> FragmentCoroutineLambda(this.target, completion, 11)
        12 -> FragmentCoroutineLambda(this.target, completion, 12)
        13 -> FragmentCoroutineLambda(this.target, completion, 13)
        14 -> FragmentCoroutineLambda(this.target, completion, 14)
        15 -> FragmentCoroutineLambda(this.target, completion, 15)
        16 -> FragmentCoroutineLambda(this.target, completion, 16)
        17 -> FragmentCoroutineLambda(this.target, completion, 17)
        18 -> FragmentCoroutineLambda(this.target, completion, 18)
        19 -> FragmentCoroutineLambda(this.target, completion, 19)
        else -> FragmentCoroutineLambda(this.target, completion, 20)
    }

    /**
     * Starts the lambda by making a copy whose completion is p1 and running its first step at once
     * with Result.success(Unit). The return value is either COROUTINE_SUSPENDED or the body's own
     * result, which is Unit except in case 3, where it is whatever the holder returns.
     */
    override fun invoke(p1: Continuation<*>): Any? = (create(p1) as FragmentCoroutineLambda).invokeSuspend(Result.success(Unit))

    /**
     * Progress of the running body: 0 before the first step, 1 once the main suspending call has
     * been made, and 2 only in case 8 after the controller step. Any other value makes the body
     * throw IllegalStateException.
     */
    var label : Int = 0
    /**
     * Runs at label 0 on start and again on every resume, receiving the outcome of the call it was
     * waiting on. It returns COROUTINE_SUSPENDED to park, and otherwise returns the body's result.
     */
    public override fun invokeSuspend(result : Result<Any?>): Any? {
        // Each callee's return is compared by identity with this marker, to tell a real suspension
        // apart from a call that finished synchronously.
        val suspended: Any = COROUTINE_SUSPENDED
        when(caseIndex) {
            0 -> {
                // Collects HomeViewModel.getReadyStateCombiner with a FragmentUpdateLambda built
                // from this fragment and index 1.
                val fragment = target as HomeAuthFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as HomeViewModel).getReadyStateCombiner
                        // The label is set before the call, so that a suspended collection, when
                        // it later resumes this object, lands in the label 1 branch instead of
                        // starting collection again.
                        label = 1
                        // If collection completes without parking, control falls out of the when
                        // and reaches the shared return of Unit at the end of the method.
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 1), this) === suspended) {
                            return suspended
                        }
                    }
                    // On resume, a failure from collection is rethrown here; a success value is
                    // dropped and the body returns Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                // Same pattern as case 0, collecting UtilityItemViewModel.stateFlow with
                // FragmentUpdateLambda index 2.
                val fragment = target as SetupZenvoLinSecondFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as UtilityItemViewModel).stateFlow
                        label = 1
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 2), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Awaits the target's cleanUp as its only step; no flow or fragment is involved.
            2 -> {
                when(label) {
                    0 -> {
                        val cleaner = target as ResourceCleaner
                        label = 1
                        if(cleaner.cleanUp(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            3 -> {
                // Unlike the other bodies, this one returns the holder's result directly: a holder
                // that does not suspend passes its own value up instead of Unit, and on resume the
                // result is returned as it arrived.
                return when(label) {
                    0 -> {
                        val holder = target as SuspendLambdaHolder
                        label = 1
                        holder.invoke(this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                // Collects DocumentsToFillOutViewModel.getGetFileList() with FragmentUpdateLambda
                // index 8.
                val fragment = target as DocumentsToFillOutViewFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as DocumentsToFillOutViewModel).getGetFileList()
                        label = 1
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 8), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                // Collects IncomesViewModel.fragmentUpdateEvent with FragmentUpdateLambda index
                // 11.
                val fragment = target as IncomeHistoryEditFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as IncomesViewModel).fragmentUpdateEvent
                        label = 1
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 11), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            6 -> {
                // Collects VehiclesSectionViewModel.vehicleFlow with FragmentUpdateLambda index
                // 12.
                val fragment = target as VehiclesEditFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as VehiclesSectionViewModel).vehicleFlow
                        label = 1
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 12), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            7 -> {
                val fragment = target as SearchSydeTixFragment
                when(label) {
                    0 -> {
                        // The flow here comes from the fragment's adapter, which is forced through
                        // its LazyValue, and not from a view model; reading adapterLazy therefore
                        // creates the adapter if it does not exist yet.
                        val flow = ((fragment.adapterLazy as LazyValue).getValue() as SydeTixChatAdapter).getLoadStateFlow()
                        // This body uses a SearchSydeTixObserver as the collector instead of
                        // a FragmentUpdateLambda.
                        val observer = SearchSydeTixObserver(fragment, null, 0)
                        label = 1
                        if(FlowLauncher.collectFlow(flow, observer, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            8 -> {
                // Waits for the state to be ready, then pushes any pending text and selection
                // through the controller. Every exit that does not throw leaves state.initialized
                // set to true.
                val state = target as TextFieldState2
                when(label) {
                    0 -> {
                        label = 1
                        if(state.awaitReady(this) === suspended) {
                            return suspended
                        }
                    }
                    // Resuming after awaitReady falls through to the pending-text step below, the
                    // same path a non-suspending awaitReady takes.
                    1 -> result.getOrThrow()
                    // Resuming after the controller step skips the pending-text step entirely, so
                    // within one run the pending text is dispatched at most once.
                    2 -> {
                        result.getOrThrow()
                        state.initialized = true
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Applies the pending text and range, if any, before marking the state initialized.
                val pending = TextFieldState2.pendingTextAndRange(state)
                // With no pending pair, nothing is applied and the body goes straight to marking
                // the state initialized.
                if(pending != null) {
                    val text = pending.first as String
                    // Only the packed form of the selection is kept, and
                    // SelectionRange.isCollapsed is given that packed value.
                    val range = (pending.second as SelectionRange).packedValue
                    val controller = state.controller
                    // Without a controller, the pending text is dropped and the state is still
                    // marked initialized.
                    if(controller != null) {
                        // The label becomes 2 before the check, even when no suspending call
                        // follows, so that a parked runInContext resumes into the label 2 branch.
                        label = 2
                        var outcome : Any
                        // For an empty text or a range that isCollapsed reports as collapsed, the
                        // outcome is Unit, which never equals the suspended marker, so the body
                        // goes on to set initialized without dispatching anything.
                        if(text.length == 0 || SelectionRange.isCollapsed(range)) {
                            outcome = Unit
                        } else {
                            val action = ContextMenuAction(controller, text, range, null, 3)
                            // Otherwise a ContextMenuAction for this text and range is run with
                            // CoroutineLauncher.runInContext on the controller's dispatchContext,
                            // and what that call returns decides whether the body parks.
                            outcome = CoroutineLauncher.runInContext(controller.dispatchContext, a1_2(controller, action, null), this)
                        }
                        if(outcome === suspended) {
                            return suspended
                        }
                    }
                }
                // This line is reached after a completed controller call, with no controller, or
                // with no pending pair; the label 2 resume sets the same flag on its own path.
                state.initialized = true
                return Unit
            }
            9 -> {
                val fragment = target as AdditionalOccupantsInitFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as OccupantsViewModel).occupantsStateFlow
                        label = 1
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 16), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            10 -> {
                val fragment = target as LanvoZoFormFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as LanvoZoViewModel).getGetFileList()
                        label = 1
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 20), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            11 -> {
                val fragment = target as TellaRioViewFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as TellaRioViewModel).tellaRio.stateFlow
                        label = 1
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 21), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            12 -> {
                when(label) {
                    0 -> {
                        // Case 12 differs from the flow bodies: it suspends on a hand-made waiter
                        // instead of a library call.
                        val state = target as PaymentState
                        label = 1
                        // Shows the state and suspends until the stored continuation is resumed.
                        val waiter = Continuation2(1, this.intercepted())
                        // The waiter is prepared and published to state.continuation before
                        // awaitResult runs, so whatever later resumes that stored continuation
                        // re-enters this body at label 1.
                        waiter.prepare()
                        // The visibility flag is raised before the waiter is stored, and this body
                        // does not lower it again on either path.
                        state.visibility.update(true)
                        state.continuation = waiter
                        val outcome = waiter.awaitResult()
                        // If awaitResult already holds a value, the body does not park and falls
                        // through to return Unit.
                        if(outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            13 -> {
                // Collects the load state flow of listingsAdapter() with FragmentUpdateLambda
                // index 22, taking it from the fragment's adapter rather than from a view model.
                val fragment = target as ListOfListingsFragment
                when(label) {
                    0 -> {
                        val flow = fragment.listingsAdapter().getLoadStateFlow()
                        label = 1
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 22), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            14 -> {
                // Collects AttachmentsEditViewModel.getGetFileList() with FragmentUpdateLambda
                // index 24.
                val fragment = target as AttachmentsEditFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as AttachmentsEditViewModel).getGetFileList()
                        label = 1
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 24), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            15 -> {
                // Collects EmergencyContactsViewModel.stateFlow with FragmentUpdateLambda index
                // 27.
                val fragment = target as EmergencyContactEditFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as EmergencyContactsViewModel).stateFlow
                        label = 1
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 27), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            16 -> {
                // Collects PetsViewModel.petsResults with FragmentUpdateLambda index 28.
                val fragment = target as PetsEditFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as PetsViewModel).petsResults
                        label = 1
                        if(FlowLauncher.collectFlow(flow, FragmentUpdateLambda(fragment, null, 28), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            17 -> {
                // From this case through the last, the collector is a SuspendBranchLambda built
                // from the fragment and an index; here that index is 2.
                val fragment = target as CreateFirstMaintenanceRequestFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as MaintenanceRequestViewModel).getGetFileList()
                        label = 1
                        if(FlowLauncher.collectFlow(flow, SuspendBranchLambda(fragment, null, 2), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            18 -> {
                // Collects FendeDexViewModel.observedState with SuspendBranchLambda index 4.
                val fragment = target as ReferenceContactEditFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as FendeDexViewModel).observedState
                        label = 1
                        if(FlowLauncher.collectFlow(flow, SuspendBranchLambda(fragment, null, 4), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            19 -> {
                // Collects LeaseSignatureViewModel.getGetFileList() with SuspendBranchLambda index
                // 9.
                val fragment = target as LeaseDocumentsFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as LeaseSignatureViewModel).getGetFileList()
                        label = 1
                        if(FlowLauncher.collectFlow(flow, SuspendBranchLambda(fragment, null, 9), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                // Reached for caseIndex 20 and for any index outside 0 to 19; it collects
                // ResidencesViewModel.fragmentUpdateEvent with SuspendBranchLambda index 11.
                val fragment = target as ResidentialHistoryEditFragment
                when(label) {
                    0 -> {
                        val flow = (fragment.requireViewModel() as ResidencesViewModel).fragmentUpdateEvent
                        label = 1
                        if(FlowLauncher.collectFlow(flow, SuspendBranchLambda(fragment, null, 11), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
        // Shared exit for every body other than 3 and 8, taken when the body finishes without
        // parking or after a successful resume; cases 3 and 8 return on their own paths.
        return Unit
    }
}
