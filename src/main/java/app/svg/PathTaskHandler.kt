/*
 * Bundles many unrelated callback and adapter implementations in one class. A constructor picks a
 * type tag and a context object, and each method casts context to the one type it needs, so
 * calling a method on an instance built for another purpose throws ClassCastException. The
 * behaviours include sending a credential request or mock location in a Binder parcel, adapting
 * service calls to futures, applying window insets and crop zoom, bumping per-table version
 * counters in a state flow, and reading a cached settings file or JSON. The companion parser turns
 * SVG-style path data into command objects, using a holder instance's context as a growable
 * FloatArray buffer.
 */
package app.svg

import accessibility.ViewCommand
import android.graphics.RectF
import android.location.Location
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import animation.FloatTransform
import animation.ScaleCurve
import app.chat.coroutines.VersionCollector
import app.dispatch3.AbortException
import app.support.HtmlLocationHelper
import app.tasks.BoundTask
import app.tasks.Preconditions
import app.work.PgsDecoder
import cache.EmptyEntry
import cache.Entry
import cache.EntryFactory
import cache.SharedEntry
import callbacks.LocationUpdateListener
import channels.ChannelSource
import com.google.android.gms.common.api.internal.l0_2
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView
import common.StreamUtils
import coroutines.ScopeRunner
import credentials.CredentialCallback
import credentials.IdentityCredentialClient
import credentials.IdentityCredentialService
import credentials.IdentityCredentialServiceProxy
import crop.ScrollListener
import dispatch.TaskCallback
import executors.ConfigHolder
import firebase.FirebaseApp
import flow.FlowLauncher
import flow.MutableStateFlow
import http.Call
import http.CallAdapter
import http.CallFuture
import http.ServiceCall
import insets.Insets
import insets.InsetsListener
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Type
import java.net.URLEncoder
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import layout.InsetsAwareLayout
import location.CallbackHolder
import location.LocationClient
import location.LocationServiceProxy
import location.MockModeStub
import location.ParcelUtils
import markup.CDataNode
import markup.DataNode
import markup.Node
import markup.TextNode
import markup.traversal.NodeVisitor
import org.json.JSONObject
import params.ParamSink
import provider.InstanceFactory
import provider.InstanceProvider
import registry.RegisteredEntry
import scoped.ScopedBlock
import sessions.SessionsComponents
import settings.FileStore
import subtitle.CueTimeline
import vector.ArcTo
import vector.Close
import vector.CurveTo
import vector.FloatParser
import vector.HorizontalTo
import vector.LineTo
import vector.MoveTo
import vector.QuadTo
import vector.ReflectiveCurveTo
import vector.ReflectiveQuadTo
import vector.RelativeArcTo
import vector.RelativeCurveTo
import vector.RelativeHorizontalTo
import vector.RelativeLineTo
import vector.RelativeMoveTo
import vector.RelativeQuadTo
import vector.RelativeReflectiveCurveTo
import vector.RelativeReflectiveQuadTo
import vector.RelativeVerticalTo
import vector.VerticalTo

/**
 * Each override below reads the shared context field with an unchecked cast. Only accept and the
 * third constructor branch on the type field, so the caller must pair the right constructor with
 * the methods it will call.
 */
class PathTaskHandler : ParamSink, ChannelSource, com.google.android.gms.common.api.internal.m, ScaleCurve, InsetsListener, CueTimeline, EntryFactory, ViewCommand, InstanceProvider, NodeVisitor, com.google.android.gms.common.api.internal.p_2, OnCompleteListener<Any?>, ItemTypeMarker, CallAdapter, ScrollListener
{
    // Selects which of the behaviours below this instance provides.
    @JvmField
    val type: Int
    // Holds the one collaborator this instance works with. Its runtime type depends on the
    // constructor used, and it may change later: obtainEntry fills it lazily, and
    // parsePathCommands swaps in a larger array when its buffer fills up.
    @JvmField
    var context: Any? = null

    // The character argument is ignored and context stays null, which suits obtainEntry because it
    // creates its SharedEntry on first use.
    constructor(keepEmpty : Char, type : Int)
    {
        this.type = type
    }

    // Stores the given object as context exactly as passed, with no type check, so the later casts
    // decide whether it fits.
    constructor( pathHolder : Any?, type : Int )
    {
        this.type = type
        this.context = pathHolder
    }

    // The byte only makes this signature distinct. Type 13 gets a Gson for stringToMr, and every
    // other type gets an HtmlLocationHelper built with 2.
    constructor( type : Int, dummy: Byte )
    {
        this.type = type
        this.context = if (type != 13) {
            HtmlLocationHelper(2)
        } else {
            Gson()
        }
    }

    /**
     * Invoked on task completion.
     *
     * @param task The [Task] that completed.
     */
    override fun onComplete(task: Task<Any?>)
    {
        (context as CountDownLatch).countDown()
    }

    // The int only sizes the IntArray handed to FlowLauncher.create and does not become the type,
    // which is fixed at 16. collectFlow and invalidateTables expect the result to be the
    // MutableStateFlow of version counters.
    constructor(type : Int) : this(FlowLauncher.create(IntArray(type)), 16)

    // Points context at the settings cache file inside the store's filesDir, which is the file
    // readCachedSettings later opens. Type is 3.
    constructor(iconForPath: FileStore ) : this(File(iconForPath.filesDir as File, "com.crashlytics.settings.json"), 3)

    // The ConfigHolder argument is not kept. Context becomes a fresh AtomicInteger starting at 0,
    // with type 28.
    constructor(executor: ConfigHolder) : this(AtomicInteger(0), 28)

    // Delegates with a null context first, then replaces it with a BoundTask that receives this
    // instance while it is still being constructed, together with the flag. Type is 2.
    constructor(bool: Boolean) : this(null, 2)
    {
        this.context = BoundTask(this, bool)
    }

    // Reads the factory's value, casts it to FirebaseApp and passes it to
    // SessionsComponents.create on every call. Nothing is cached here.
    override fun get(): Any? = SessionsComponents.create( (context as InstanceFactory).value as FirebaseApp )


    // The parameter named type shadows the field, so the choice depends only on the argument, and
    // hasReference is ignored. With 5 you get the shared EmptyEntry. With any other value you get
    // one SharedEntry(0) that is created on first use and kept in context, so later calls return
    // the same object.
    override fun obtainEntry(type: Int, hasReference: Boolean): Entry
    {
        return if( type==5 )
        {
            EmptyEntry.instance
        }
        else
        {
            // A context of some other non-null type fails this nullable cast with
            // ClassCastException rather than being replaced.
            if( context as SharedEntry? == null ) {
                context = SharedEntry(0)
            }
            context as SharedEntry
        }
    }

    /**
     * Appends the text of text, data and CDATA nodes to the collected text.
     */
    override fun onNodeEntered(childNode: Node, depth: Int)
    {
        // Context must be the StringBuilder that collects text. The node kinds are tested in turn,
        // and a node matching none of them adds nothing.
        val text = context as StringBuilder
        if (childNode is TextNode) {
            text.append(childNode.text())
            return
        }
        if (childNode is DataNode) {
            text.append(childNode.text())
            return
        }
        if (childNode is CDataNode) {
            text.append(childNode.text())
        }
    }

    /**
     * Called whenever this walker visits a node.
     *
     * @param node The node the walker is currently visiting
     * @param depth The depth of the node in the tree.
     */
    override
    // Intentionally empty: text is gathered only when a node is entered.
    fun onNodeVisited(node: Node, depth: Int)
    {
    }

    // Type 4 sends the stored credential request. Every other type sends the stored Location for
    // mock mode. In both branches the TaskCompletionSource passed in as completion carries the
    // outcome.
    override fun accept(target: Any?, completion: Any?)
    {
        when(type)
        {
            4 -> {
                // The request may be null. That case is encoded as a single 0 int below instead of
                // a parcelable body.
                val getCredentialRequest = context as GetCredentialRequest?
                val client = target as IdentityCredentialClient
                val taskCompletionSource = completion as TaskCompletionSource<Any?>
                // The callback wraps the completion source, so the credential result is delivered
                // through it later, not by this method.
                val e = CredentialCallback(taskCompletionSource)
                val serviceProperty = client.getRemoteService() as IdentityCredentialService
                val serviceProxy = serviceProperty as IdentityCredentialServiceProxy
                // Parcels come from the platform pool and must be recycled. The finally block
                // below does this even when transact throws.
                val obtain = Parcel.obtain()
                // The remote Binder checks this interface token before reading the arguments, so
                // it must match the service descriptor exactly.
                obtain.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                obtain.writeStrongBinder(e)
                // This follows the usual nullable-parcelable convention: 0 means absent, and 1
                // means the request's fields follow.
                if (getCredentialRequest == null) {
                    obtain.writeInt(0)
                } else {
                    obtain.writeInt(1)
                    getCredentialRequest.writeToParcel(obtain, 0)
                }
                val obtain2 = Parcel.obtain()
                try {
                    // Transaction code 1 with flags 0 is a blocking two-way call. readException
                    // rethrows any exception the remote side wrote into the reply.
                    serviceProxy.remote.transact(1, obtain, obtain2, 0)
                    obtain2.readException()
                } finally {
                    obtain.recycle()
                    obtain2.recycle()
                }
            }
            else -> {
                // Reached for any type other than 4. Context must then be a Location and target a
                // LocationClient.
                val taskCompletionSource = completion as TaskCompletionSource<Any?>
                val client = target as LocationClient
                val location = context as Location
                // A null feature list skips the callback variant and goes straight to the plain
                // transaction below.
                val availableFeatures = client.getAvailableFeatures()
                if (availableFeatures != null) {
                    var availableFeature: com.google.android.gms.common.d_2? = null
                    // The first feature whose name matches is used, and any later duplicates are
                    // ignored.
                    for (element in availableFeatures) {
                        if ("set_mock_location_with_callback" == element.a_3) {
                            availableFeature = element
                            break
                        }
                    }
                    // The callback variant is used only when the matching feature's a() value is
                    // at least 1.
                    if (availableFeature != null && availableFeature.a() >= 1L)
                    {
                        // Transaction 85 writes the location and then a stub holding the
                        // completion source. The stub is what completes the task, so this branch
                        // returns without setting a result itself.
                        val serviceProperty = client.getRemoteService() as LocationServiceProxy
                        val wj_mockModeStub = MockModeStub(null, taskCompletionSource)
                        val obtainAndWriteInterfaceToken = serviceProperty.obtainAndWriteInterfaceToken()
                        ParcelUtils.writeTyped(obtainAndWriteInterfaceToken, location)
                        obtainAndWriteInterfaceToken.writeStrongBinder(wj_mockModeStub)
                        serviceProperty.transact(obtainAndWriteInterfaceToken, 85)
                        return
                    }
                }
                // Transaction 13 sends only the location with no callback binder, so the task is
                // completed with null as soon as transact returns.
                val serviceProperty2 = client.getRemoteService() as LocationServiceProxy
                val obtainAndWriteInterfaceToken_ = serviceProperty2.obtainAndWriteInterfaceToken()
                ParcelUtils.writeTyped(obtainAndWriteInterfaceToken_, location)
                serviceProperty2.transact(obtainAndWriteInterfaceToken_, 13)
                taskCompletionSource.setResult(null)
            }
        }
    }

    // Returns the future at once, before the call finishes. The call is enqueued with a
    // TaskCallback of kind 14 bound to that future, which lets the callback complete it when the
    // response or failure arrives.
    override fun adapt(call: Call): Any
    {
        val serviceCall = call as ServiceCall
        val future = CallFuture(serviceCall)
        serviceCall.enqueue(TaskCallback(future, 14))
        return future
    }

    override
    // The cast only checks the argument's type and throws ClassCastException for anything else.
    // The value itself is not used, and the holder's completion source is what gets signalled.
    fun d(value: Any?)
    {
        value as LocationUpdateListener
        val taskCompletionSource = (context as CallbackHolder).completionSource
        taskCompletionSource.zzc()
    }

    // A null windowInsets throws NullPointerException at the !! operator. Only the left, top and
    // right insets are copied before applyInsets runs. The same insets object is returned as
    // received.
    override fun onApplyWindowInsets(view: View?, windowInsets: Insets?): Insets?
    {
        val view_ = (context as InsetsAwareLayout)
        view_.insetLeft = windowInsets!!.leftInset()
        view_.insetTop = windowInsets.topInset()
        view_.insetRight = windowInsets.rightInset()
        view_.applyInsets()
        return windowInsets
    }

    // The step is the scale range divided by 15000, times scaleX. For example, with min 1, max 10
    // and scaleX 300, the step is 9/15000 × 300 = 0.18, so a current scale of 2.0 targets 2.18.
    // Both branches use the centre of the view's bounds as the focus point.
    override fun zoomCrop(scaleX: Float)
    {
        val context_ = context as UCropActivity

        // Zero falls through to the second branch. There the target equals the current scale, so
        // the ratio passed on is 1.
        if (scaleX > 0.0f)
        {
            val view: GestureCropImageView = context_.Y
            val currentScale = view.getCurrentScale()
            val targetScale = (context_.Y.getMaxScale() - context_.Y.getMinScale()) / 15000.0f * scaleX + currentScale
            val bounds: RectF = view.B0
            view.j(targetScale, bounds.centerX(), bounds.centerY())
            return
        }
        val view: GestureCropImageView = context_.Y
        val currentScale = view.getCurrentScale()
        val targetScale = (context_.Y.getMaxScale() - context_.Y.getMinScale()) / 15000.0f * scaleX + currentScale
        val bounds: RectF = view.B0
        val centerX = bounds.centerX()
        val centerY = bounds.centerY()
        // Going down, the ratio target/current is passed on only if the target stays at or above
        // the minimum scale. With current 1.1, min 1 and a step of -0.6, the target is 0.5, so
        // nothing happens. With current 2.0 and a step of -0.18, the ratio passed is 1.82/2.0 =
        // 0.91.
        if (targetScale >= view.getMinScale())
        {
            view.i(targetScale / view.getCurrentScale(), centerX, centerY)
        }
    }

    // Delegates to the stored FloatTransform. The zero offset is always 0, whatever scale it is
    // given.
    override fun scaleValue(scaleX: Float): Float = (context as FloatTransform).transform(scaleX)
    override fun getZeroOffset(scaleX: Float, scaleY: Float): Float = 0f

    // This method and wrapCropBounds below both require context to be the UCropActivity that owns
    // the crop view.
    override fun resetCropView()
    {
        (context as UCropActivity).Y.f()
    }

    override fun wrapCropBounds()
    {
        (context as UCropActivity).Y.setImageToWrapCropBounds(true)
    }

    override
    // A fixed version number: every instance reports 1.
    fun getFormatVersion(): Int = 1


    // Context must be the version flow that invalidateTables updates, so this collector is fed the
    // arrays that method publishes.
    suspend fun collectFlow( collector : VersionCollector)
    {
        (context as MutableStateFlow<IntArray>).collect( collector )
    }


    // Position is not used as an index. Any non-negative value, even one past the end, returns the
    // whole context list, and a negative value returns the shared immutable empty list.
    override fun getItemsOrEmpty(position: Long): List<*> = if(position >= 0L ) context as List<*> else Collections.EMPTY_LIST

    // The ScopedBlock is tagged with this instance as its owner. An AbortException raised for this
    // instance ends the run quietly, and one owned by another instance is rethrown to the caller.
    suspend fun runSuspended( count :Int, block: Function1<Any?, Any?>)
    {
        try {
            ScopeRunner.runScoped(ScopedBlock(this, count, block, null))
        } catch (e: AbortException) {
            // Only aborts raised for this instance are swallowed.
            if (e.owner !== this) {
                throw e
            }
        }
    }

    // Context must already hold a java.lang.reflect.Type, such as one taken from a TypeToken.
    override fun responseType()         = context as Type

    // The target index comes from the pager passed in as v, but the page change is requested on
    // the decoder's viewPager, which may be a different pager. On the first page the index is -1.
    // The method returns true whether or not a page change was requested.
    override fun pageBackward(v: View): Boolean
    {
        val currentPager = v as ViewPager2
        val provider = context as PgsDecoder
        val item = currentPager.getCurrentItem() - 1
        val pager = provider.viewPager as ViewPager2
        if (pager.D0)
        {
            pager.c(item, true)
        }

        return true
    }

    // Only index 0 is accepted, and any other index is rejected through
    // Preconditions.checkArgument before the constant 0 is returned.
    override fun checkIndexAndGetZero(i: Int): Long {
        Preconditions.checkArgument(i == 0)
        return 0
    }

    // ParcelFileDescriptor.getStatSize returns -1 when the descriptor is not a regular file. The
    // descriptor is closed before throwing so it does not leak. On success, the
    // AutoCloseInputStream takes ownership and closes the descriptor when the stream is closed.
    override fun openChannel(): FileChannel
    {
        val parcelFileDescriptor = context as ParcelFileDescriptor

        if (parcelFileDescriptor.getStatSize() == -1L)
        {
            parcelFileDescriptor.close();
            throw IllegalArgumentException("Not a file: $parcelFileDescriptor");
        }
        return ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
    }

    // Maps negative offsets to 0 and everything else to -1: for example, -5 gives 0, and both 0
    // and 7 give -1.
    override fun compareOffset(value : Long): Int = if (value < 0L) 0 else -1


    // Only the value is URL-encoded; the key is used exactly as given. For example, key q with
    // value "a b&c" adds "q=a+b%26c" to the context list. Locale.US keeps the formatting
    // independent of the device locale.
    override fun addEncodedParam(key: String, value: String)
    {
        (context as ArrayList<Any?>).add(
            String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8"))
        )
    }

    // An empty set skips the flow entirely. Otherwise each round builds a new array from the
    // current one, adding 1 at every index found in tableIds. It retries when compareAndSet fails
    // because another writer replaced the value in the meantime. For example, [0,3,1] with {1,5}
    // becomes [0,4,1]; ids outside the array's range are ignored. The published array is never
    // changed in place, so readers holding an older array keep stable values.
    fun invalidateTables( tableIds : Set<Int>)
    {
        if(tableIds.isNotEmpty())
        {
            val versions = context as MutableStateFlow<IntArray>
            do {
                val currentValue = versions.value
                val updated = IntArray(currentValue.size) { index ->
                    if (tableIds.contains(index)) currentValue[index] + 1 else currentValue[index]
                }
            } while (!versions.compareAndSet(currentValue, updated))
        }
    }

    fun isEntryPresent(descriptor : Int) : Boolean
    {
        if (descriptor >= 0)
        {
            val entries = context as l0_2
            if (descriptor < entries.b)
            {
                entries.p(descriptor).c as RegisteredEntry
            }
        }
        return false
    }

    // Returns null when the file is missing or when any exception occurs while opening, reading or
    // parsing it. Debug and verbose messages are written only if that log level is enabled, while
    // a failure is always logged as an error.
    fun readCachedSettings(): JSONObject?
    {
        if(android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.DEBUG))
        {
            android.util.Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var fileInputStream: FileInputStream? = null;
        var settings: JSONObject? = null;

        try
        {
            val settingsCacheFile = context as File

            if(settingsCacheFile.exists())
            {
                fileInputStream = FileInputStream(settingsCacheFile)
                settings = JSONObject(StreamUtils.readFully(fileInputStream));
            }
            else
            {
                if(android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.VERBOSE))
                {
                    android.util.Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            }
        }
        catch(e: Exception)
        {
            android.util.Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        }
        finally
        {
            // Runs on every path, including when the file was missing and the stream is still
            // null.
            StreamUtils.closeQuietly(
                fileInputStream,
                "Error while closing settings cache file."
            );
        }

        return settings
    }

    // The anonymous TypeToken subclass captures the full target type for Gson. Context must be the
    // Gson created by the type-13 constructor, and Gson throws JsonSyntaxException for malformed
    // JSON.
    fun stringToMr(mrString: String): ChatMaintenanceRequest
    {
        val mrType = object : TypeToken<ChatMaintenanceRequest>() {}.type
        return (context as Gson).fromJson(mrString, mrType)
    }

    companion object
    {
        // Trims the input, finds each command letter, and parses the numbers after it into
        // pathHolder's FloatArray. Those numbers are then grouped into one command object per full
        // group. Numbers that do not fill a final group are dropped. pathHolder.context must
        // already hold a FloatArray with at least one slot, because the first value is written
        // before any growth check.
        @JvmStatic
        fun parsePathCommands(pathHolder : PathTaskHandler, nodesStringValue: String): ArrayList<Any> {
            val result = ArrayList<Any>()
            var start = 0
            var end = nodesStringValue.length

            // Every character at or below space, including control characters, is trimmed from
            // both ends, so an all-blank string produces an empty result.
            while (start < end && nodesStringValue[start] <= ' ') {
                start++
            }

            while (end > start && nodesStringValue[end - 1] <= ' ') {
                end--
            }

            // Letters a-z in either case, except the exponent marker 'e'.
            fun isPathCommand( ch: Char) : Boolean = (((ch.code or 0x20) - 0x7a) * ((ch.code or 0x20) - 0x61) <= 0 && (ch.code or 0x20) != 0x65)

            // Reset to 0 for each command that takes numbers. A z or Z command skips that reset,
            // but Close ignores the count.
            var numElements = 0
            var i = start
            while(i < end) {
                var idx = i
                var cmd = 0.toChar()

                // Skips characters that are not command letters until one is found. For example,
                // in "M1 2" the scan stops at M. If the end is reached first, cmd is set to 0, so
                // nothing more is emitted and the outer loop finishes.
                while (true)
                {
                    idx = i + 1
                    cmd = nodesStringValue[i]

                    if (isPathCommand(cmd))
                    {
                        break
                    }
                    if (idx >= end)
                    {
                        cmd = 0.toChar()
                        break
                    }
                    i = idx
                }

                if (cmd != 0.toChar())
                {
                    // Z and z take no numbers, so parsing is skipped and idx stays just past the
                    // letter.
                    if ((cmd.code or 0x20) != 'z'.code)
                    {
                        while (idx < end && nodesStringValue[idx] <= ' ')
                        {
                            idx++
                        }

                        // True only for A or a, which turns on the single-character reading of the
                        // flag positions below.
                        val flags = (cmd.code or 0x20) == 'a'.code
                        numElements = 0

                        var value: Float
                        do
                        {
                            // The parser packs the end index in the high 32 bits and the float bits in the low 32 bits.
                            val segmentEndIndex: Long = if (flags && numElements % 7 in 3..4)
                            {
                                // Arc flags are read from at most one character, so in "A5 5 0
                                // 1110 20" the digits "11" become the large-arc and sweep flags
                                // and "10" becomes x. This limit applies to every seven-value
                                // group of a command, at positions 3 and 4 within the group.
                                FloatParser.nextFloat(idx, min(idx + 1, end), nodesStringValue)
                            }
                            else
                            {
                                FloatParser.nextFloat(idx, end, nodesStringValue)
                            }

                            // Unpacks the parser's result. For example, a result of (12 shl 32) or
                            // the bits of 5.0f gives a new index of 12 and a value of 5.0.
                            idx = (segmentEndIndex ushr 32).toInt()
                            value = Float.fromBits((segmentEndIndex and 0xFFFFFFFFL).toInt())

                            // A NaN is not stored and ends this command's number loop, so scanning
                            // moves on to the next letter.
                            if (!value.isNaN())
                            {
                                // Re-read on every pass because a growth step may have replaced
                                // pathHolder.context with a larger array.
                                val values = pathHolder.context as FloatArray
                                val next = numElements + 1
                                values[numElements] = value
                                // Growth happens right after a write fills the last slot. With a
                                // 4-slot buffer, writing index 3 makes next equal 4, so a new
                                // 8-slot array is installed and the old values are copied over.
                                // This keeps a free slot ready for the next write.
                                if (next >= values.size)
                                {
                                    val grown = FloatArray(next * 2)
                                    pathHolder.context = grown
                                    values.copyInto(grown, 0, 0, values.size)
                                }
                                numElements = next
                            }

                            // skip over whitespace/comma
                            while (idx < end && (nodesStringValue[idx] <= ' ' || nodesStringValue[idx] == ','))
                            {
                                idx++
                            }

                        } while (idx < end && !value.isNaN())
                    }

                    // Read again after parsing, because the buffer may have grown during the loop.
                    val payload = pathHolder.context as FloatArray

                    // Matching is case-sensitive: uppercase letters build absolute commands and
                    // lowercase letters build relative ones. Any other letter accepted by
                    // isPathCommand, such as x, throws IllegalArgumentException.
                    when (cmd) {
                        'A' -> {
                            // Every 7 numbers make one arc, and a flag counts as true for any
                            // nonzero value. With 9 numbers, one ArcTo is built and the last 2
                            // numbers are dropped.
                            var k = 0;
                            while (k <= numElements - 7) {
                                result.add(
                                    ArcTo(
                                        payload[k],
                                        payload[k + 1],
                                        payload[k + 2],
                                        payload[k + 3] != 0.0f,
                                        payload[k + 4] != 0.0f,
                                        payload[k + 5],
                                        payload[k + 6]
                                    )
                                )
                                k += 7;
                            }
                        }

                        'C' -> {
                            var k = 0;
                            while (k <= numElements - 6) {
                                result.add(
                                    CurveTo(
                                        payload[k],
                                        payload[k + 1],
                                        payload[k + 2],
                                        payload[k + 3],
                                        payload[k + 4],
                                        payload[k + 5]
                                    )
                                )
                                k += 6;
                            }
                        }

                        'H' -> {
                            var k = 0;
                            while (k <= numElements - 1) {
                                result.add(HorizontalTo(payload[k]))
                                k += 1;
                            }
                        }

                        'L' -> {
                            var k = 0;
                            while (k <= numElements - 2) {
                                result.add(LineTo(payload[k], payload[k + 1]))
                                k += 2;
                            }
                        }

                        'M' -> {
                            // The first pair becomes the move, and each later pair becomes an
                            // implicit line. For example, "M1 2 3 4" gives MoveTo(1,2) and then
                            // LineTo(3,4). With fewer than 2 numbers, nothing is added.
                            var k = 0;
                            if (k <= numElements - 2) {
                                result.add(MoveTo(payload[0], payload[1]))
                                k += 2;
                                while (k <= numElements - 2) {
                                    result.add(
                                        LineTo(
                                            payload[k],
                                            payload[k + 1]
                                        )
                                    )
                                    k += 2;
                                }
                            }
                        }

                        'Q' -> {
                            var k = 0;
                            while (k <= numElements - 4) {
                                result.add(
                                    QuadTo(
                                        payload[k],
                                        payload[k + 1],
                                        payload[k + 2],
                                        payload[k + 3]
                                    )
                                )
                                k += 4
                            }
                        }

                        'S' -> {
                            var k = 0;
                            while (k <= numElements - 4) {
                                result.add(
                                    ReflectiveCurveTo(
                                        payload[k],
                                        payload[k + 1],
                                        payload[k + 2],
                                        payload[k + 3]
                                    )
                                )
                                k += 4
                            }
                        }

                        'T' -> {
                            var k = 0;
                            while (k <= numElements - 2) {
                                result.add(ReflectiveQuadTo(payload[k], payload[k + 1]))
                                k += 2
                            }
                        }

                        'V' -> {
                            var k = 0;
                            while (k <= numElements - 1) {
                                result.add(VerticalTo(payload[k]));
                                k += 1
                            }
                        }

                        'Z', 'z' -> result.add(Close.instance)

                        'a' -> {
                            var k = 0;
                            while (k <= numElements - 7) {
                                result.add(
                                    RelativeArcTo(
                                        payload[k],
                                        payload[k + 1],
                                        payload[k + 2],
                                        payload[k + 3] != 0.0f,
                                        payload[k + 4] != 0.0f,
                                        payload[k + 5],
                                        payload[k + 6]
                                    )
                                )
                                k += 7
                            }
                        }

                        'c' -> {
                            var k = 0;
                            while (k <= numElements - 6) {
                                result.add(
                                    RelativeCurveTo(
                                        payload[k],
                                        payload[k + 1],
                                        payload[k + 2],
                                        payload[k + 3],
                                        payload[k + 4],
                                        payload[k + 5]
                                    )
                                )
                                k += 6;
                            }
                        }

                        'h' -> {
                            var k = 0;
                            while (k <= numElements - 1) {
                                result.add(RelativeHorizontalTo(payload[k]));
                                k += 1
                            }
                        }

                        'l' -> {
                            var k = 0;
                            while (k <= numElements - 2) {
                                result.add(RelativeLineTo(payload[k], payload[k + 1]));
                                k += 2;
                            }
                        }

                        'm' -> {
                            // Works like M, but with relative commands: "m1 2 3 4" gives
                            // RelativeMoveTo(1,2) and then RelativeLineTo(3,4).
                            var k = 0
                            if (k <= numElements - 2) {
                                result.add(RelativeMoveTo(payload[0], payload[1]))
                                k += 2;
                                while (k <= numElements - 2) {
                                    result.add(
                                        RelativeLineTo(
                                            payload[k],
                                            payload[k + 1]
                                        )
                                    );
                                    k += 2;
                                }
                            }
                        }

                        'q' -> {
                            var k = 0;
                            while (k <= numElements - 4) {
                                result.add(
                                    RelativeQuadTo(
                                        payload[k],
                                        payload[k + 1],
                                        payload[k + 2],
                                        payload[k + 3]
                                    )
                                );
                                k += 4;
                            }
                        }

                        's' -> {
                            var k = 0;
                            while (k <= numElements - 4) {
                                result.add(
                                    RelativeReflectiveCurveTo(
                                        payload[k],
                                        payload[k + 1],
                                        payload[k + 2],
                                        payload[k + 3]
                                    )
                                )
                                k += 4;
                            }
                        }

                        't' -> {
                            var k = 0;
                            while (k <= numElements - 2) {
                                result.add(RelativeReflectiveQuadTo(payload[k], payload[k + 1]));
                                k += 2;
                            }
                        }

                        'v' -> {
                            var k = 0;
                            while (k <= numElements - 1) {
                                result.add(RelativeVerticalTo(payload[k]));
                                k += 1;
                            }
                        }

                        else -> throw IllegalArgumentException("Unknown command for: $cmd")
                    }
                }
                // Resumes from where number parsing stopped, so the next inner search starts at
                // the following command letter or reaches the end.
                i = idx;
            }
            return result
        }
    }

}
