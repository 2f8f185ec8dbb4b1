/*
 * Adapts one stored target object to many callback, source and helper interfaces, and a numeric
 * kind set by the constructor records which role it plays. Every method casts target to the type
 * it needs, so only methods that fit the constructor used will work; any other call throws
 * ClassCastException. The image-reader methods forward to the target and pass frames through
 * wrapImage. The cache methods build cleaned file names with cacheFileName inside a directory that
 * networkCacheDir recreates on demand. The Parcel writers, panel-menu callbacks, splash-theme
 * helpers and report continuation each read the same shared target.
 */
package app.wrapper2

import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.g_2
import com.mobile.whitelabel.presentation.StartActivity
import com.tenantcloud.tenant.R
import app.phone.FetchFeedsJob
import app.dispatch2.CapturedImage
import app.dispatch2.CheckoutViewModel
import app.dispatch2.ResizedImage
import app.media.DelegateFactory
import app.media.MediaConfig
import app.capture.ImageAvailableListener
import app.capture.ImageReaderSource
import app.capture.TagBundle
import app.measurement.BasicImageInfo
import app.fonts.CallUtils
import app.measurement.ResponseHandler
import app.fonts.ResultCallback
import app.fonts.ResultListener
import app.tasks.ViewTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import java.util.concurrent.Executor
import app.cache.ZipHelper
import app.loader.AssetFetcherSource
import app.loader.AssetLoader
import app.loader.CheckoutTriple
import app.loader.Loader
import app.loader.PairSelector
import app.loader.SizedCache
import app.requests.ParcelableRequest
import app.callbacks.LocationApi
import app.callbacks.StatusCallback
import app.panels.PanelHost
import app.panels.PanelState
import app.bridge2.TaggedHolder
import app.bridge2.ValueHolder
import app.bridge.TaggedWrapper
import app.bridge.MultiTypeHolder
import app.bridge.ViewModelLazy
import app.work.TypedHolder
import app.wrapper.DelegatingHandler
import app.camera.ZoomStateAdapter
import app.presentation.lease.AsyncMapper
import app.presentation.lease.CaptureResultHolder
import app.presentation.lease.PaymentFlows
import app.ui.units.TextUnitBits
import app.ui.units.TextUnitTypes
import app.bits.Offsets
import app.animation.ArcSegment
import app.menus.CentralDirectoryEntry
import app.menus.MenuCallback
import app.reader.ChatUpdateType
import app.locationservice.OnEditClickListener
import app.locationservice.LocationClient
import app.locationservice.ServiceProxy
import app.analytics.AnalyticsLogger
import app.client.LocationClientBase
import app.events.BundleEventListener
import app.fonts.TypefaceCallback
import app.futures.PendingResult
import app.functions.Mapper
import app.settings.AppSettings
import app.reports.ReportController
import app.session.SessionError
import app.ids.Uuids
import app.textfield.CollapsingText
import app.inject.Providers
import app.registry.ServiceRegistry

class ObjectWrapper : BundleEventListener, SuccessContinuation<Any?, Any?>, CaptureResultHolder, ImageReaderSource,
    ResultCallback, ResultListener, RemoteCall, PairSelector, AssetFetcherSource, TypefaceCallback, MenuCallback,
    AsyncMapper {
    // Selects which behaviour applies to [target].
    val kind: Int
    /**
     * Shared state for every method. It is set once by a constructor, and each method casts it to
     * its own type.
     */
    var target: Any? = null

    /**
     * Sets only kind and leaves target null, so any method that casts target and dereferences it
     * will fail on an instance built this way.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The request becomes the target that accept later writes into the outgoing Parcel.
     */
    constructor(api: LocationApi, request: ParcelableRequest) {
        kind = 23
        target = request
    }

    /**
     * Builds a chain of cached providers in dependency order. All of them share one
     * DelegatingHandler, and each later holder wraps the cached result of an earlier one, so the
     * outermost cached MultiTypeHolder becomes the target.
     */
    constructor(registry: ServiceRegistry) {
        kind = 4
        val delegatingHandler = DelegatingHandler(registry)
        val taggedWrapper = TaggedWrapper(delegatingHandler, 3)
        val context = Providers.cached(taggedWrapper)
        val typedHolder = TypedHolder(4, delegatingHandler, context)
        val typedHolder2 = Providers.cached(typedHolder)
        val notificationParams = NotificationParams(delegatingHandler, 4)
        val notification = Providers.cached(notificationParams)
        val multiTypeHolder = ViewModelLazy(typedHolder2, notification, delegatingHandler, 10)
        val multiTypeHolder2 = Providers.cached(multiTypeHolder)
        target = Providers.cached(
            MultiTypeHolder(
                multiTypeHolder2, 4
        ))
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 26 gets a SizedCache. Every other kind gets a TaggedHolder, which is the type
        // matchesPattern needs.
        target = when (kind) {
            26 -> SizedCache(500L)
            else -> TaggedHolder(13)
        }
    }

    /**
     * Precomputes one array of ArcSegments per interval between consecutive time points. For n
     * time points, values must hold at least n rows and arcModes at least n-1 entries.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) {
        kind = 9
        val segmentCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment>>(segmentCount)
        // previousMode starts at 1, so the first mode-3 interval gets 2. For example, arcModes [3,
        // 3, 1, 3] gives modes 2, 1, 1, 2.
        var previousMode = 1
        var mode = 1
        for (i in 0 until segmentCount) {
            // A mode outside 0..5 leaves mode as it was for the previous interval.
            when (arcModes[i]) {
                0 -> mode = 3
                1 -> {
                    previousMode = 1
                    mode = previousMode
                }
                2 -> {
                    previousMode = 2
                    mode = previousMode
                }
                3 -> {
                    // Alternates between the two arc directions.
                    previousMode = if (previousMode != 1) 1 else 2
                    mode = previousMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val startValues = values[i]
            val endValues = values[i + 1]
            val startTime = timePoints[i]
            val endTime = timePoints[i + 1]
            // Each segment consumes one x/y pair from the start and end rows. For example, rows of
            // 4 values give 0 + 2 = 2 segments that read indexes 0/1 and 2/3.
            val pointCount = startValues.size % 2 + startValues.size / 2
            val segments = Array(pointCount) { j ->
                val index = j * 2
                ArcSegment(
                    mode, startTime, endTime,
                    startValues[index], startValues[index + 1],
                    endValues[index], endValues[index + 1]
                )
            }
            arcs[i] = segments
        }
        target = arcs
    }

    constructor(activity: StartActivity) {
        kind = 13
        target = activity
    }

    /**
     * Only the resolve of the animated icon is tested, and the final call hands the same
     * TypedValue to applyPostSplashTheme, which overwrites it.
     */
    fun applySplashTheme() {
        val typedValueCompat = TypedValue()
        val theme: Resources.Theme = (target as StartActivity).theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValueCompat, true)
        if (theme.resolveAttribute(
                R.attr.windowSplashScreenAnimatedIcon,
                typedValueCompat,
                true
            )
        ) {
            theme.getDrawable(typedValueCompat.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValueCompat, true)
        applyPostSplashTheme(theme, typedValueCompat)
    }

    /**
     * An empty pattern returns false before target is touched. Otherwise the pattern comes from
     * the TaggedHolder, and the whole input has to match it.
     */
    fun matchesPattern(input: CharSequence?, cssPath: FetchFeedsJob): Boolean {
        val selectorHelper = cssPath.pattern
        if (selectorHelper.length == 0) return false
        val matcher = (target as TaggedHolder).getPattern(selectorHelper).matcher(input)
        return if (matcher.lookingAt() && matcher.matches()) true else false
    }

    /**
     * Runs on every call. A plain file sitting at the directory path is deleted first, because
     * otherwise mkdirs would fail and later writes would have no directory.
     */
    fun networkCacheDir(): File {
        val context = (target as ZipHelper).context
        val lottieNetworkCacheDir = File(context.cacheDir, "lottie_network_cache")
        if (lottieNetworkCacheDir.isFile) {
            lottieNetworkCacheDir.delete()
        }
        if (!lottieNetworkCacheDir.exists()) {
            lottieNetworkCacheDir.mkdirs()
        }
        return lottieNetworkCacheDir
    }

    fun onAttached(format: DelegateFactory) {}

    fun isEnabled(arguments: String?): Boolean {
        return false
    }

    /**
     * Switches the activity theme only when the attribute resolves to a non-zero resource id. A
     * missing attribute or an id of 0 leaves the current theme as it is.
     */
    fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValueCompat: TypedValue) {
        if (currentTheme.resolveAttribute(
                R.attr.postSplashScreenTheme,
                typedValueCompat,
                true
            ) && typedValueCompat.resourceId != 0
        ) {
            (target as StartActivity).setTheme(typedValueCompat.resourceId)
        }
    }

    /**
     * A null target does nothing. A view that edits text, or runs in edit mode, takes focus
     * itself. Otherwise the root view's current focus is used, falling back to the content view,
     * and the ViewTask is posted only while that view's window has focus.
     */
    fun requestViewFocus() {
        val view = target as View?
        if (view != null) {
            val findViewById: View?
            if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                findViewById = view
            } else {
                findViewById = view.rootView.findFocus()
            }
            val androidContent = findViewById ?: view.rootView.findViewById<View?>(android.R.id.content)
            if (androidContent != null && androidContent.hasWindowFocus()) {
                androidContent.post(ViewTask(androidContent, 0))
            }
        }
    }

    /**
     * Copies the stream in 1024-byte chunks into a file named with isTemp = true. The nested
     * finally blocks close the output and then the input, even when a read or write throws. The
     * IOException still reaches the caller.
     */
    @Throws(IOException::class)
    fun writeCacheFile(baseCacheKey: String, `is`: InputStream, format: LoadRequest): File {
        val cacheFileName = cacheFileName(baseCacheKey, format, true)
        val file = File(networkCacheDir(), cacheFileName)
        try {
            val fileOutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = `is`.read(buffer)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
            }
        } finally {
            `is`.close()
        }
        return file
    }

    override fun onResult(
        name: String?,
        code: Int,
        error: Throwable?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        // Kind 19 forwards only code, error and body to a ResponseHandler. Every other kind
        // forwards all five arguments to CallUtils.
        when (kind) {
            19 -> {
                (target as ResponseHandler).handleResponse(code, error, body)
            }
            else -> {
                (target as CallUtils).handleResult(name, code, error, body, headers)
            }
        }
    }

    /**
     * Performs a manual binder call on the service. It writes the interface token, the callback
     * binder, then 1 as the non-null marker ahead of the parcelled request. readException rethrows
     * any exception reported by the remote side, and both parcels are recycled in finally on
     * success or failure.
     */
    override fun accept(o: Any?, o2: Any?) {
        val client: LocationClientBase = o as LocationClient
        val source = o2 as TaskCompletionSource<*>
        val callback = StatusCallback(source)
        val service = client.getService() as ServiceProxy
        val request = target as ParcelableRequest
        val data = Parcel.obtain()
        data.writeInterfaceToken(service.descriptor)
        val code = OnEditClickListener.code
        data.writeStrongBinder(callback)
        data.writeInt(1)
        request.writeToParcel(data, 0)
        val reply = Parcel.obtain()
        try {
            service.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Runs the Mapper on the input synchronously and wraps the value in an already completed
     * result.
     */
    override fun apply(input: Any?): PendingResult {
        return PaymentFlows.immediate((target as Mapper).transform(input))
    }

    /**
     * The listener is wrapped together with this wrapper before registration, so callbacks go
     * through the g_2 wrapper and not directly to the listener.
     */
    override fun addListener(listener: ImageAvailableListener,
        executor: Executor
    ) {
        (target as ChatUpdateType).addListener(g_2(11, this, listener), executor)
    }

    /**
     * Returns null when the underlying reader has no image, because wrapImage passes null through.
     */
    override fun getCurrentImage(): CapturedImage? {
        val imageReaderSurfaceProcessorNode = target as ChatUpdateType
        return wrapImage(imageReaderSurfaceProcessorNode.getCurrentImage())
    }

    override fun close() {
        (target as ChatUpdateType).close()
    }

    override fun getImageFormat(): Int {
        return (target as ChatUpdateType).getImageFormat()
    }

    override fun resetSurface() {
        (target as ChatUpdateType).resetSurface()
    }

    fun onDetached(format: DelegateFactory) {
    }

    override fun getMaxImages(): Int {
        return (target as ChatUpdateType).getMaxImages()
    }

    override fun getHeight(): Int {
        return (target as ChatUpdateType).getHeight()
    }

    override fun getSurface(): Surface {
        return (target as ChatUpdateType).getSurface()
    }

    override fun getWidth(): Int {
        return (target as ChatUpdateType).getWidth()
    }

    override fun getLatestImage(): CapturedImage? {
        val imageReaderSurfaceProcessorNode = target as ChatUpdateType
        return wrapImage(imageReaderSurfaceProcessorNode.getLatestImage())
    }

    /**
     * Throws on a null item. A sub-menu is first mapped to its root menu, because panels are
     * matched by identity against root menus only. A sub-menu's panel is reported closed and then
     * always closed with true, while a root menu's panel uses shouldExpand. Nothing happens when
     * no panel matches.
     */
    override fun updateMenuItem(preparedItem: CentralDirectoryEntry?, shouldExpand: Boolean) {
        val appCompatPlainSpinner = target as PanelHost
        var menu: CentralDirectoryEntry = preparedItem!!
        val rootMenu = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        if (isSubMenu) {
            menu = rootMenu
        }
        val items = appCompatPlainSpinner.panels
        val itemCount = items?.size ?: 0
        var item: PanelState? = null
        for (i in 0 until itemCount) {
            val existingItem = items!![i]
            if (existingItem != null && existingItem.menu === menu) {
                item = existingItem
                break
            }
        }
        if (item != null) {
            if (isSubMenu) {
                appCompatPlainSpinner.notifyPanelClosed(item.featureId, item, rootMenu)
                appCompatPlainSpinner.closePanel(item, true)
            } else {
                appCompatPlainSpinner.closePanel(item, shouldExpand)
            }
        }
    }

    /**
     * Forwards to the window callback only for a root menu on a host with an action bar that has
     * not been destroyed. The method returns true in every case, even when nothing is forwarded.
     */
    override fun onMenuItemOpened(m: CentralDirectoryEntry?): Boolean {
        val appCompatPlainSpinner = target as PanelHost
        val rootMenu = m!!.getRootMenu()
        if (m === rootMenu && appCompatPlainSpinner.hasActionBar) {
            val callback = appCompatPlainSpinner.window.getCallback()
            if (callback != null && !appCompatPlainSpinner.destroyed) {
                callback.onMenuOpened(108, m)
            }
        }
        return true
    }

    override fun logEvent(arguments: Bundle?) {
        (target as AnalyticsLogger).logEvent("clx", "_ae", arguments)
    }

    /**
     * Ignores factory and passes this wrapper as the fetcher source, so the loader's asset
     * fetchers come from createAssetFetcher.
     */
    override fun createLoader(factory: CheckoutTriple): Loader {
        return AssetLoader(0, target as AssetManager, this)
    }

    override fun createAssetFetcher(manager: AssetManager, path: String?): DataFetcher {
        return com.bumptech.glide.load.data.j_2(manager, path, 1)
    }

    fun writeByte2(arguments: Byte) {
        (target as Parcel).writeByte(arguments)
    }

    fun writeFloat2(arguments: Float) {
        (target as Parcel).writeFloat(arguments)
    }

    /**
     * Writes a type byte and then, for any type other than the one matching 0L, the float value.
     * The byte is 0 for type 0L, 1 for 0x100000000L, 2 for 0x200000000L, and also 0 for any other
     * type. A reader must therefore use the byte to decide whether a float follows.
     */
    fun writeCompactLong(arguments: Long) {
        var typeCode: Int = 0
        val unitType = TextUnitBits.type(arguments)
        if (!TextUnitTypes.matches(unitType, 0L)) {
            if (TextUnitTypes.matches(unitType, 0x100000000L)) {
                typeCode = 1
            } else if (TextUnitTypes.matches(unitType, 0x200000000L)) {
                typeCode = 2
            }
        }
        writeByte2(typeCode.toByte())
        if (!TextUnitTypes.matches(TextUnitBits.type(arguments), 0L)) {
            writeFloat2(TextUnitBits.value(arguments))
        }
    }

    /**
     * When the low 6 bits, read as unsigned, are 16 or more, they are replaced by that field minus
     * one. For example, 84 (64 + 20) is written as 83, while 79 (low bits 15) is written
     * unchanged. The Offsets value is read but plays no part in the result.
     */
    fun writeLongValue(arguments: Long) {
        val l = arguments and 63L
        var value = arguments
        val offsets = Offsets.DEFAULT
        if (java.lang.Long.compareUnsigned(l, 16L) >= 0) {
            value = arguments and 63L.inv()
            value = value or (l - 1L)
        }
        (target as Parcel).writeLong(value)
    }

    override fun onFailure(error: Throwable) {
        (target as CheckoutViewModel).close()
    }

    override fun onSuccess(r: Any?) {
        (r as Void?)
    }

    /**
     * Checks the JSON, then the ZIP, then the GZIP name and returns the first that exists, or
     * null. The names are built with isTemp = false, so they never equal the names writeCacheFile
     * produces.
     */
    fun findCachedFile(baseCacheKey: String): File? {
        val cachedFile = File(networkCacheDir(), cacheFileName(baseCacheKey, LoadRequest.JSON, false))
        if (cachedFile.exists()) {
            return cachedFile
        }
        val cachedZipFile = File(networkCacheDir(), cacheFileName(baseCacheKey, LoadRequest.ZIP, false))
        if (cachedZipFile.exists()) {
            return cachedZipFile
        }
        val cachedGzippedFile = File(networkCacheDir(), cacheFileName(baseCacheKey, LoadRequest.GZIP, false))
        return if (cachedGzippedFile.exists())
            cachedGzippedFile
        else
            null
    }

    /**
     * The text is recalculated only when setTypeface reports that the typeface actually changed.
     */
    override fun onTypefaceLoaded(arguments: Typeface?) {
        val abstractTextFieldIconDelegate = target as CollapsingText
        if (abstractTextFieldIconDelegate.setTypeface(arguments)) {
            abstractTextFieldIconDelegate.recalculate(false)
        }
    }

    fun getCacheEntry(): SessionError? {
        return null
    }

    fun getCacheStore(): MediaConfig {
        return (target as MediaConfig)
    }

    /**
     * Null settings log a warning and finish with a null result, leaving the reports untouched.
     * Otherwise the reports are prepared before the upload starts. trySetResult then completes
     * reportsReady without throwing if it was already completed.
     */
    override fun then(appSettings: Any?): Task<Any?> {
        val settingsJson = appSettings as AppSettings?
        val holder = target as ValueHolder
        if (settingsJson == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null as Throwable?)
            return Tasks.forResult(null)
        }
        val controller = holder.secondary as ReportController
        val second = holder.secondary as ReportController
        ReportController.prepareReports(controller)
        second.reportUploader.upload(second.config.reportSource, null)
        second.reportsReady.trySetResult(null)
        return Tasks.forResult(null)
    }

    fun getUuid(): UUID? {
        return Uuids.NIL
    }

    fun getVersion(): Int {
        return 1
    }

    /**
     * A null target does nothing. The soft keyboard is hidden using the view's window token, so
     * the view must be attached for it to have an effect.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    companion object {
        @JvmStatic
        fun createCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): ObjectWrapper {
            return ObjectWrapper(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode),
                24
            )
        }

        @JvmStatic
        fun wrapImage(image: CapturedImage?): ResizedImage? {
            if (image == null) {
                return null
            }
            val tagBundle = TagBundle.EMPTY
            return ResizedImage(image,
                Size(image.getWidth(),
                    image.getHeight()
                ),
                ZoomStateAdapter(
                    BasicImageInfo(null, tagBundle, image.getImageInfo().getTimestamp())
                )
            )
        }

        @JvmStatic
        fun cacheFileName(baseCacheKey: String, format: LoadRequest, isTemp: Boolean): String {
            // The temp form inserts ".temp" ahead of the format's own extension.
            val extension = if (isTemp) (".temp" + format.extension) else format.extension
            var key = baseCacheKey.replace("\\W+".toRegex(), "")
            val maxLength = 242 - extension.length
            if (key.length > maxLength) {
                key = try {
                    val digest = MessageDigest.getInstance("MD5")
                    val bytes = digest.digest(key.toByteArray(Charset.defaultCharset()))
                    val sb = StringBuilder()
                    for (b in bytes) {
                        // %02x formats each signed byte as two lowercase hex digits, so the
                        // 16-byte digest becomes 32 characters.
                        sb.append(String.format("%02x", b))
                    }
                    sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    key.substring(0, maxLength)
                }
            }
            return "lottie_cache_" + key + extension
        }
    }
}
