package com.mobile.whitelabel.base.pager.swipe

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import kotlin.coroutines.CoroutineContext

/**
 * Swipe-enabled [RecyclerView.Adapter] base class for presenting paged data in a [RecyclerView].
 */
abstract class SwipePagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineContext = Dispatchers.Main,

    workerDispatcher: CoroutineContext = Dispatchers.Default
) : RecyclerSwipeAdapter<VH>() {
    abstract override fun getSwipeLayoutResourceId(position: Int): Int

    @Deprecated(
        "Use the constructor that takes CoroutineContext.",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from source, so new callers use the CoroutineContext constructor, while
     * already-compiled callers still link.
     */
    constructor(
        diffCallback: DiffUtil.ItemCallback<T>,
        mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    ) : this(diffCallback, mainDispatcher as CoroutineContext, Dispatchers.Default as CoroutineContext)

    @Deprecated(
        "Use the constructor that takes CoroutineContext.",
        level = DeprecationLevel.HIDDEN
    )
    constructor(
        diffCallback: DiffUtil.ItemCallback<T>,
        mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
        workerDispatcher: CoroutineDispatcher = Dispatchers.Default
    ) : this(diffCallback, mainDispatcher as CoroutineContext, workerDispatcher as CoroutineContext)

    private val differ = AsyncPagingDataDiffer(
        diffCallback = diffCallback,
        updateCallback = AdapterListUpdateCallback(this),
        mainDispatcher = mainDispatcher,
        workerDispatcher = workerDispatcher
    )

    init {
        // Must be set before any bind, since SwipeDelegateAdapter passes it to every delegate.
        mItemManger = SwipeItemRecyclerMangerImpl(this)
        // Calls super so that this default does not count as a choice made through the override
        // below.
        super.setStateRestorationPolicy(StateRestorationPolicy.PREVENT)

        // Restoration is held back until data exists, so a saved scroll position is not applied to
        // an empty list. The first insertion or the first finished refresh allows it, whichever
        // comes first. The later of the two finds the policy already ALLOW and changes nothing.
        registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    considerAllowingStateRestoration()
                    // One-shot: removes itself after the first insertion.
                    unregisterAdapterDataObserver(this)
                }
            }
        )

        addLoadStateListener(object : (CombinedLoadStates) -> Unit {

            // The first event received is skipped, so only a later NotLoading refresh counts as
            // the first load finishing.
            private var ignoreNextEvent = true

            override fun invoke(loadStates: CombinedLoadStates) {
                if (ignoreNextEvent) {
                    ignoreNextEvent = false
                    return
                }

                if (loadStates.source.refresh is LoadState.NotLoading) {
                    // Allow state restoration once the first load has finished.
                    considerAllowingStateRestoration()
                    removeLoadStateListener(this)
                }
            }
        })
    }

    /**
     * A [Flow] of [CombinedLoadStates]s provided by the differ.
     */
    val loadStateFlow: Flow<CombinedLoadStates> = differ.loadStateFlow

    /**
     * A [Flow] that emits after the pages presented by this [SwipePagingDataAdapter] are updated.
     */
    val onPagesUpdatedFlow: Flow<Unit> = differ.onPagesUpdatedFlow

    /**
     * Submit new paging data to be displayed.
     *
     * @param lifecycle [Lifecycle] passed on to the differ together with the data.
     * @param pagingData New data to be presented by this [SwipePagingDataAdapter].
     */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        differ.submitData(lifecycle, pagingData)
    }

    /**
     * Submit new paging data to be displayed.
     *
     * @see submitData
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        differ.submitData(pagingData)
    }

    /**
     * Return the presented item at the specified position without going through [getItem].
     *
     * @param index Index of the presented item to return, including placeholders.
     */
    fun peek(index: Int): T? = differ.peek(index)

    /**
     * Returns a new [ItemSnapshotList] representing the currently presented data.
     */
    fun snapshot(): ItemSnapshotList<T> = differ.snapshot()

    /**
     * Retry failed load requests.
     *
     * @see [refresh]
     */
    fun retry() {
        differ.retry()
    }

    /**
     * Refresh the data presented by this [SwipePagingDataAdapter].
     *
     * @see [retry]
     */
    fun refresh() {
        differ.refresh()
    }

    /**
     * Add a listener that receives [CombinedLoadStates] updates.
     *
     * @see removeLoadStateListener
     */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        differ.addLoadStateListener(listener)
    }

    /**
     * Remove a previously registered [CombinedLoadStates] listener.
     *
     * @see addLoadStateListener
     */
    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        differ.removeLoadStateListener(listener)
    }

    /**
     * Add a callback that's invoked when the data currently presented by this
     * [SwipePagingDataAdapter] is updated.
     *
     * @see removeOnPagesUpdatedListener
     */
    fun addOnPagesUpdatedListener(listener: () -> Unit) {
        differ.addOnPagesUpdatedListener(listener)
    }

    /**
     * Remove a previously registered listener for the presentation of new pages.
     *
     * @see addOnPagesUpdatedListener
     */
    fun removeOnPagesUpdatedListener(listener: () -> Unit) {
        differ.removeOnPagesUpdatedListener(listener)
    }


    /**
     * Returns a new [ConcatAdapter] with this [SwipePagingDataAdapter] followed by [footer].
     * The [footer] receives the append load state of this adapter.
     *
     * @see withLoadStateHeader
     * @see withLoadStateHeaderAndFooter
     */
    fun withLoadStateFooter(
        footer: LoadStateAdapter<*>
    ): ConcatAdapter {
        // Each call adds another listener, and nothing here removes it.
        addLoadStateListener { loadStates ->
            footer.loadState = loadStates.append
        }
        return ConcatAdapter(
            this,
            footer
        )
    }

    /**
     * Returns a new [ConcatAdapter] with [header] placed before this [SwipePagingDataAdapter].
     * The [header] receives the prepend load state of this adapter.
     *
     * @see withLoadStateFooter
     * @see withLoadStateHeaderAndFooter
     */
    fun withLoadStateHeader(
        header: LoadStateAdapter<*>
    ): ConcatAdapter {
        addLoadStateListener { loadStates ->
            header.loadState = loadStates.prepend
        }
        return ConcatAdapter(
            header,
            this
        )
    }

    /**
     * Returns a new [ConcatAdapter] with [header] placed before and [footer] placed after this
     * [SwipePagingDataAdapter]. They receive the prepend and append load states of this adapter.
     *
     * @see withLoadStateHeader
     * @see withLoadStateFooter
     */
    fun withLoadStateHeaderAndFooter(
        header: LoadStateAdapter<*>,
        footer: LoadStateAdapter<*>
    ): ConcatAdapter {
        addLoadStateListener { loadStates ->
            header.loadState = loadStates.prepend
            footer.loadState = loadStates.append
        }
        return ConcatAdapter(
            header,
            this,
            footer
        )
    }

    /**
     * Records an explicit choice so that considerAllowingStateRestoration never overrides it.
     */
    override fun setStateRestorationPolicy(strategy: StateRestorationPolicy) {
        userSetRestorationPolicy = true
        super.setStateRestorationPolicy(strategy)
    }

    /**
     * Returns the data item loaded by the [SwipePagingDataAdapter] for [position].
     *
     * @param position Index of the presented item to return, including placeholders.
     * @return The presented item at [position], `null` if it is a placeholder
     */
    fun getItem(position: Int): T? = differ.getItem(position)

    override fun getItemCount() = differ.itemCount

    /**
     * Final, because stable ids cannot be enabled on this adapter.
     */
    final override fun getItemId(position: Int) = super.getItemId(position)

    final override fun setHasStableIds(hasStableIds: Boolean) {
        // Always throws, so subclasses cannot turn stable ids on.
        throw UnsupportedOperationException("Stable ids are unsupported on PagingDataAdapter.")
    }

    private var userSetRestorationPolicy = false

    /**
     * Only moves PREVENT to ALLOW, and only when no policy was set through the override. Any other
     * policy is left as it is.
     */
    private fun considerAllowingStateRestoration() {
        if (stateRestorationPolicy == StateRestorationPolicy.PREVENT && !userSetRestorationPolicy) {
            stateRestorationPolicy = StateRestorationPolicy.ALLOW
        }
    }
}
