/*
 * One instance plays one of many callback or provider roles, chosen by `kind`, and keeps the
 * object that role needs in `payload`. The private primary constructor stores both; each secondary
 * constructor fixes a kind and either takes the payload or builds it, and the type-table
 * constructor replaces it after delegation. Each overridden method casts `payload` to the type its
 * role expects, so calling a method outside the instance's role fails with a ClassCastException.
 * Only accept, perform, clone, toString and onSuccess(Any?) branch on `kind`; the companion holds
 * a shared Method slot and an emptiness check for lists.
 */
package app.inputconnection

// MediaHandler as the first commit's file had it, moved out unchanged but for the class name: the
// callbacks of many libraries it played, one kind each (jsoup node visitors, Play services wallet
// and location calls, TensorFlow Lite buffers, uCrop, CameraX capture sessions and request
// options, Retrofit's future callbacks, Paging's hint receiver, Kotlin reflection's class mapping,
// window insets). No caller reaches those; MediaHandler.kt keeps the payment-method verification
// callback the app reaches. This file stays out of the build (duplicate of library code).

import accessibility.ViewCommand
import actions.HintAction
import android.graphics.Bitmap
import android.hardware.camera2.CaptureRequest
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.fragment.app.i0_2
import androidx.viewpager2.widget.ViewPager2
import app.tasks.ByteBuffer2
import camera.CaptureSessionImpl
import cameraconfig.ConfigProvider
import cameraimpl.CameraConfig
import cameraimpl.DeferrableSurface
import cameraimpl.MutableOptions
import cameraimpl.OptionPriority
import cardrecognition.CardRecognitionRequest
import com.google.android.gms.common.api.internal.m
import com.google.android.gms.common.api.internal.p_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.messages.message.Message
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.StripeIntent
import com.tenantcloud.tenant.R
import com.yalantis.ucrop.UCropActivity
import component.Component
import coroutines.CancellableContinuation
import descriptors.ClassDescriptor
import app.dialog.actions.DialogType
import errors.ErrorFactory
import files.ChannelSource
import futures.FutureCallback
import gmsclient.LocationClientImpl
import graph.Neighbors
import html.Element
import html.Node
import html.TextNode
import http.HttpCall
import http.HttpResponse
import http.ResponseCallback
import http.ResponseFuture
import image.ImageContainer
import inject.Factory
import inject.InstanceFactory
import insets.InsetsListener
import insets.ViewHelper
import insets.WindowInsetsWrapper
import interop.CaptureRequestOptions
import location.AvailabilityListener
import location.LocationRequestData
import mapping.ClassMapper
import metadata.TypeProto
import metadata.TypeTable
import paging.AccessHint
import paging.HintReceiver
import paging.PageFetcherSnapshot
import paging.ViewportHint
import provision.Provider
import scroll.ScrollListener
import tensorbuffer.TensorBuffer
import text.TextAppender
import traversal.NodeVisitor
import ui.HintState
import ui.PagerBinding
import wallet.CallbackStub
import wallet.ParcelWriter
import wallet.WalletClient
import wallet.WalletService
import wrapper.ComponentWrapper
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CountDownLatch

// One instance plays one of several callback roles, chosen by [kind]; [payload] is the object that role works on.
class MediaHandlerLibraryCopies private constructor(@JvmField val kind: Int, @JvmField var payload: Any?) : HintReceiver,
    OnCompleteListener<Any?>, p_2, ApiResultCallback<StripeIntent>, ChannelSource, ImageContainer, Provider,
    ScrollListener, ResponseCallback, NodeVisitor, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, m,
    InsetsListener, ViewCommand, ConfigProvider, Neighbors, FutureCallback, Factory {


    /**
     * Kind 7 wraps the bitmap that getBitmap, getColorSpace, getTensorBuffer and clone read.
     */
    constructor(b: Bitmap) : this(7, b) {
        android.support.v4.media.session.a_2.e(b, "Cannot load null bitmap.")
        android.support.v4.media.session.a_2.d("Only supports loading ARGB_8888 bitmaps.",
            b.config.equals(Bitmap.Config.ARGB_8888))
    }

    /**
     * Kind 13 stores a list of types for getType. When bit 1 of `bitField` is set, every type at
     * index `firstNullable` or later is rebuilt as nullable. With `firstNullable` 2 and four
     * types, indexes 2 and 3 become nullable copies while 0 and 1 stay as given. Otherwise the
     * list is kept as is.
     */
    constructor(typeTable: TypeTable): this(13, null) {
        val types = typeTable.typeList
        payload = if (typeTable.bitField and 1 == 1) {
            val firstNullable = typeTable.firstNullable
            types.mapIndexed { i, type ->
                if (i >= firstNullable) {
                    val builder = TypeProto.newBuilder(type)
                    // The builder's bit with value 2 is set alongside `nullable` before the
                    // partial build.
                    builder.bitField = builder.bitField or 2
                    builder.nullable = true
                    val nullableType = builder.buildPartial()
                    // A rebuilt type that does not report itself initialized stops the whole
                    // constructor rather than entering the list.
                    if (!nullableType.isInitialized()) {
                        throw i0_2()
                    }
                    nullableType
                } else {
                    type
                }
            }
        } else {
            types
        }
    }

    /**
     * Kind 16 collects the text that head and tail append while a node tree is walked.
     */
    constructor(accum: StringBuilder) : this(16, accum)

    /**
     * Kind 1 keeps the snapshot whose hint handler accessHint updates.
     */
    constructor(pageFetcherSnapshot: PageFetcherSnapshot) : this(1, pageFetcherSnapshot)

    /**
     * The flag is ignored, so the payload stays null.
     */
    constructor(kind: Int, b:Boolean) : this(kind, null)
    /**
     * Takes the payload first and the kind second, the reverse of the primary constructor.
     */
    constructor(b:Any?, kind: Int) : this(kind, b)

    /**
     * The payload is built from the kind. Kind 12 gets a Gson for stringToMessage. Kind 17 gets a
     * latch of count 1, released by onSuccess, onFailure(Exception) or onCanceled. Kind 24 gets
     * mutable options for setCaptureRequestOption. Any other kind gets `ByteBuffer2(10)`.
     */
    constructor(kind: Int) : this(kind, null) {
        payload = when (kind) {
            12 -> {
                Gson()
            }
            17 -> {
                CountDownLatch(1)
            }
            24 -> {
                MutableOptions.create()
            }
            else -> {
                ByteBuffer2(10)
            }
        }
    }

    /**
     * On entering a node, text is appended normalised. An element whose tag options have the 4
     * bit, or a `br`, adds one space, but only once some text exists and `z3_2.s(accum)` is false,
     * so the output never starts with a space.
     */
    override fun head(node: Node, depth: Int) {
        val accum = payload as StringBuilder
        if (node is TextNode) {
            Element.EMPTY_CHILDREN
            TextAppender.appendNormalisedText(accum, node)
        } else if (node is Element && accum.length > 0) {
            if (node.tag.options and 4 != 0 || node.nameIs("br")) {
                TextNode.DEFAULT_FLAGS
                if (!z3_2.s(accum)) {
                    accum.append(' ')
                }
            }
        }
    }

    /**
     * The request, bundle and callback binder are written in the order the service reads them,
     * after the interface token. A RemoteException is logged and fails the task, not rethrown.
     */
    override fun accept(o: Any?, o2: Any?) {
        when (kind) {
            3 -> {
                val client = o as WalletClient
                val source = o2 as TaskCompletionSource<Any?>
                val request = payload as CardRecognitionRequest
                val bundle = client.getRequestBundle()
                val callback = CallbackStub(1, source)
                try {
                    val service = client.getService() as WalletService
                    val parcel = Parcel.obtain()
                    parcel.writeInterfaceToken(service.descriptor)
                    ParcelWriter.writeParcelable(parcel, request)
                    ParcelWriter.writeParcelable(parcel, bundle)
                    ParcelWriter.writeBinder(parcel, callback)
                    service.transact(parcel, 24)
                } catch (e: RemoteException) {
                    Log.e("WalletClientImpl", "RemoteException during getPaymentCardRecognitionIntent", e)
                    source.trySetException(e)
                }
            }
            else -> {
                // Any kind other than 3 expects a location request payload and hands it with the
                // task source to the client.
                val request = payload as LocationRequestData
                (o as LocationClientImpl).execute(request, o2 as TaskCompletionSource<Any?>)
            }
        }

    }

    override fun onScrollEnd() {
        (payload as UCropActivity).Y.setImageToWrapCropBounds(true)
    }

    /**
     * For kind 7 the clone wraps a new bitmap copied with the same config and mutability, so the
     * two handlers do not share one Bitmap object; other kinds defer to the superclass.
     */
    override fun clone(): Any {
        return if (kind == 7) {
            MediaHandler((payload as Bitmap).let { it.copy(it.config, it.isMutable) })
        } else {
            super.clone()
        }
    }

    /**
     * The stored availability may be null and is passed on as is.
     */
    override fun d(listener: Any?) {
        (listener as AvailabilityListener).onLocationAvailability(payload as LocationAvailability?)
    }

    /**
     * Builds a tensor of shape [height, width, 3] from the bitmap. The red, green and blue bytes
     * of each ARGB pixel are taken in that order and alpha is dropped, so 0xFF112233 gives 0x11,
     * 0x22 and 0x33. Any data type other than the two handled ordinals throws
     * IllegalStateException.
     */
    override fun getTensorBuffer(dataType: org.tensorflow.lite.a_2): TensorBuffer {
        val output = TensorBuffer.createDynamic(dataType)

        val shape = IntArray(3)
        val bitmap = payload as Bitmap
        val width = bitmap.width
        val height = bitmap.height
        // A 2-by-3 bitmap gives 6 pixels and 18 values.
        val pixelCount = width * height
        shape[0] = height
        val intValues = IntArray(pixelCount)
        shape[1] = width
        shape[2] = 3
        bitmap.getPixels(intValues, 0, width, 0, 0, width, height)

        // Ordinal 0 takes float values, ordinal 2 takes raw bytes.
        val ordinal = output.getDataType().ordinal
        if (ordinal != 0) {
            if (ordinal != 2) {
                throw IllegalStateException("The type of TensorBuffer, " + output.buffer + ", is unsupported.")
            }
            val bytesFromBitmap = ByteArray(pixelCount * 3)
            var pixel = 0
            for (i in 0 until pixelCount) {
                val `val` = intValues[i]
                bytesFromBitmap[pixel++] = (`val` shr 16 and 0xFF).toByte()
                bytesFromBitmap[pixel++] = (`val` shr 8 and 0xFF).toByte()
                bytesFromBitmap[pixel++] = (`val` and 0xFF).toByte()
            }
            val byteBuffer = ByteBuffer.wrap(bytesFromBitmap)
            byteBuffer.order(ByteOrder.nativeOrder())
            var nonNegative = true
            // Every shape entry must be zero or more before the flat size is computed from it.
            for (dimension in shape) {
                if (dimension < 0) {
                    nonNegative = false
                    break
                }
            }
            android.support.v4.media.session.a_2.d("Values in TensorBuffer shape should be non-negative.", nonNegative)
            val flatSize = TensorBuffer.computeFlatSize(shape)
            // The buffer length must equal type size times flat size; with a type size of 1, a
            // 2-by-3 bitmap needs 18 bytes for a flat size of 18.
            val sizeMatches = byteBuffer.limit() == output.getTypeSize() * flatSize
            android.support.v4.media.session.a_2.d("The size of byte buffer and the shape do not match. Expected: "
                    + output.getTypeSize() * flatSize + " Actual: " + byteBuffer.limit(), sizeMatches)
            // A buffer with a fixed shape must already have exactly this shape; a dynamic one
            // takes the new shape.
            if (!output.isDynamic && !Arrays.equals(shape, output.shape)) {
                throw IllegalArgumentException()
            }
            output.shape = shape.clone()
            output.flatSize = flatSize
            (byteBuffer as Buffer).rewind()
            output.buffer = byteBuffer
            return output
        }
        // The float path keeps the same channel order, with raw values from 0 to 255 that are not
        // scaled.
        val floatArray = FloatArray(pixelCount * 3)
        var j = 0
        for (i in 0 until pixelCount) {
            val `val` = intValues[i]
            floatArray[j++] = (`val` shr 16 and 0xFF).toFloat()
            floatArray[j++] = (`val` shr 8 and 0xFF).toFloat()
            floatArray[j++] = (`val` and 0xFF).toFloat()
        }
        output.loadArray(floatArray, shape)
        return output
    }

    /**
     * Each call opens a fresh stream on the payload file and returns its channel.
     */
    override fun openChannel():FileChannel {
       return FileInputStream(payload as File?).getChannel()
    }

    override fun getBitmap(): Bitmap {
        return payload as Bitmap
    }

    override fun get(): Any {
        return ComponentWrapper(((payload as InstanceFactory).instance as Component))
    }

    override fun getColorSpace(): Int {
        val bitmapConfig = (payload as Bitmap).config
        return when (bitmapConfig) {
            Bitmap.Config.ARGB_8888 -> 1

            Bitmap.Config.ALPHA_8 -> 2

            else -> throw IllegalArgumentException("Bitmap configuration: $bitmapConfig, is not supported yet.")
        }
    }

    /**
     * On leaving an element whose tag options have the 4 bit, one space is appended when the next
     * sibling is text or an element without that bit, unless `z3_2.s(accum)` holds; elements
     * without the bit add nothing.
     */
    override fun tail(node: Node, depth: Int) {
        val accum = payload as StringBuilder
        if (node is Element) {
            val v = node.nextSibling()
            if (node.tag.options and 4 == 0) {
                return
            }
            if (v is TextNode || v is Element && v.tag.options and 4 == 0) {
                TextNode.DEFAULT_FLAGS
                if (!z3_2.s(accum)) {
                    accum.append(' ')
                }
            }
        }
    }

    override fun onScrollStart() {
        (payload as UCropActivity).Y.f()
    }

    /**
     * Kind 23 computes the item after the child pager's current one and passes it to the bound
     * pager only when its `D0` holds, returning true either way.
     */
    override fun perform(child: View): Boolean {
        return when (kind) {
            23 -> {
                val page = child as ViewPager2
                val binding = payload as PagerBinding
                val nextItem = page.currentItem + 1
                val pager = binding.pager as ViewPager2
                if (pager.D0) {
                    pager.c(nextItem, true)
                }
                true
            }
            else -> {
                // When `w(child)` holds, the child is shifted a full width and made fully
                // transparent, the listener in `b` (if set) gets onDismiss, and true is returned;
                // otherwise nothing changes and false is returned.
                val swipeDismissBehavior = payload as SwipeDismissBehavior<*>
                if (swipeDismissBehavior.w(child)) {
                    val isRtl = child.getLayoutDirection() == 1
                    val dragDirection = swipeDismissBehavior.e
                    // An `e` of 0 with right-to-left layout, or 1 with left-to-right, shifts by
                    // minus the width (a width of 300 gives -300); every other case shifts by
                    // +300.
                    val offset = if (dragDirection == 0 && isRtl || dragDirection == 1 && !isRtl) -child.getWidth() else child.getWidth()
                    ViewHelper.viewMap
                    child.offsetLeftAndRight(offset)
                    child.setAlpha(0F);
                    val listener = swipeDismissBehavior.b;
                    if (listener != null){
                        listener.onDismiss(child);
                    }
                    true;
                } else {
                    false;
                }
            }
        }
    }

    /**
     * A hint that is not an AccessHint reaches modify as null, alongside a HintAction of kind 29
     * built from the same hint.
     */
    override fun accessHint(viewportHint: ViewportHint) {
        val hintHandler = (payload as PageFetcherSnapshot).hintHandler
        (hintHandler.state as HintState).modify(viewportHint as? AccessHint, HintAction(viewportHint, 29))
    }

    /**
     * Lists the direct supertypes of a class that are themselves classes, each passed through the
     * mapper; when the mapper returns null the supertype's own descriptor is kept.
     */
    override fun getNeighbors(current: Any?): Iterable<*> {
        val mapper = payload as ClassMapper
        val classifier = (current as ClassDescriptor).getTypeConstructor()
        val f = arrayListOf<ClassDescriptor>()
        for (a in classifier.getSupertypes()) {
            val d = a.getConstructor().getDeclaration()?.getOriginal()
            val dd = d as? ClassDescriptor ?: continue
            f.add(mapper.map(dd) ?: dd)
        }
        return f
    }

    /**
     * The scroll delta is divided by 42 before it is passed on: 84 becomes 2.
     */
    override fun onScroll(f: Float) {
        (payload as UCropActivity).Y.h(f / 42f)
    }

    /**
     * onCanceled, onFailure(Exception) and kind 17's onSuccess all count the same latch down, so a
     * waiter is released however the task ends.
     */
    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    /**
     * The exception is checked before cancellation, so a failed task resumes with its exception. A
     * cancelled task without one cancels the continuation, and any other task resumes with its
     * result.
     */
    override fun onComplete(task: Task<Any?>) {
        val continuation = payload as CancellableContinuation<Any?>
        val ex = task.exception
        if (ex == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(ex))
        }
    }

    /**
     * Progress stops before the error dialog shows, which carries the exception message and the
     * generic failure string.
     */
    override fun onError(e: Exception) {
        val fragment = payload as PaymentsMainFragment
        fragment.stopProgress()
        fragment.showDialog(
            ErrorResponse(
                e.message,
                R.string.something_went_wrong,
                ErrorStatus.BAD_RESPONSE
            )
        )
    }

    /**
     * This session's deferrable surfaces are released under its lock and the list set to null, so
     * a second failure releases nothing twice. Each session created before this one in the
     * repository's creating list is treated the same way; sessions after it are left alone. Last,
     * this session leaves the creating set under the repository lock.
     */
    override fun onFailure(e: Throwable) {
        val session = payload as CaptureSessionImpl
        synchronized(session.lock) {
            val surfaces = session.deferrableSurfaces
            if (surfaces != null) {
                for (surface in surfaces as List<DeferrableSurface>) {
                    surface.release()
                }
                session.deferrableSurfaces = null
            }
        }
        session.closer.close()
        val repository = session.repository
        for (other in repository.getCreatingSessions() as List<CaptureSessionImpl>) {
            if (other === session) {
                break
            }
            synchronized(other.lock) {
                val surfaces = other.deferrableSurfaces
                if (surfaces != null) {
                    for (surface in surfaces as List<DeferrableSurface>) {
                        surface.release()
                    }
                    other.deferrableSurfaces = null
                }
            }
            other.closer.close()
        }
        synchronized(repository.lock) {
            (repository.creatingSessions as LinkedHashSet<Any?>).remove(session)
        }
    }

    /**
     * onFailure and onResponse settle the same future, one exceptionally and one with the
     * response.
     */
    override fun onFailure(call: HttpCall, ex: Throwable) {
        (payload as ResponseFuture).completeExceptionally(ex)
    }

    override fun onFailure(ex: Exception) {
        (payload as CountDownLatch).countDown()
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (payload as ResponseFuture).complete(response)
    }

    /**
     * Progress stops before the success dialog shows, with the success title and the verified
     * message.
     */
    override fun onSuccess(result: StripeIntent) {
        val fragment = payload as PaymentsMainFragment
        fragment.stopProgress()
        val type = DialogType.SUCCESS
        val message = fragment.getString(R.string.payment_method_has_been_successfully_verified)
        fragment.showDialog(
            null,
            fragment.getString(R.string.success),
            message,
            false,
            type,
            okhttp3.internal.ws.a_2(fragment, 13),
        )
    }

    /**
     * Only kind 17 reacts to success; other kinds ignore the result.
     */
    override fun onSuccess(obj: Any?) {
        when (kind) {
            17 -> {
                (payload as CountDownLatch).countDown()
            }

        }
    }

    /**
     * Reads the list set by the type-table constructor; an index outside it throws
     * IndexOutOfBoundsException.
     */
    fun getType(index: Int): TypeProto {
        return (payload as List<TypeProto>)[index]
    }

    /**
     * Each option is inserted at REQUIRED priority into the kind-24 options.
     */
    fun setCaptureRequestOption(key: CaptureRequest.Key<*>, value: Any?) {
        val option = CaptureRequestOptions.createOption(key)
        (payload as MutableOptions).insertOption(option, OptionPriority.REQUIRED, value)
    }

    /**
     * The anonymous TypeToken carries the full Message type to the kind-12 Gson.
     */
    fun stringToMessage(messageString: String): Message {
        val messageType = object : TypeToken<Message?>() {}.type
        val messageFromJson: Message = (payload as Gson).fromJson(messageString, messageType)
        return messageFromJson
    }

    /**
     * Kind 6 reports the length of its int array: four entries give
     * "FeatureTable[lookupListIndiciesCount=4]".
     */
    override fun toString(): String {
        return when (kind) {
            6 -> String.format(
                "FeatureTable[lookupListIndiciesCount=%d]",
                (payload as IntArray).size
            )

            else -> {
                super.toString()
            }
        }
    }

    /**
     * The layout keeps the insets only when it fits system windows, else null, and requests a new
     * layout only when that kept value changes. The insets returned have their system window
     * insets consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val c=(payload as CollapsingToolbarLayout)
        val topInset = if (c.fitsSystemWindows) insets else null
        if (!Objects.equals(c.Q0, topInset)) {
            c.Q0 = topInset;
            c.requestLayout();
        }
        return insets.impl.consumeSystemWindowInsets()
    }

    companion object {
        @JvmField
        var cachedMethod: Method? = null

        /**
         * Returns only for an empty list; a first element makes it throw the error built from the
         * iterator.
         */
        @JvmStatic
        fun takeAllOrThrow(list: List<*>) {
            val i = list.iterator()
            if (i.hasNext()) throw ErrorFactory.iteratorCastError(i)
        }

    }

    override fun getConfig(): CameraConfig = throw NullPointerException()
}
