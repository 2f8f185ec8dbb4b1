/*
 * Packs two unrelated jobs into one Runnable: delivering a transformed camera frame to a sink, and
 * installing a rebuilt AuthToken after a token refresh response. Each public constructor stores
 * its arguments in seven shared untyped slots in a fixed order and tags them with a mode. run()
 * dispatches on that mode, and the matching handler casts the slots back in the same order.
 * Changing the slot order in a constructor requires the same change in its handler, or the casts
 * fail at run time.
 */
package app.dispatch2

import android.graphics.Matrix
import android.graphics.Rect

import auth.AuthToken
import app.bridge2.ValueHolder
import app.platform.compat.DispatchException
import future.ResultCallback

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The slot names describe neither job. In camera mode, state holds the input image and flag holds
 * the output image. In payment mode, matrix, rect and sink hold the three permission sets, and
 * listener holds the ValueHolder.
 */
class CameraOrPermissionTask private constructor(
    val mode: Int,
    val source: Any,
    val state: Any,
    val flag: Any,
    val matrix: Any,
    val rect: Any,
    val sink: Any,
    val listener: Any
) : Runnable {

    constructor(
        refreshResult: com.google.firebase.messaging.s_2,
        currentToken: AuthToken,
        permissionsCallSucceeded: AtomicBoolean,
        permissions: HashSet<String>,
        declinedPermissions: HashSet<String>,
        expiredPermissions: HashSet<String>,
        manager: ValueHolder
    ) : this(
        MODE_PAYMENT_DISPATCH,
        refreshResult,
        currentToken,
        permissionsCallSucceeded,
        permissions,
        declinedPermissions,
        expiredPermissions,
        manager
    )

    constructor(
        analyzer: ImageAnalyzerBase,
        image: ImageFrame,
        transform: Matrix,
        outputImage: ImageFrame,
        cropRect: Rect,
        frameSink: FrameSink,
        result: ResultCallback
    ) : this(MODE_CAMERA_DISPATCH, analyzer, image, outputImage, transform, cropRect, frameSink, result)

    companion object {
        private const val MODE_CAMERA_DISPATCH = 0
        private const val MODE_PAYMENT_DISPATCH = 1
    }

    /**
     * Any mode other than the camera value, not only the payment one, runs the token handler.
     */
    override fun run() {
        when (mode) {
            MODE_CAMERA_DISPATCH -> handleCameraTask()
            else -> handlePaymentTask()
        }
    }

    private fun handleCameraTask() {
        val analyzer = source as ImageAnalyzerBase
        val image = state as ImageFrame
        val transform = matrix as Matrix
        val outputImage = flag as ImageFrame
        val cropRect = rect as Rect
        val frameSink = sink as FrameSink
        val result = listener as ResultCallback

        // A detached analyzer gets no frame; instead, the result fails with a DispatchException.
        if (analyzer.attached) {
            val tagBundle = image.imageInfo().tagBundle()
            val timestamp = image.imageInfo().timestamp
            val rotation = if (analyzer.rotationApplied) 0 else analyzer.relativeRotation
            val frameInfo = FrameInfo(tagBundle, timestamp, rotation, transform)
            // Tags and timestamp come from the input image, but the pixels delivered are those of
            // outputImage.
            val wrapped = WrappedFrame(outputImage, null, frameInfo)
            if (!cropRect.isEmpty) {
                // The crop is copied so the caller's Rect is not changed, and the copy is clipped
                // to the frame bounds. For example, (-10, -10, 50, 50) on a 640x480 frame becomes
                // (0, 0, 50, 50). A rect wholly outside the frame is emptied, because
                // Rect.intersect leaves it untouched when there is no overlap.
                val visibleRect = Rect(cropRect)
                if (!visibleRect.intersect(0, 0, wrapped.width, wrapped.height)) {
                    visibleRect.setEmpty()
                }
                // The clipped rect is set on the delivered frame under its lock
                synchronized(wrapped.lock) {
                    wrapped.cropRect = visibleRect
                }
            }
            frameSink.onFrame(wrapped)
            // The result completes with null only after the sink has received the frame.
            result.set(null)
        } else {
            result.setException(DispatchException("ImageAnalysis is detached"))
        }
    }

    private fun handlePaymentTask() {
        val refreshResult = source as com.google.firebase.messaging.s_2
        val currentToken = state as AuthToken
        val permissionsCallSucceeded = flag as AtomicBoolean
        val permissions = matrix as HashSet<String>
        val declinedPermissions = rect as HashSet<String>
        val expiredPermissions = sink as HashSet<String>
        val manager = listener as ValueHolder

        // The flag is read up front so the finally block clears it on every exit. This includes
        // the early returns taken when no token is stored or when the stored token belongs to
        // another user.
        val refreshing = manager.refreshInProgress
        val requestId = refreshResult.d as String?
        val errorCode = refreshResult.a
        val verificationDate = refreshResult.c as Long?
        val requestJson = refreshResult.e as String?
        try {
            val holder = ValueHolder.registry
            if (holder.store().current == null) return
            val storedToken = holder.store().current
            val userId = storedToken?.userId
            if (userId != currentToken.userId) return
            // The token is rebuilt when the permissions call succeeded, when a request id came
            // back, or when a is nonzero; otherwise the stored token stays as it is.
            if (permissionsCallSucceeded.get() || requestId != null || errorCode != 0) {
                // A nonzero a is used as seconds since the epoch. Otherwise, a nonzero b is added
                // as seconds to now, so b = 3600 gives now plus 3,600,000 ms. The products are
                // computed in Long.
                var timestamp = currentToken.expiresAt
                if (refreshResult.a != 0) {
                    timestamp = Date(refreshResult.a * 1000L)
                } else if (refreshResult.b != 0) {
                    val time = Date().time
                    timestamp = Date(refreshResult.b * 1000L + time)
                }
                // Permission sets come from the response only when the permissions call succeeded.
                // The token string, data expiry and domain fall back to the current token when the
                // response leaves them null, and the refresh time is set to now.
                val empty = AuthToken(
                    requestId ?: currentToken.tokenString,
                    currentToken.appId,
                    currentToken.userId,
                    if (!permissionsCallSucceeded.get()) currentToken.permissions else permissions,
                    if (!permissionsCallSucceeded.get()) currentToken.declinedPermissions else declinedPermissions,
                    if (!permissionsCallSucceeded.get()) currentToken.expiredPermissions else expiredPermissions,
                    currentToken.source,
                    timestamp,
                    Date(),
                    if (verificationDate != null) Date(verificationDate * 1000L) else currentToken.dataExpiresAt,
                    requestJson ?: currentToken.domain
                )
                holder.store().setCurrent(empty, true)
            }
        } finally {
            refreshing.set(false)
        }
    }
}
