/*
 * Runs one of seven coroutine bodies chosen by `kind`: syncing observed-table changes under locks,
 * launching and awaiting an image load, polling a player's position every second, building chat
 * setup data, completing a deferred value with a block's result, logging out for one sign-in
 * provider, and running a status transaction. Each call goes through `invoke`, which uses `create`
 * to copy the captured fields into a fresh instance, puts the receiver into `p3` for most kinds,
 * and then starts `invokeSuspend` with Unit. `label` records where to continue after a suspension.
 * `p1` and `p3` are reused to carry locals across it.
 */
package app.chat.coroutines

import androidx.media3.exoplayer.ExoPlayer
import auth.LogoutCallback
import chat.MessageRepository
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.messages.ListOfChatsResponse
import com.mobile.whitelabel.utils.common.SocialAuthProviders
import coroutine.CoroutineContinuation
import coroutine.Outcome
import coroutine.SuspendLambda
import coroutine.SuspendState
import dispatch.MainDispatchers
import factory.ResultFactory
import favorites2.LogoutViewModel
import images.ImageLoadLambda
import images.ImageService
import images.LoadRequest
import images.RequestTracking
import images.TargetView
import java.util.concurrent.locks.ReentrantLock
import jobs.CompletableValue
import jobs.Jobs
import jobs.Scope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import network.RestNetworkStatusController
import network.StatusTransactionLambda
import requests.ChatParticipantsRequest
import videoedit.VideoTrimViewModel

/**
 * `p1` and `p3` are mutable because some bodies overwrite them with values that must survive a
 * suspension, such as a lock, a state object or a deferred. `p2` is only read. The superclass is
 * given arity 2, matching `Function2`.
 */
class ChatSuspendLambda private constructor(
    private val kind: Int,
    private var p1: Any?,
    private val p2: Any?,
    private var p3: Any?,
    completion: CoroutineContinuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0. It is set to 1, or to 2 for kind 0, just before a call that may suspend. On a
     * later resume, any value a body does not expect throws IllegalStateException.
     */
    private var label = 0

    /**
     * Leaves `p3` null. `create` fills it in afterwards with the receiver for kinds 1, 2 and 6.
     */
    constructor(kind: Int, p1: Any?, p2: Any?, completion: CoroutineContinuation<Any?>?) :
        this(kind, p1, p2, null, completion)

    /**
     * Always builds kind 4. The block must really be a SuspendLambda, or the cast throws.
     */
    constructor(deferred: CompletableValue, block: Function2<*, *, *>, completion: CoroutineContinuation<Any?>?) :
        this(4, deferred, block as SuspendLambda, null, completion)

    /**
     * Takes `p3` before `p2` and `kind` last. Kinds 3 and 5 use it to carry their `p3` over from
     * the captured field instead of from the receiver.
     */
    constructor(p1: Any?, p3: Any?, p2: Any?, completion: CoroutineContinuation<Any?>?, kind: Int) :
        this(kind, p1, p2, p3, completion)

    /**
     * Kind 0 keeps the tracker in `p2` and gets the connection in `p3` from `create`.
     */
    constructor(tracker: TableObserverTracker, completion: CoroutineContinuation<Any?>?) :
        this(0, null, tracker, null, completion)

    /**
     * Each call gets a fresh instance with its own `label`, so one lambda value can be invoked
     * several times. Unit is the first resume value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as CoroutineContinuation<*>) as ChatSuspendLambda).invokeSuspend(Unit)

    /**
     * `p0` is the resume value. `throwOnFailure` rethrows it when it carries a failure, so an
     * error in a suspended call surfaces here.
     */
    override fun invokeSuspend(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val states: TableStates
                val syncLock: ReentrantLock
                // Labels 0 and 1 share the rest of the path, because label 1 only supplies the
                // result of `isInTransaction`.
                if (label == 0 || label == 1) {
                    val connection: ConnectionTransactor
                    val inTransaction: Any?
                    if (label == 0) {
                        ResultFactory.throwOnFailure(p0)
                        connection = p3 as ConnectionTransactor
                        p3 = connection
                        label = 1
                        inTransaction = connection.isInTransaction(this)
                        if (inTransaction === suspended) return suspended
                    } else {
                        connection = p3 as ConnectionTransactor
                        ResultFactory.throwOnFailure(p0)
                        inTransaction = p0
                    }
                    // While a transaction is already open, returns without taking either lock, so
                    // a sync only runs outside a transaction.
                    if (inTransaction as Boolean) return Unit
                    val tracker = p2 as TableObserverTracker
                    states = tracker.observedStates
                    syncLock = states.syncLock
                    syncLock.lock()
                    // Collects which tables started or stopped being observed since the last sync
                    val ops: Array<TableOp?>? = try {
                        states.isSyncing = true
                        val lock = states.lock
                        lock.lock()
                        try {
                            // Example: counts [2,0,1] with flags [true,true,false] give ops
                            // [NO_OP,REMOVE,ADD], and the flags become [true,false,true]. When
                            // every flag already matches, the result is null and no transaction
                            // runs.
                            if (states.needsSync) {
                                states.needsSync = false
                                val count = states.observerCounts.size
                                val changes = arrayOfNulls<TableOp>(count)
                                var changed = 0
                                for (i in 0 until count) {
                                    val observed = states.observerCounts[i] > 0L
                                    val flags = states.observedFlags
                                    val op: TableOp
                                    if (observed != flags[i]) {
                                        flags[i] = observed
                                        op = if (observed) TableOp.ADD else TableOp.REMOVE
                                        // `changed` is used only as a flag to tell whether any
                                        // entry differs.
                                        changed = 1
                                    } else {
                                        op = TableOp.NO_OP
                                    }
                                    changes[i] = op
                                }
                                if (changed == 0) null else changes
                            } else {
                                null
                            }
                        } finally {
                            // The inner lock is released before the transaction starts. Only
                            // `syncLock` is held across it.
                            lock.unlock()
                        }
                    } catch (t: Throwable) {
                        syncLock.unlock()
                        throw t
                    }
                    if (ops != null && ops.isNotEmpty()) {
                        val result = try {
                            // Saves the states and lock in the fields so the label 2 branch can
                            // release them after resuming.
                            p3 = states
                            p1 = syncLock
                            label = 2
                            // Applies the computed ops through SyncTriggersLambda inside an
                            // IMMEDIATE-mode transaction.
                            connection.runTransaction(
                                TransactionMode.IMMEDIATE,
                                SyncTriggersLambda(ops, tracker, connection, null),
                                this
                            )
                        } catch (t: Throwable) {
                            states.isSyncing = false
                            syncLock.unlock()
                            throw t
                        }
                        if (result === suspended) return suspended
                    }
                } else if (label == 2) {
                    // Restores what was saved before the suspension. A failed resume still resets
                    // `isSyncing` and unlocks before rethrowing.
                    syncLock = p1 as ReentrantLock
                    states = p3 as TableStates
                    try {
                        ResultFactory.throwOnFailure(p0)
                    } catch (t: Throwable) {
                        states.isSyncing = false
                        syncLock.unlock()
                        throw t
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Every path that holds `syncLock` and does not throw ends here.
                states.isSyncing = false
                syncLock.unlock()
                return Unit
            }
            1 -> {
                val request = p1 as LoadRequest
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultFactory.throwOnFailure(p0)
                    result = p0
                } else {
                    ResultFactory.throwOnFailure(p0)
                    // The receiver scope that `create` stored.
                    val scope = p3 as Scope
                    val context = MainDispatchers.main.immediate
                    val service = p2 as ImageService
                    // Starts ImageLoadLambda on the immediate main dispatcher. The tracking tied
                    // to the target view is then disposed, and the job's result is awaited.
                    val job = Jobs.launch(scope, context, ImageLoadLambda(service, request, null, 1), 2)
                    // Requires the request's target to be a TargetView, or the cast throws.
                    RequestTracking.forView((request.target as TargetView).view).dispose()
                    label = 1
                    result = job.await(this)
                }
                // Returns the awaited value of the launched job.
                return result
            }
            2 -> {
                val state = p1 as VideoTrimViewModel
                val player = p2 as ExoPlayer
                val scope = p3 as Scope
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The loop below runs until the scope is no longer active, suspending for one
                // second each round.
                ResultFactory.throwOnFailure(p0)
                // Publishes the playback position once a second and pauses at the trim end
                while (Jobs.isActive(scope)) {
                    // ExoPlayer reports its position in milliseconds, so 2500 becomes 2.5f here.
                    state.currentPosition = player.currentPosition / 1000.0f
                    if (player.isPlaying) {
                        val current = state.currentPosition
                        // While paused, nothing is posted, but the loop keeps ticking.
                        if (current <= state.trimEndMs) {
                            state.progress.postValue(current)
                        } else {
                            // Clearing `playWhenReady` pauses playback. The loop keeps running
                            // afterwards.
                            player.playWhenReady = false
                        }
                    }
                    // The scope is kept in `p3` so the loop can check it again after `delay`
                    // resumes.
                    p3 = scope
                    label = 1
                    if (Jobs.delay(1000L, this) === suspended) return suspended
                }
                return Unit
            }
            3 -> {
                val reason = p2 as ChatChannels
                val vm = p1 as MessageRepository
                val setupState = vm.chatDataSetupState
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultFactory.throwOnFailure(p0)
                    response = (p0 as Outcome).value
                } else {
                    ResultFactory.throwOnFailure(p0)
                    val useCase = vm.getChatsUseCase
                    val threadId = (p3 as ChatDataSetup).threadId
                    val params = Pair(threadId, reason)
                    label = 1
                    // Runs the chats use case with (threadId, reason). Its result is checked
                    // through `Outcome.exceptionOrNull` below.
                    response = BaseUseCase.`execute_BWLJW6A$default`(useCase, params, null, false, this, 6, null)
                    if (response === suspended) return suspended
                }
                if (Outcome.exceptionOrNull(response) == null) {
                    // `first()` throws if the returned list is empty.
                    val chat = (response as ListOfChatsResponse).data.first()
                    // The title is stored on the repository first, then read back for the setup
                    // value.
                    vm.messageText = chat.getTitle(vm.currentUserId().toString())
                    val title = vm.messageText
                    val id = chat.id
                    val avatar = chat.getAvatar(vm.currentUserId().toString())
                    val closed = chat.isClosed
                    val maintenanceRequest = chat.maintenanceRequest
                    val participants = chat.participants
                    val data = ChatData(avatar, closed, maintenanceRequest, participants)
                    setupState.setValue(ChatDataSetup(id, reason, title, data))
                } else {
                    val title = vm.messageText
                    val data = vm.getChatData()
                    // On failure, publishes id 0 with the current message text and the
                    // repository's own chat data.
                    setupState.setValue(ChatDataSetup(0, reason, title, data))
                }
                return Unit
            }
            4 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val completable: Any?
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The deferred was saved in `p3` before the block ran.
                    completable = p3
                    result = try {
                        ResultFactory.throwOnFailure(p0)
                        p0
                    } catch (t: Throwable) {
                        // A failed resume is turned into a failure value, so it completes the
                        // deferred exceptionally instead of propagating.
                        ResultFactory.createFailure(t)
                    }
                } else {
                    ResultFactory.throwOnFailure(p0)
                    // `p3` holds the receiver scope from `create` until it is replaced by the
                    // deferred.
                    val scope = p3
                    completable = p1 as CompletableValue
                    val block = p2 as Function2<Any?, Any?, Any?>
                    result = try {
                        p3 = completable
                        label = 1
                        // The block runs with the scope as its receiver. If it suspends, its
                        // result arrives through the label 1 branch.
                        val value = block.invoke(scope, this)
                        if (value === suspended) return suspended
                        value
                    } catch (t: Throwable) {
                        // Errors thrown by the block are captured the same way as failed resumes.
                        ResultFactory.createFailure(t)
                    }
                }
                val error = Outcome.exceptionOrNull(result)
                // Success completes the deferred with the value. Otherwise it receives the
                // captured error.
                val deferred = completable as CompletableValue
                if (error == null) {
                    deferred.complete(result)
                } else {
                    deferred.completeExceptionally(error)
                }
                return Unit
            }
            5 -> {
                val callback = p2 as Function1<Any?, Any?>
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultFactory.throwOnFailure(p0)
                    response = (p0 as Outcome).value
                } else {
                    ResultFactory.throwOnFailure(p0)
                    // Only the provider whose value matches FACEBOOK goes through the logout use
                    // case. Any other provider gets `callback(true)` at once.
                    if ((p1 as String) != SocialAuthProviders.FACEBOOK.value) {
                        callback(true)
                        return Unit
                    }
                    LogoutCallback(callback)
                    val useCase = (p3 as LogoutViewModel).logoutUseCase
                    label = 1
                    // Runs the logout use case with no parameters.
                    response = BaseUseCase.`execute_BWLJW6A$default`(useCase, null, null, false, this, 6, null)
                    if (response === suspended) return suspended
                }
                // This body calls the callback only with false, and only on failure. A successful
                // result adds nothing here.
                if (Outcome.exceptionOrNull(response) != null) {
                    callback(false)
                }
                return Unit
            }
            else -> {
                // On resume, the transaction's result is returned as is.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultFactory.throwOnFailure(p0)
                    return p0
                }
                ResultFactory.throwOnFailure(p0)
                // The connection is the receiver that `create` stored in `p3`.
                val connection = p3 as ConnectionTransactor
                val controller = p1 as RestNetworkStatusController
                val request = p2 as ChatParticipantsRequest
                val block = StatusTransactionLambda(controller, request, null, 0)
                label = 1
                // Runs StatusTransactionLambda in DEFERRED mode. This returns either its value or
                // the suspension marker.
                return connection.runTransaction(TransactionMode.DEFERRED, block, this)
            }
        }
    }

    /**
     * Copies the captured fields into a new instance. For kinds 0, 1, 2, 4 and 6 the argument `p1`
     * becomes the new `p3`. Kinds 3 and 5 ignore it and keep their own `p3`.
     */
    override fun create(p1: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        val continuation = completion as CoroutineContinuation<Any?>
        return when (kind) {
            0 -> ChatSuspendLambda(p2 as TableObserverTracker, continuation).also { it.p3 = p1 }
            1 -> ChatSuspendLambda(1, this.p1 as LoadRequest, p2 as ImageService, continuation).also { it.p3 = p1 }
            2 -> ChatSuspendLambda(2, this.p1 as VideoTrimViewModel, p2 as ExoPlayer, continuation).also { it.p3 = p1 }
            3 -> ChatSuspendLambda(this.p1 as MessageRepository, p3 as ChatDataSetup, p2 as ChatChannels, continuation, 3)
            4 -> ChatSuspendLambda(this.p1 as CompletableValue, p2 as Function2<*, *, *>, continuation).also { it.p3 = p1 }
            5 -> ChatSuspendLambda(this.p1 as String, p3 as LogoutViewModel, p2 as Function1<*, *>, continuation, 5)
            else -> ChatSuspendLambda(6, this.p1 as RestNetworkStatusController, p2 as ChatParticipantsRequest, continuation).also { it.p3 = p1 }
        }
    }
}
