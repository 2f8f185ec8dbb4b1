/*
 * Puts many unrelated interfaces on one class, with the object held in value supplying the
 * behaviour and the integer kind choosing the branch in the kind-only constructor and in accept.
 * Constructors fill value in different ways. Some take it directly. One wraps a ReentrantLock
 * under kind 5. The kind-only constructor builds a holder for kinds 3, 6 and 14 and otherwise
 * stores a SharedPreferences instance. Every method casts value to the type it needs, so calling a
 * method on an instance built for another role fails with ClassCastException. The with* builder
 * methods return this unchanged, and build hands value back as the finished description.
 */
package app.inputconnection

// TypedHolder as the first commit's file had it, moved out unchanged but for the class name: the
// callbacks and builders of many libraries it implemented, one kind each (Retrofit's future call
// adapter, Kotlin reflection's descriptor copy builder, Play services' location and remote-call
// proxies, Facebook's token cache, uCrop, kotlinx JSON encoding, a cache session store). No caller
// reaches those; TypedHolder.kt keeps what the app reaches. This file stays out of the build
// (duplicate of library code).

import android.app.PendingIntent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator

import binder.BaseProxy
import binder.ParcelCodec
import binder.WalletClient
import binder.WalletServiceProxy
import binder.WalletTaskCallbacks

import cache.CacheSession

import callbacks.MultiCallback

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.yalantis.ucrop.UCropActivity

import common.BaseClient
import common.GmsUtils

import credentials.RestoreRequest

import annotations.AnnotationSet

import descriptorimpl.ReceiverDescriptor

import descriptors.DescriptorCopyBuilder
import descriptors.FunctionDescription
import descriptors.MemberKind
import descriptors.ModalityKind
import descriptors.OwnerDescriptor

import drawing.DrawState

import functions.StubFunctionDescription

import graphics.Checks

import helpers.ZipHelper

import http.CallFuture
import http.HttpCall
import http.QueuedHttpCall
import http.ResponseCallAdapter

import imaging.TransformListener

import insets.InsetsListener
import insets.WindowInsetsState

import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Type
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

import json.JsonEncoderConfig
import json.JsonObjectWriter

import kotlin.collections.m0_2

import locating.LocationResultListener

import location.LocationClient
import location.LocationParcels
import location.LocationServiceProxy
import location.LocationTaskCallback

import locking.Lockable

import naming.SymbolName

import parcels.ParcelSupport

import payments.PaymentConstants
import payments.PaymentRequest

import recaptcha.RecaptchaCallback
import recaptcha.RecaptchaClient
import recaptcha.RecaptchaParcels
import recaptcha.RecaptchaServiceProxy

import requests.InitRequest

import restore.RestoreCallback
import restore.RestoreCredentialClient
import restore.RestoreCredentialService
import restore.RestoreProxyBase

import results.ResultWrapper

import sdk.SdkContext

import storage.EntryRef
import storage.EntryStore
import storage.StoredEntry

import support.Registry

import tokens.StrategyFactory

import types.TypeModel

import units.UnitTypes
import units.UnitValues

import app.work.ViewModelProviderImpl

import visibility.VisibilityLevel

/**
 * One object acts as copy builder, call adapter, remote-call body, crop and transform listener,
 * insets listener and lock. The value field holds the collaborator that all of these roles share,
 * and kind matters only where a role has several variants.
 */
class TypedHolderLibraryCopies : ZipHelper,
    RemoteCall<Any, Any>,
    DescriptorCopyBuilder,
    TransformListener,
    ResponseCallAdapter<Any, Any>,
    com.google.android.gms.common.api.internal.m,
    InsetsListener,
    Lockable {

    /**
     * Collaborator cast by each method. Its runtime type must match the method being called, or
     * the cast throws.
     */
    var value: Any? = null
    /**
     * Fixed at construction. Read only by the kind-only constructor and by accept, which tests for
     * 7, 13 and 15 and treats every other kind as the last branch.
     */
    val kind: Int

    /**
     * Stores only the kind and leaves value null. marker is never read; it only gives this
     * overload its own signature.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) : super() {
        this.value = value
        this.kind = kind
    }

    // Some kinds create their own held value
    constructor(kind: Int) {
        this.kind = kind
        // Kind 6 gets an empty CopyOnWriteArrayList and kind 14 a Registry(18). Kind 3 hands this
        // to the provider before value is assigned, so the provider sees value as null until the
        // assignment returns.
        when (kind) {
            3 -> value = ViewModelProviderImpl(this)
            6 -> value = CopyOnWriteArrayList<Any>()
            14 -> value = Registry(18)
            else -> {
                // Every kind other than 3, 6 and 14 lands here. Mode 0 opens the preferences file
                // as private to the app. Only the preferences object ends up in value.
                val sharedPreferences: SharedPreferences = SdkContext.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                val tokenCachingStrategyFactory = StrategyFactory(20)
                value = sharedPreferences
            }
        }
    }

    /**
     * Lock role: lock and unlock cast value back to ReentrantLock, so they work only on instances
     * built here.
     */
    constructor(lock: ReentrantLock) {
        this.kind = 5
        this.value = lock
    }


    /**
     * Every with* method below ignores its argument and returns this. A chain of builder calls
     * therefore changes nothing and always ends at build with the held value.
     */
    override fun withPreservedSource(): DescriptorCopyBuilder {
        return this;
    }

    /**
     * value must be a java.lang.reflect.Type, supplied through the (value, kind) constructor.
     */
    override fun responseType(): Type {
        return value as Type
    }

    /**
     * The call must be a QueuedHttpCall, or the cast throws. It is enqueued with a MultiCallback
     * (tag 16) that is given the future, and the future is returned at once without waiting for
     * the response.
     */
    override fun adapt(call: HttpCall<Any>): Any {
        val queuedCall = call as QueuedHttpCall<Any>
        val future = CallFuture(queuedCall)
        queuedCall.enqueue(MultiCallback(future, 16))
        return future
    }

    // Each kind sends a different binder request to its service
    override fun accept(target: Any, taskSource: Any) {
        // Kind 7: value must be a PaymentRequest. The request, an extras bundle with the
        // auto-resolvable flag set and the callback binder are written in that order, which the
        // receiving side reads in the same order, then sent with code 19.
        if (kind == 7) {
            val client =  target as WalletClient
            val source = taskSource as TaskCompletionSource<*>
            val request = value as PaymentRequest
            val extraBundle: Bundle = client.createExtras()
            extraBundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
            val outerTaskSource =
                WalletTaskCallbacks(2, source)
            // Only a RemoteException is caught. The task source inside outerTaskSource is then
            // settled locally: a null result if walletStatus.a() is true, otherwise the exception
            // GmsUtils builds from that status.
            try {
                val service: BaseProxy = client.getService() as WalletServiceProxy
                val parcelo = Parcel.obtain()
                parcelo.writeInterfaceToken(service.descriptor)
                ParcelCodec.writeParcelable(parcelo, request)
                ParcelCodec.writeParcelable(parcelo, extraBundle)
                ParcelCodec.writeStrongInterface(parcelo, outerTaskSource)
                service.transact(parcelo, 19)
            } catch (exception: RemoteException) {
                Log.e("WalletClientImpl","RemoteException getting payment data", exception)
                val fragmentResultBundle = Bundle.EMPTY
                val resultCode = PaymentConstants.code
                val walletStatus: Status = Status.i
                val taskCompletionSource = outerTaskSource.source
                if (walletStatus.a()) {
                    taskCompletionSource.setResult(null)
                } else {
                    taskCompletionSource.setException(GmsUtils.toApiException(walletStatus))
                }
            }
        }
        else if(kind == 13){
            val request = value as RestoreRequest
            val client = target as RestoreCredentialClient
            val source = taskSource as TaskCompletionSource<String>
            val responseSource = RestoreCallback(1, source)
            val service = client.getService() as RestoreCredentialService as RestoreProxyBase
            val parceling = Parcel.obtain()
            parceling.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
            val flag = 0
            val code = ParcelSupport.code
            if (request == null)
                parceling.writeInt(flag)
            else {
                parceling.writeInt(1)
                request.writeToParcel(parceling, flag)
            }
            parceling.writeStrongBinder(responseSource)
            service.transact(parceling, 2)
        }
        else if(kind == 15){
            val s = taskSource as TaskCompletionSource<PendingIntent>
            val r = target as LocationClient
            val pendingIntentCallback = LocationTaskCallback(s)
            val request = value as PendingIntent
            GmsUtils.checkNotNull(request, "PendingIntent must be specified.")
            val callbacks = q_2(pendingIntentCallback)
            val service: BaseProxy = r.getService() as LocationServiceProxy
            val parcel = service.obtainData()
            LocationParcels.writeParcelable(parcel, request)
            parcel.writeStrongBinder(callbacks)
            service.transact(parcel, 69)
        }
        else{
            val sender = target as RecaptchaClient
            val source = taskSource as TaskCompletionSource<String>
            val requestRecaptcha = value as InitRequest
            val callbacks = RecaptchaCallback(1, source)
            val service = sender.getService() as RecaptchaServiceProxy
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
            val code = RecaptchaParcels.code
            parcel.writeStrongBinder(callbacks)
            parcel.writeInt(1)
            requestRecaptcha.writeToParcel(parcel, 0)
            service.transact(parcel, 1)
        }
    }




    override fun withVisibility(visibility: VisibilityLevel): DescriptorCopyBuilder {
        return this;
    }

    override fun withUserData(): DescriptorCopyBuilder {
        return this;
    }

    override fun withHiddenForClash(): DescriptorCopyBuilder {
        return this;
    }


    override fun withHiddenForResolution(): DescriptorCopyBuilder {
        return this;
    }


    override fun withAdditionalAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopyBuilder {
        return this;
    }


    override fun withReceiverParameter(receiver: ReceiverDescriptor?): DescriptorCopyBuilder {
        return this;
    }


    override fun withOwner(owner: OwnerDescriptor): DescriptorCopyBuilder {
        return this;
    }

    override fun withName(name: SymbolName): DescriptorCopyBuilder {
        return this
    }

    override fun withSignatureChange(): DescriptorCopyBuilder {
        return this;
    }

    override fun withReturnType(type: TypeModel): DescriptorCopyBuilder {
        return this;
    }

    override fun withDroppedOriginal(): DescriptorCopyBuilder {
        return this;
    }


    override fun withKind(memberKind: MemberKind): DescriptorCopyBuilder {
        return this;
    }


    override fun withModality(modality: ModalityKind): DescriptorCopyBuilder {
        return this;
    }


    /**
     * listener must be a LocationResultListener and value a LocationResult. The held result is
     * passed on unchanged.
     */
    override fun d(listener: Any) {
        (listener as LocationResultListener).onLocationResult(value as LocationResult)
    }


    override fun withValueParameters(parameters: List<Any?>): DescriptorCopyBuilder {
        return this;
    }


    override fun withTypeParameters(parameters: m0_2): DescriptorCopyBuilder {
        return this;
    }


    /**
     * value must be the AppBarLayout. The bar's i is compared with the chosen insets, which are
     * the incoming insets when the bar fits system windows and null otherwise. Only on a change
     * are i assigned, willNotDraw updated and layout requested. The incoming insets are always
     * returned as received.
     */
    override fun applyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val appBar = value as AppBarLayout
        var paddingTop: WindowInsetsState? = null
        if (appBar.getFitsSystemWindows()) {
            paddingTop = insets
        }
        if (!Objects.equals(appBar.i, paddingTop)) {
            appBar.i = paddingTop
            // The bar draws, meaning willNotDraw is false, only when J0 is non-null and the top
            // inset is above zero.
            val pre29 = appBar.J0 != null && appBar.getTopInset() > 0
            appBar.setWillNotDraw(!pre29)
            appBar.requestLayout()
        }
        return insets
    }


    /**
     * value must be a DrawState. Each side shrinks by its resize amount plus its delta: width 100,
     * resizeWidth 10 and deltaX 5 give 85. A negative side fails the check, and so does NaN,
     * because NaN >= 0 is false. The resize happens before the translation.
     */
    fun resizeCropRect(deltaX: Float, deltaY: Float, resizeWidth: Float, resizeHeight: Float) {
        val plane = value as DrawState
        val transform = plane.transform()
        // Sizes are packed: width in the high 32 bits, height in the low 32 bits
        val width = Float.fromBits((plane.size() shr 32).toInt()) - (resizeWidth + deltaX)
        val height = Float.fromBits((plane.size() and 0xFFFFFFFFL).toInt()) - (resizeHeight + deltaY)
        // Repacks the two floats with height in the low 32 bits and width in the high 32. Masking
        // the height stops sign extension of its bits from overwriting the width half.
        val newSize = (height.toRawBits().toLong() and 0xFFFFFFFFL) or (width.toRawBits().toLong() shl 32)
        if (!(Float.fromBits((newSize shr 32).toInt()) >= 0.0f && Float.fromBits((newSize and 0xFFFFFFFFL).toInt()) >= 0.0f))
        {
            Checks.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        plane.resize(newSize)
        transform.translate(deltaX, deltaY)

    }

    /**
     * The pivot packs x as float bits in the high 32 and y in the low 32. Translating to the
     * pivot, rotating, then translating back makes the rotation turn about the pivot rather than
     * about the origin; changing this order moves the centre.
     */
    fun rotateAroundPivot(pivot: Long, radians: Float) {
        val plane = value as DrawState
        val transform = plane.transform()

        transform.translate(Float.fromBits((pivot shr 32).toInt()), Float.fromBits((pivot and 0xFFFFFFFF).toInt()))
        transform.rotate(radians)
        transform.translate(-Float.fromBits((pivot shr 32).toInt()), -Float.fromBits((pivot and 0xFFFFFFFF).toInt()))
    }

    /**
     * Same translate, apply, translate-back sandwich as rotation, so the pivot point itself stays
     * fixed while the rest scales around it.
     */
    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val plane = value as DrawState
        val transform = plane.transform()
        transform.translate(Float.fromBits((pivot shr 32).toInt()), Float.fromBits((pivot and 0xFFFFFFFF).toInt()))
        transform.scale(scaleX, scaleY)
        transform.translate(-Float.fromBits((pivot shr 32).toInt()), -Float.fromBits((pivot and 0xFFFFFFFF).toInt()))
    }

    /**
     * value must be a DrawState. The offset goes straight to its transform with no packing.
     */
    fun translateBy(distX: Float, distY: Float) {
        val plane = value as DrawState
        val transform = plane.transform()

        transform.translate(distX, distY)
    }

    /**
     * value must be a UCropActivity. The method animates X to full alpha over 300 ms with an
     * accelerating curve, makes H0 non-clickable, sets z to false and asks for the options menu to
     * be rebuilt.
     */
    override fun showCropControls() {
        val ucActivity = value as UCropActivity
        ucActivity.X.animate().alpha(1f).setDuration(300)
            .setInterpolator(AccelerateInterpolator())
        ucActivity.H0.isClickable = false;
        ucActivity.z = false;
        ucActivity.supportInvalidateOptionsMenu();
    }

    /**
     * Passes the five arguments unchanged to clipRect on the plane's transform.
     */
    fun addArcTo(cx: Float, cy: Float, radiusX: Float, radiusY: Float, angleDegrees: Int) {

        val plane = value as DrawState
        val transform = plane.transform()
        transform.clipRect(cx, cy, radiusX, radiusY, angleDegrees)
    }

    /**
     * value must be a Parcel. The parameter named value shadows the field, hence this.value.
     */
    fun writeByteValue(value: Byte) {
        val dest = this.value as Parcel
        dest.writeByte(value)
    }



    fun writeFloatValue(value: Float) {
        val dest = this.value as Parcel
        dest.writeFloat(value)
    }


    // Writes the unit type as a tag byte, then the float unless the type is unspecified
    fun writeTaggedFloat(taggedFloat: Long) {
        val value = UnitValues.typeOf(taggedFloat)
        val tag = when {
            UnitTypes.matches(value, 0L) -> 0
            UnitTypes.matches(value, 0x100000000L) -> 1
            UnitTypes.matches(value, 0x200000000L) -> 2
            else -> 0
        }
        writeByteValue(tag.toByte())
        if (!UnitTypes.matches(UnitValues.typeOf(taggedFloat), 0L)) {
            writeFloatValue(UnitValues.valueOf(taggedFloat))
        }
    }

    /**
     * Uses the default locale with one decimal and a degree sign, so 12.36 shows as 12.4° (12,4°
     * where the locale uses a decimal comma). Nothing is shown while F0 is null.
     */
    override fun updateRotationText(angle: Float) {
        val activity = value as UCropActivity
        if (activity.F0 != null)
        {
            activity.F0.setText(java.lang.String.format(Locale.getDefault(), "%.1f\u00b0", angle));
        }

    }


    /**
     * progress is a fraction. 0.456 becomes 45.6, toInt truncates it to 45, and the text reads
     * 45%.
     */
    override fun updateProgressText(progress: Float) {
        val activity = value as UCropActivity
        if (activity.G0 != null)
        {
            activity.G0.setText(java.lang.String.format(Locale.getDefault(), "%d%%", (progress * 100).toInt()));
        }
    }


    /**
     * Valid only for instances built with the lock constructor. Each lock must be matched by
     * unlock on the same thread, since ReentrantLock throws IllegalMonitorStateException when a
     * thread that does not hold it unlocks.
     */
    override fun lock() {
        (this.value as ReentrantLock).lock()
    }

    override fun unlock() {
        (this.value as ReentrantLock).unlock()
    }


    /**
     * value must be a CacheSession whose store is an EntryStore and whose keyHolder is an
     * EntryRef. Refresh and lookup run under the store's monitor, so other code that synchronizes
     * on the store cannot change it between the two steps. A hit is wrapped with tag 2, and a miss
     * returns null.
     */
    fun getCachedResult(): ResultWrapper? {
        val recaptcha = value as CacheSession
        val storage = recaptcha.store as EntryStore
        val cachedData: StoredEntry? = synchronized(storage) {
            recaptcha.refresh(true)
            storage.find((recaptcha.keyHolder as EntryRef).id)
        }
        return if (cachedData != null) ResultWrapper(cachedData, 2) else null
    }


    /**
     * A fresh StringWriter backs each call, so results never mix between calls. The writer takes
     * its object encoders, value encoders, fallback encoder and null handling from the
     * JsonEncoderConfig held in value. finish and flush run before toString reads the buffer.
     */
    fun toJson(source: Any?): String {
        val textSink = StringWriter()
        try {
            val config = value as JsonEncoderConfig
            val encoder = JsonObjectWriter(textSink, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
            encoder.write(source)
            encoder.finish()
            encoder.jsonWriter.flush()
        } catch (e: IOException) {
            // a StringWriter does not fail; whatever was written is returned
        }
        return textSink.toString()
    }

    /**
     * value must be a StubFunctionDescription. It is returned as is, so nothing set through the
     * with* calls reaches the result.
     */
    override fun build(): FunctionDescription {
        return value as StubFunctionDescription
    }

    /**
     * value must be a UCropActivity. The error goes to the activity's i first, and only then is
     * the activity finished.
     */
    override fun onCropFailed(cropError: Exception) {
        val activity = value as UCropActivity
        activity.i(cropError)
        activity.finish()
    }


}
