/*
 * A suspend lambda that takes a value emitted to a fragment and applies it to that fragment's
 * views or adapters: an attachment list, paging load states for the leases list, or a list of
 * per-form results for the reference contact and residence editors. [caseIndex] selects the
 * branch, both in create and in invokeSuspend, and captured must be the fragment type that branch
 * casts to. Each call to invoke goes through create, which builds a fresh instance holding the
 * fragment, the index and the new value. That instance then runs invokeSuspend at once with a
 * successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package lambdas

import android.view.View
import androidx.core.os.bundleOf
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import app.forms.ReferenceContactForm
import com.mobile.whitelabel.models.attachments.AttachmentData
import app.forms.ResidenceForm
import com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.edit.ReferenceContactEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.residence.edit.ResidentialHistoryEditFragment
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateFirstMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.rent.leases.LeasesFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.LeaseDocumentsFragment
import formerrors.FormErrorAction
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.references.ReferenceContactEditCallback
import app.residence2.ResidentialHistoryEditCallback
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Suspend lambda shared by several screens; [caseIndex] selects which body runs.
 */
internal class SuspendBranchLambda : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Decides both the fragment cast in create and the body run in invokeSuspend; any value other
     * than 2, 3, 4 or 9 runs the residential history branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Set after construction by create, from the value passed to invoke; each branch casts it to
     * the type it expects.
     */
    @JvmField
    var input: Any? = null

    /**
     * The fragment the branch updates; the fragment constructor stores it here.
     */
    @JvmField
    val captured: Any?

    constructor(caseIndex: Int, input: Any?, captured: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        // All three values are kept as given, so input is set here directly rather than through
        // create.
        this.caseIndex = caseIndex
        this.input = input
        this.captured = captured
    }

    /**
     * The arity 2 given to super matches Function2; input stays null until create assigns it.
     */
    constructor(fragment: BaseFragment<*, *>, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.captured = fragment
    }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure the coroutine was resumed with.
        result.getOrThrow()
        // Every branch returns Unit. Branches 0, 1, 5 to 8 and 10, which no caller builds, are kept
        // unchanged in SuspendBranchLambdaUnbuilt.
        when (caseIndex) {
            // A non-empty list shows the recycler and hides the placeholder container; an empty
            // list does the reverse.
            2 -> {
                val media = input as List<*>
                val fragment = captured as CreateFirstMaintenanceRequestFragment
                // The cast is unchecked, so element types are not verified here.
                fragment.mediaAdapter.items = media as List<AttachmentData>
                val binding = fragment.requireBinding()
                if (media.isNotEmpty()) {
                    binding.mediaContainer.visibility = View.GONE
                    binding.mediaRecyclerView.visibility = View.VISIBLE
                } else {
                    binding.mediaContainer.visibility = View.VISIBLE
                    binding.mediaRecyclerView.visibility = View.GONE
                }
                // Called last, after both the adapter and the views hold the new state.
                fragment.updateSubmitButtonState()
            }

            3 -> {
                val loadStates = input as CombinedLoadStates
                val fragment = captured as LeasesFragment
                val binding = fragment.requireBinding()
                // The pull-to-refresh spinner is stopped on every emission, whatever the load
                // state.
                if (binding.swipeToRefresh.isRefreshing) {
                    binding.swipeToRefresh.isRefreshing = false
                }
                // Only the combined refresh state is examined; Loading falls through to the else
                // arm and leaves the views as they are.
                when (loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        // Tells the parent fragment, under the rent request key, that the leases
                        // load is not offline.
                        bundleOf("leases_offline_result_key" to false).also { bundle ->
                            fragment.parentFragmentManager.setFragmentResult("rent_offline_request_key", bundle)
                        }
                        // The adapter's item count picks between the list and the empty state;
                        // with 0 items, swipeToRefresh and the list are hidden and emptyState is
                        // shown.
                        val hasItems = fragment.pagingAdapter.itemCount > 0
                        if (hasItems) {
                            binding.swipeToRefresh.visibility = View.VISIBLE
                            binding.emptyState.visibility = View.GONE
                            binding.leasesList.visibility = View.VISIBLE
                        } else {
                            binding.swipeToRefresh.visibility = View.GONE
                            binding.emptyState.visibility = View.VISIBLE
                            binding.leasesList.visibility = View.GONE
                        }
                        binding.shimmerFrameLayout.visibility = View.GONE
                    }

                    is LoadState.Error -> {
                        binding.swipeToRefresh.isEnabled = true
                        // The error is read from the source's own refresh state and cast to Error,
                        // not taken from the combined state matched above.
                        val refreshState = loadStates.source.refresh
                        val error = (refreshState as LoadState.Error).error
                        error.printStackTrace()
                        // An IOException counts as offline: true is published to the parent and no
                        // dialog is shown. Any other error is mapped to an ErrorResponse and shown
                        // as a dialog.
                        if (error is IOException) {
                            bundleOf("leases_offline_result_key" to true).also {
                                fragment.parentFragmentManager.setFragmentResult("rent_offline_request_key", it)
                            }
                        } else {
                            val errorResponse = fragment.requireViewModel().apiErrorMapper.toErrorResponse(error)
                            fragment.handleErrors(errorResponse) { fragment.showDialog(it) }
                        }
                        // The shimmer is hidden on both NotLoading and Error.
                        binding.shimmerFrameLayout.visibility = View.GONE
                    }

                    else -> Unit
                }
            }

            // Each result pairs a position in the contact list with the outcome for that form.
            4 -> {
                val resultList = input as List<Pair<Int, Res<*>>>
                val fragment = captured as ReferenceContactEditFragment
                // The Ref lets FormErrorAction record an error from inside its callback, which is
                // read once the loop ends.
                val errorResponse = Ref.ObjectRef<ErrorResponse?>()
                // Only ReferenceContactForm items are copied, so the positions in first index this
                // filtered list, not the raw adapter items.
                val previousContactsList =
                    fragment.contactsAdapter.items.filterIsInstance<ReferenceContactForm>().toMutableList()
                for (formResult in resultList) {
                    when (formResult.second) {
                        is Res.SUCCESS -> {
                            // For example, (1, SUCCESS(form)) replaces the second contact; an
                            // index past the list size throws IndexOutOfBoundsException.
                            previousContactsList[formResult.first] =
                                (formResult.second as Res.SUCCESS<ReferenceContactForm>).data
                        }

                        is Res.ERROR -> {
                            val formError = (formResult.second as Res.ERROR<ReferenceContactForm>).error
                            // Each failed form is handled on its own, with the working list, the
                            // result and the shared Ref passed to the action.
                            fragment.handleErrors(
                                formError,
                                function = FormErrorAction(fragment, previousContactsList, formResult, errorResponse, 5)
                            )
                        }

                        else -> Unit
                    }
                }
                // The adapter gets the merged list and a full refresh only after every result has
                // been applied, and progress stops after that.
                fragment.contactsAdapter.items = previousContactsList
                fragment.contactsAdapter.notifyDataSetChanged()
                fragment.stopProgress()
                // An error stored by any FormErrorAction is handled once, after the list is
                // already shown.
                errorResponse.element?.let { error ->
                    fragment.handleErrors(error, function = ReferenceContactEditCallback(fragment, 2))
                }
            }

            // The documents adapter just receives the new attachment list; no visibility changes
            // are made.
            9 -> {
                val items = input as List<*>
                val fragment = captured as LeaseDocumentsFragment
                fragment.attachmentAdapter.items = items as List<AttachmentData>
            }

            else -> {
                // Same merge as branch 4, but for ResidenceForm items, with FormErrorAction code 6
                // and callback code 3.
                val resultList = input as List<Pair<Int, Res<*>>>
                val fragment = captured as ResidentialHistoryEditFragment
                val errorResponse = Ref.ObjectRef<ErrorResponse?>()
                val previousResidencesList =
                    fragment.adapter.items.filterIsInstance<ResidenceForm>().toMutableList()

                // The loop index is ignored; the target position always comes from the pair's
                // first value.
                resultList.forEachIndexed { _, formResult ->
                    when (formResult.second) {
                        is Res.SUCCESS -> {
                            previousResidencesList[formResult.first] =
                                (formResult.second as Res.SUCCESS<ResidenceForm>).data
                        }

                        is Res.ERROR -> {
                            val formError = (formResult.second as Res.ERROR<ResidenceForm>).error
                            fragment.handleErrors(
                                formError,
                                function = FormErrorAction(fragment, previousResidencesList, formResult, errorResponse, 6)
                            )
                        }

                        else -> {}
                    }
                }

                fragment.adapter.items = previousResidencesList
                fragment.adapter.notifyDataSetChanged()
                fragment.stopProgress()
                errorResponse.element?.let { error ->
                    fragment.handleErrors(
                        error,
                        function = ResidentialHistoryEditCallback(fragment, 3)
                    )
                }
            }
        }
        // Unit is returned directly, so this body never suspends.
        return Unit
    }

    /**
     * Every branch takes value as its input.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        // Each copy gets only the fragment and the index; value is assigned through also. Any
        // other caseIndex builds its copy with 11, which invokeSuspend also sends to the
        // residential history branch.
        2 -> SuspendBranchLambda(captured as CreateFirstMaintenanceRequestFragment, completion as Continuation<Any?>, 2)
            .also { it.input = value }
        3 -> SuspendBranchLambda(captured as LeasesFragment, completion as Continuation<Any?>, 3)
            .also { it.input = value }
        4 -> SuspendBranchLambda(captured as ReferenceContactEditFragment, completion as Continuation<Any?>, 4)
            .also { it.input = value }
        9 -> SuspendBranchLambda(captured as LeaseDocumentsFragment, completion as Continuation<Any?>, 9)
            .also { it.input = value }
        else -> SuspendBranchLambda(captured as ResidentialHistoryEditFragment, completion as Continuation<Any?>, 11)
            .also { it.input = value }
    } as Continuation<Unit>

    /**
     * A new instance per call keeps each emission's input separate; the success result passes the
     * getOrThrow check, and the body runs synchronously.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendBranchLambda).invokeSuspend(Result.success(Unit))
}
