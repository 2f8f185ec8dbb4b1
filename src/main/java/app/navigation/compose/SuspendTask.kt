/*
 * Extension helpers used by the navigation, details, map, retry, task and chat screens. The two
 * Mapbox helpers set the global access token before building a Snapshotter or MapView, then keep
 * the result on the fragment. The retry helpers change a shared counter before invoking their
 * callbacks. The coroutine helpers only launch child jobs in the receiver scope, so cancelling
 * that scope stops them. The largest helper turns paged LocalMessage rows into MessageUIModel
 * variants, chosen by attachment, system type and deletion state, and publishes the result to
 * ChatViewModel.
 */
package app.navigation.compose

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.paging.PagingData
import androidx.paging.map

import b4.e0

import chat.ChatViewModel

import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapSnapshotOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.Size
import com.mapbox.maps.SnapshotOverlayOptions
import com.mapbox.maps.Snapshotter
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import com.mobile.whitelabel.enums.MessageSystemTypes
import com.mobile.whitelabel.enums.SpecialMessageTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.messages.ui.FileMessageUI
import com.mobile.whitelabel.models.messages.ui.GeneralMessageUI
import com.mobile.whitelabel.models.messages.ui.MaintenanceRequestMessageUI
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import com.mobile.whitelabel.models.messages.ui.ModifiedMessageUI
import com.mobile.whitelabel.models.messages.ui.NoticeMessageUI
import com.mobile.whitelabel.models.messages.ui.Reply
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment

import h4.c2_2

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import md.b_2

import app.charset.b9_2
import app.charset.k_2

import app.forms.Retry

import screen.Screen

import store.Store

import app.tasks.dispatch.MultiTaskHandler
import task.TaskStatus

import app.textfield.x0

/**
 * Reads the receiver's set once and checks each entry against both collections. An entry reaches
 * state.b only when it is found in neither.
 */
internal suspend fun State<Set<NavBackStackEntry>>.removeStaleEntries(
    dialogNavigator: DialogNavigator,
    backStack: SnapshotStateList<NavBackStackEntry>
) {
    value.forEach { composeEntry ->
        // Entries still on the navigator's back stack or waiting to be disposed are left alone
        if (!dialogNavigator.state.e.a.value.contains(composeEntry) && !backStack.contains(composeEntry)) {
            dialogNavigator.state.b(composeEntry)
        }
    }
}

internal fun DetailsFragment.setupDetailsSnapshot(accessToken: String, listing: DetailsListing) {
    // The token is global and is set before the Snapshotter is built, so the snapshot uses it.
    MapboxOptions.accessToken = accessToken
    val snapshotOptions = MapSnapshotOptions.Builder()
        .size(Size(450f, 420f))
        .build()
    // requireActivity throws if the fragment is not attached, so this must run while it is
    // attached.
    val context = requireActivity()

    val overlayOptions = SnapshotOverlayOptions(
        false,
        false,
    )

    val snapshotter = Snapshotter(
        context,
        snapshotOptions,
        overlayOptions,
    ).apply {
        setStyleUri(Config.mapboxStyle)
        val cameraOptions = CameraOptions.Builder()
            .zoom(14.0)
            .center(Point.fromLngLat(listing.coordinates[0].toDouble(), listing.coordinates[1].toDouble()))
            .build()

        setCamera(cameraOptions)
    }

    // Rendering is asynchronous, and the result or error message arrives in onSnapshotReady.
    snapshotter.start { snapshot, errorMessage -> onSnapshotReady(snapshot, errorMessage) }
    // The snapshotter is kept on the fragment so it stays reachable after this function returns.
    this.snapshotter = snapshotter
}

internal fun Retry.executeRetryCount(setLoadingButton: () -> Unit, setValue: () -> Unit) {
    // Both callbacks run inside apply after the increment, so they see the new count, for example
    // 0 becoming 1.
    value().apply {
        count++
        setLoadingButton()
        setValue()
    }
}

internal fun decrementCounterAndRun(
    retry: Retry,
    callback: () -> Unit,
    refresh: () -> Unit,
) {
    retry.value().apply {
        // There is no lower bound, so a count of 0 becomes -1. The decrement happens before
        // callback and refresh run.
        count--
    }
    callback()
    refresh()
}

internal fun CoroutineScope.launchDetailsBlocks(
    store: Store,
    screen: Screen,
) {
    // All three collectors share this one state reference. They run as independent children, so a
    // failure in one cancels the scope and with it the others.
    val state = store.state
    launch { collectState(state, screen, store) }
    launch { collectActions(store, state, screen) }
    launch { collectUpdates(state, screen) }
}

internal fun MultiTaskHandler.notifyTaskHandler(status: TaskStatus, taskOrder: Long?) {
    // A null taskOrder is forwarded unchanged.
    this.addListener(status, taskOrder)
}

internal fun c2_2.updateChatFlag(
    shouldLaunch: k_2,
    argument: b9_2
) {
    // On the first call, or whenever a is not true (including null), the two calls are skipped.
    // Because a is then set, every later call makes them.
    if (a == true) {
        shouldLaunch.c(argument.g())
        shouldLaunch.d(argument.e())
    }
    a = true
}

internal fun MapFragment.createMapView(
    accessToken: String,
    assignMapView: (MapView) -> Unit
) {
    // The token is set before the MapView is constructed, as in setupDetailsSnapshot.
    MapboxOptions.accessToken = accessToken
    val context = requireContext()
    // The view is stored on the fragment before assignMapView runs, so the callback can rely on
    // the field already being set.
    val mapView = MapView(context).also { this.mapView = it }
    assignMapView(mapView)
}

internal fun CoroutineScope.launchFileTasks(
    destinationOrder: e0,
    navigator: x0
): Job {
    // UNDISPATCHED starts each task at once on the caller's thread, up to its first suspension.
    // Task 1 therefore begins before task 2.
    launch(start = CoroutineStart.UNDISPATCHED) { runTask(destinationOrder, navigator, 1) }
    // Only the second task's Job is returned. The first stays a child of the receiver scope and is
    // cancelled with the scope.
    return launch(start = CoroutineStart.UNDISPATCHED) { runTask(destinationOrder, navigator, 2) }
}

internal fun PagingData<LocalMessage>.attachLocalMessageModel(
    chatState: ChatViewModel,
    file: File
) {
    // map is applied lazily to each item as pages load, so attachmentData and chat() are called at
    // that time, not when this function is called.
    chatState.messages = map { item ->
        val isOwnSender = item.sender?.owner?.name ?: item.senderName ?: ""
        val senderId = item.sender?.owner?.id ?: 0
        val senderRole = item.sender?.owner?.role ?: ""
        val body = item.toModel().formattedBody
        val avatarImage = item.sender?.contact?.avatar?.sizes?.smallPhoto?.url
        val date = item.createdAt ?: ""
        val simpleFile = item.file

        // Items with a file return early, so system type and deletion state are never checked for
        // them.
        if (simpleFile != null) {
            val messageFile = FileMessageUI(
                isOwnSender,
                senderId,
                senderRole,
                item.remoteId,
                item.id,
                item.rootId,
                avatarImage,
                date,
                item.status,
                simpleFile.id,
                body,
                item.systemType
            )
            // Any attachment type not listed here throws IllegalArgumentException while the page
            // is being mapped.
            return@map when (val attachment = chatState.attachmentData(simpleFile.toModel(), file)) {
                is AttachmentData.MessageFileDownloaded ->
                    MessageUIModel.MessageFile.Downloaded(messageFile, attachment)

                is AttachmentData.MessageFileDownloading ->
                    MessageUIModel.MessageFile.Downloading(messageFile, attachment)

                is AttachmentData.MessageFileDownloadingError ->
                    MessageUIModel.MessageFile.DownloadingError(messageFile, attachment)

                is AttachmentData.MessageFileToDownload ->
                    MessageUIModel.MessageFile.ToDownload(messageFile, attachment)

                is AttachmentData.MessageFileRemoved ->
                    MessageUIModel.MessageFile.Removed(messageFile, attachment)

                else -> throw IllegalArgumentException()
            }
        }

        val noticeFile = item.notice?.file?.let { chatState.attachmentData(it, file) }
        // The reply flag is true only when the parent has at least one file. A null list gives
        // false.
        val reply = item.parent?.let { parent ->
            Reply(
                parent.sender?.owner?.name ?: "",
                parent.formattedBody,
                parent.files.isNullOrEmpty()
                    .not()
            )
        }
        val systemType = item.systemType

        // Branches are tried in order, so a deleted message with a system type still gets that
        // system type's model instead of the removed-message text.
        when {
            systemType == MessageSystemTypes.JOIN_CONVERSATION.value -> {
                val useTypeJoin = ModifiedMessageUI(
                    isOwnSender,
                    senderId,
                    senderRole,
                    item.remoteId,
                    item.id,
                    item.rootId,
                    avatarImage,
                    date,
                    item.status,
                    SpecialMessageTypes.JOINED_CONVERSATION.value
                )
                MessageUIModel.ModifiedMessage(
                    useTypeJoin
                )
            }

            systemType == MessageSystemTypes.LEFT_CONVERSATION.value -> {
                val leftUser = ModifiedMessageUI(
                    isOwnSender,
                    senderId,
                    senderRole,
                    item.remoteId,
                    item.id,
                    item.rootId,
                    avatarImage,
                    date,
                    item.status,
                    SpecialMessageTypes.LEFT_CONVERSATION.value
                )
                MessageUIModel.ModifiedMessage(
                    leftUser
                )
            }

            systemType == MessageSystemTypes.NOTICE.value -> {
                val notice = NoticeMessageUI(
                    isOwnSender,
                    senderId,
                    senderRole,
                    item.remoteId,
                    item.id,
                    item.rootId,
                    avatarImage,
                    date,
                    item.status,
                    item.notice,
                    noticeFile
                )
                // A null noticeFile, or one of any other type such as MessageFileRemoved, falls
                // through to NoticeToSignMessage.
                when (val attachment = notice.noticeFile) {
                    is AttachmentData.MessageFileDownloaded ->
                        MessageUIModel.MessageNotice.Downloaded(notice, attachment)

                    is AttachmentData.MessageFileDownloading ->
                        MessageUIModel.MessageNotice.Downloading(notice, attachment)

                    is AttachmentData.MessageFileDownloadingError ->
                        MessageUIModel.MessageNotice.DownloadingError(notice, attachment)

                    is AttachmentData.MessageFileToDownload ->
                        MessageUIModel.MessageNotice.ToDownload(notice, attachment)

                    else -> MessageUIModel.NoticeToSignMessage(notice)
                }
            }

            systemType == MessageSystemTypes.MAINTENANCE_REQUEST.value -> {
                // Every maintenance message in the page takes the chat's current mr value, not a
                // per-message one.
                val mantainance = chatState.chat().mr
                val requests = MaintenanceRequestMessageUI(
                    isOwnSender,
                    senderId,
                    senderRole,
                    item.remoteId,
                    item.id,
                    item.rootId,
                    avatarImage,
                    date,
                    item.status,
                    mantainance
                )
                MessageUIModel.MaintenanceRequestsMessage(
                    requests
                )
            }

            item.isDeleted -> {
                val removeMessage = ModifiedMessageUI(
                    isOwnSender,
                    senderId,
                    senderRole,
                    item.remoteId,
                    item.id,
                    item.rootId,
                    avatarImage,
                    date,
                    item.status,
                    SpecialMessageTypes.MESSAGE_HAS_BEEN_REMOVED.value
                )
                MessageUIModel.ModifiedMessage(
                    removeMessage
                )
            }

            else -> {
                val baseMessage = GeneralMessageUI(
                    isOwnSender,
                    senderId,
                    senderRole,
                    item.remoteId,
                    item.id,
                    item.rootId,
                    avatarImage,
                    date,
                    item.status,
                    body,
                    item.updatedAt,
                    reply,
                    item.hasAttachments,
                    item.isUpdated
                )
                MessageUIModel.BaseMessage(
                    baseMessage
                )
            }
        }
    }
    // This runs after messages has been reassigned, so whatever it triggers sees the new mapped
    // flow.
    chatState.onMessagesChanged()
}

/**
 * The unchecked cast throws ClassCastException when the drawable is not an AnimatedImageDrawable.
 */
internal fun Drawable.registerAnimationCallback(
    onAnimationStart: () -> Unit,
    onAnimationEnd: () -> Unit
) {
    (this as AnimatedImageDrawable).registerAnimationCallback(
        b_2(onAnimationStart, onAnimationEnd)
    )
}
