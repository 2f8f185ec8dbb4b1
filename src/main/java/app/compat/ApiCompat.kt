/*
 * Wraps Android API 34 platform calls behind plain static functions: text line height, visible
 * line bounds for cursor anchor info, accessibility sensitivity flags, titles and bounds, device
 * contexts, fling thresholds, axis velocity, surface lifecycle and credential intent extras. Every
 * member except applyControlSettingsOverride is marked as needing API 34, so callers must check
 * Build.VERSION.SDK_INT before calling them. applyControlSettingsOverride checks the version
 * itself. The two credential readers turn platform exceptions and responses into the app's
 * CredentialError and the androidx GetCredentialResponse through CredentialErrorFactory and
 * CredentialParser.
 */
package app.compat

import android.content.Context
import android.content.Intent
import android.credentials.GetCredentialException
import android.credentials.GetCredentialResponse
import android.graphics.Rect
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.view.SurfaceView
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.credentials.GetCredentialResponse as GetCredentialResult
import app.credentials.data.CredentialParser
import app.credentials.errors.CredentialError
import app.errors.CredentialErrorFactory
import app.functions.TextLayoutInfo
import app.geometry.Bounds
import app.inputconnection.MediaHandler
import app.ui.RangeUtil

object ApiCompat {
    /**
     * lineHeightUnit is a TypedValue complex unit such as COMPLEX_UNIT_SP, and lineHeightValue is
     * read in that unit.
     */
    @RequiresApi(34)
    fun setLineHeight(
        textView: TextView,
        lineHeightUnit: Int,
        lineHeightValue: Float,
    ) {
        textView.setLineHeight(lineHeightUnit, lineHeightValue)
    }

    /**
     * Adds the bounds of every line between the top and the bottom of [visibleRect] to [builder].
     */
    @RequiresApi(34)
    fun addVisibleLines(
        builder: CursorAnchorInfo.Builder,
        textLayoutInfo: TextLayoutInfo,
        visibleRect: Bounds,
    ) {
        // An empty rect returns before touching the builder, so no visible line bounds are added.
        if (visibleRect.isEmpty) return

        val layout = textLayoutInfo.layout
        // With a lineCount of 0, maxLine is -1, and the coercion below lifts it to 0 so the clamp
        // range [0, validMaxLine] never has its upper bound under its lower bound.
        val maxLine = layout.lineCount - 1
        val validMaxLine = maxLine.coerceAtLeast(0)

        // Clamping keeps both line indexes valid: with 10 lines (validMaxLine 9), a looked-up line
        // of 12 becomes 9 and -1 becomes 0.
        val startLine = RangeUtil.clamp(
            layout.getLineForVerticalPosition(visibleRect.top),
            0,
            validMaxLine,
        )
        val endLine = RangeUtil.clamp(
            layout.getLineForVerticalPosition(visibleRect.bottom),
            0,
            validMaxLine,
        )
        for (line in startLine..endLine) {
            builder.addVisibleLineBounds(
                textLayoutInfo.getLineLeft(line),
                layout.getLineTop(line),
                textLayoutInfo.getLineRight(line),
                layout.getLineBottom(line),
            )
        }
    }

    /**
     * Turns on the zoom settings override on devices that support it.
     */
    fun applyControlSettingsOverride(
        requestBuilder: MediaHandler,
    ) {
        // UPSIDE_DOWN_CAKE is API 34. On older devices the request is left unchanged, which is why
        // this function has no API requirement of its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestBuilder.setCaptureRequestValue(
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM,
            )
        }
    }

    @RequiresApi(34)
    fun isAccessibilityDataSensitive(
        accessibilityNodeInfo: AccessibilityNodeInfo,
    ): Boolean =
        accessibilityNodeInfo.isAccessibilityDataSensitive

    /**
     * Returns the id of the device the context is associated with.
     */
    @RequiresApi(34)
    fun getDeviceId(context: Context): Int =
        context.deviceId

    /**
     * Reads the same Context.deviceId property as getDeviceId.
     */
    @RequiresApi(34)
    fun getContextDeviceId(context: Context): Int =
        context.deviceId

    @RequiresApi(34)
    fun deviceContext(
        context: Context,
        deviceId: Int,
    ): Context {
        return context.createDeviceContext(deviceId)
    }

    /**
     * Reads the credential exception stored in [intent], or null if there is none.
     */
    @RequiresApi(34)
    fun getCredentialError(intent: Intent): CredentialError? {
        // Uses the typed getSerializableExtra overload. When the extra is absent the function
        // returns null before anything else runs.
        val exception =
            intent.getSerializableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION",
                GetCredentialException::class.java,
            ) ?: return null
        // The exception's type string and its possibly null message are both handed to the
        // factory, which builds the app-level error.
        val type = exception.type
        return CredentialErrorFactory.create(exception.message, type)
    }

    /**
     * Reads the [GetCredentialResponse] stored in [intent], or null if there is none.
     */
    @RequiresApi(34)
    fun getCredentialResponse(intent: Intent): GetCredentialResult? {
        // Uses the typed getParcelableExtra overload. A missing extra yields null.
        val response =
            intent.getParcelableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_RESPONSE",
                GetCredentialResponse::class.java,
            ) ?: return null
        val credential = response.credential
        // The platform Credential's data bundle and type are parsed into an androidx credential
        // and wrapped in the androidx response, which is imported under another name to avoid a
        // clash with the platform class.
        return GetCredentialResult(CredentialParser.parse(credential.data, credential.type))
    }

    @RequiresApi(34)
    fun isRequestFromAccessibilityTool(accessibilityManager: AccessibilityManager): Boolean {
        return accessibilityManager.isRequestFromAccessibilityTool
    }

    @RequiresApi(34)
    fun getContainerTitle(accessibilityNodeInfo: AccessibilityNodeInfo): CharSequence? {
        return accessibilityNodeInfo.containerTitle
    }

    /**
     * The annotation targets the property getter, because reading this property is what needs API
     * 34.
     */
    @get:RequiresApi(34)
    val scrollInDirectionAction: AccessibilityNodeInfo.AccessibilityAction
        get() {
            return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
        }

    /**
     * The result is a density-scaled threshold in pixels per second for the given input device,
     * axis and source. The max variant below takes the same arguments.
     */
    @RequiresApi(34)
    fun getScaledMinFlingVelocity(
        viewConfiguration: ViewConfiguration,
        inputDeviceId: Int,
        axis: Int,
        source: Int,
    ): Int {
        return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source)
    }

    @RequiresApi(34)
    fun getScaledMaxFlingVelocity(
        viewConfiguration: ViewConfiguration,
        inputDeviceId: Int,
        axis: Int,
        source: Int,
    ): Int {
        return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source)
    }

    /**
     * anchorBounds is an output parameter that is filled in place. Nothing is returned.
     */
    @RequiresApi(34)
    fun getBoundsInWindow(
        accessibilityNodeInfo: AccessibilityNodeInfo,
        anchorBounds: Rect,
    ) {
        accessibilityNodeInfo.getBoundsInWindow(anchorBounds)
    }

    @RequiresApi(34)
    fun setNodeAccessibilityDataSensitive(
        accessibilityNodeInfo: AccessibilityNodeInfo,
        accessibilityDataSensitive: Boolean,
    ) {
        accessibilityNodeInfo.isAccessibilityDataSensitive = accessibilityDataSensitive
    }

    @RequiresApi(34)
    fun setEventAccessibilityDataSensitive(
        accessibilityEvent: AccessibilityEvent,
        accessibilityDataSensitive: Boolean,
    ) {
        accessibilityEvent.isAccessibilityDataSensitive = accessibilityDataSensitive
    }

    @RequiresApi(34)
    fun setSurfaceLifecycle(
        surfaceView: SurfaceView,
    ) {
        // With FOLLOWS_ATTACHMENT, the surface lives while the view is attached to a window, not
        // only while it is visible.
        surfaceView.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT)
    }

    @RequiresApi(34)
    fun getAxisVelocity(
        velocityTracker: VelocityTracker,
        axis: Int,
    ): Float {
        // Reports the velocity from the last computeCurrentVelocity call on this tracker, so that
        // call must come first.
        return velocityTracker.getAxisVelocity(axis)
    }
}
