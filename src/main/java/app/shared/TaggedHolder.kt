/*
 * Bundles many unrelated callbacks, providers and helpers into one class whose behavior depends on
 * which constructor built it. Each constructor fixes a numeric kind and fills two untyped slots,
 * target and extra. Each method casts those slots to the types it needs, so using an instance
 * built for another purpose can fail with a ClassCastException. Some methods share a slot layout:
 * ensureCapacity, insertGap, removeRange and clear edit an int array that uses -1 for empty
 * places. saveGestureState and restoreGestureState share a map of saved flags, and resolveNames
 * feeds buildQualifiedName and isEnabled.
 */
package app.shared

import android.content.Context
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.Trace
import android.text.Spannable
import android.text.SpannableString
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.recyclerview.widget.d2_2
import cacheutil.BoundedCache
import cacheutil.HexTables
import cameracore.CameraAccessFailure
import cameracore.CameraInitException
import cameracore.CanceledOperationException
import cameracore.MeteringResult
import camerasizes.ExcludedSizes
import checks.Checks
import collection.KeyCountMap
import collection.LinkedElementSet
import collection.MutableLinkedElementSet
import collection.SlotIdSet
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.common.api.g_2
import com.google.android.gms.common.api.i_2
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.common.api.internal.x_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import config.CameraFactory
import config.CodecConfiguration
import contexts.ContextBundle
import crashguard.CrashGuard
import descriptors.SignatureFormat
import detectors.BaseDetector
import detectors.PanDetector
import detectors.ZoomDetector
import digests.DigestFactory
import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.GlyphSpan
import emoji.GlyphSpannable
import entries.Entry
import flowview.StateFlowView
import fonts.TypefaceResult
import futures.FutureCallback
import futureutil.Completer
import futureutil.ResultFuture
import gestures.GesturesManager
import app.search.map.GestureType
import hashing.DigestContainer
import inject.InstanceFactory
import inject.Provider
import keys.CacheKey
import kotlinx.coroutines.flow.MutableStateFlow
import layout.SlotReusePolicy
import lazylayout.ItemContentFactory
import listeners.Listener
import listeners.ListenerHost
import mapping.Mappings
import mapping.SourceModel
import mediacodec.AsyncCodecAdapter
import mediacodec.BufferEnqueuer
import mediacodec.CodecAdapterFactory
import mediacodec.CodecInfo
import mediacodec.LoudnessController
import mediacodec.ThreadSupplier
import membersignatures.MemberSignature
import metadata.QualifiedNameEntry
import metadata.QualifiedNameTable
import metadata.StringTable
import naming.Name
import pairs.SimplePair
import pool.ObjectPool
import pools.Pools
import providers.DependencyProvider
import quirks.QuirkRegistry
import referrer.ReferrerStore
import registry.KeyExtractor
import registry.Registry
import remoteclient.ClientApi
import remoteclient.ParcelWriter
import remoteclient.RemoteClient
import remoteclient.ResultCallbackBinder
import remoteclient.ServiceProxy
import requests.RequestParcel
import resolver.NameResolver
import runnables.CallbackRunnable
import sdk.Sdk
import sdk.TypefaceCallback
import visitors.MethodVisitor
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

/**
 * Only equals, hashCode, toString, onFailure and onSuccess read kind; every other method relies
 * only on what the slots hold, so the constructor used decides which methods are meaningful.
 */
class TaggedHolder : Provider, InstallReferrerStateListener, FutureCallback, Listener, EmojiCallback, Registry,
    CodecAdapterFactory, OnCompleteListener<Any?>, RemoteCall<RemoteClient, Any?>, SlotReusePolicy, NameResolver {
    /**
     * Set once by every constructor; with kind 27, equals, hashCode and toString treat target and
     * extra as a pair of nullable strings.
     */
    @JvmField
    val kind: Int
    /**
     * Its type depends on the constructor, for example a lock object, a pool, a map or a lazy
     * value, and methods cast it without checking.
     */
    @JvmField
    var extra: Any? = null
    /**
     * Usually the object the callbacks act on; ensureCapacity may replace it with a larger array.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores x as target and y as extra without checking that they match what the methods for that
     * kind will cast them to.
     */
    constructor(type: Int, x: Any?, y: Any?) {
        kind = type
        target = x
        extra = y
    }

    /**
     * Returns the flag from resolveNames, which is true when any entry on the chain from index up
     * to the root has the third kind ordinal.
     */
    override fun isEnabled(index: Int): Boolean {
        return resolveNames(index).third
    }

    @Throws(RemoteException::class)
    override fun accept(client: RemoteClient, source: TaskCompletionSource<Any?>) {
        val api = target as ClientApi
        val callback = ResultCallbackBinder(api, source, 1)
        val service = client.getService() as ServiceProxy
        val request = extra as RequestParcel
        // The same fixed settings are used on every call and are wrapped into the options object
        // written after the request.
        val settings = i_2(-1, -1, 0, true)
        val options = g_2(settings)
        val parcel: Parcel = service.obtainData()
        // A Parcel is read back in write order, so the binder, the request and then the options
        // must stay in this sequence to match what the service reads.
        parcel.writeStrongBinder(callback)
        ParcelWriter.writeTypedObject(parcel, request)
        ParcelWriter.writeTypedObject(parcel, options)
        service.transact(parcel, 1)
    }

    override fun addSpan(origin: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // Glyphs with the bit of value 4 set in flags are accepted without a span, so they leave
        // the text unchanged.
        if ((glyph.flags and 4) > 0) return true

        // The spannable is created on the first span only. Text that is already Spannable is
        // wrapped directly and any other text is copied into a SpannableString. Later calls reuse
        // that wrapper even if origin differs.
        if (target == null) {
            target = GlyphSpannable(if (origin is Spannable) origin else SpannableString(origin))
        }
        val span = GlyphSpan(glyph)
        (target as GlyphSpannable).setSpan(span, start, end, 33)
        // Every path returns true, whether a span was added or skipped.
        return true
    }

    // Keeps at most 7 reusable slots per content type
    override fun pruneCounts(slotIds: SlotIdSet) {
        // The counter is cleared first, so the counts reflect only the slots seen in this call.
        val counter = extra as KeyCountMap
        counter.clear()
        // Throws ClassCastException unless the ids are a MutableLinkedElementSet.
        val set: LinkedElementSet = slotIds.ids as MutableLinkedElementSet
        val elements = set.elements
        val links = set.links
        var next: Int
        var index = set.head
        while (index != Int.MAX_VALUE) {
            // Each link holds the next index in the 31 bits starting at bit 31, and a next index
            // of Int.MAX_VALUE ends the walk, so slots are visited in set order.
            next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val slotId = elements[index]
            val contentType = (target as ItemContentFactory).getContentType(slotId)
            val found = counter.indexOf(contentType)
            var count = if (found >= 0) counter.values[found] else 0
            // With ten slots of one content type, the first seven in set order are counted and the
            // last three are removed.
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                count++
                counter.put(count, contentType)
            }
            index = next
        }
    }

    /**
     * Two slots are equivalent when the content factory reports equal content types for them,
     * including when both types are null.
     */
    override fun isEquivalent(a: Any?, b: Any?): Boolean {
        val factory = target as ItemContentFactory
        return factory.getContentType(a) == factory.getContentType(b)
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // True only for a SimplePair whose first equals target and whose second equals extra.
            27 -> {
                var matches = false
                if (other is SimplePair) {
                    if (other.first == target as String?) {
                        if (other.second == extra as String?) {
                            matches = true
                        }
                    }
                }
                matches
            }
            else -> super.equals(other)
        }
    }

    /**
     * Joins package parts with "/" and class parts with ".", then puts "/" between the two;
     * packages [a, b] and classes [C, D] give "a/b/C.D", and no package parts give just "C.D".
     */
    override fun buildQualifiedName(line: Int): String {
        val triple = resolveNames(line)
        val packagePath = triple.first
        val nameParts = triple.second.joinToString(".")
        return if (packagePath.isEmpty()) nameParts else packagePath.joinToString("/") + "/" + nameParts
    }

    /**
     * Null until addSpan has added at least one span.
     */
    override fun getResult(): Any? {
        return target as GlyphSpannable?
    }

    /**
     * Builds a new ContextBundle on each call from the factory's current instance and a pool
     * fetched from the provider.
     */
    override fun get(): Any {
        val context = (target as InstanceFactory).instance as Context
        val pool = (extra as DependencyProvider).get()
        return ContextBundle(context, pool as ObjectPool)
    }

    /**
     * Throws if the slot lies outside the table or holds a null or non-string value.
     */
    override fun getString(slot: Int): String {
        val strings = target as StringTable
        return strings.strings[slot] as String
    }

    /**
     * A later entry with the same extracted key replaces the earlier one.
     */
    fun putEntry(entry: Entry) {
        (target as ConcurrentHashMap<Any?, Any?>).put((extra as KeyExtractor).keyOf(entry), entry)
    }

    override fun hashCode(): Int {
        return when (kind) {
            // Null strings hash as 0 and the two hashes are XORed, so swapping first and second
            // gives the same hash, and ("a", "a") gives 0.
            27 -> {
                val first = target as String?
                val hash = first?.hashCode() ?: 0
                val second = extra as String?
                hash xor (second?.hashCode() ?: 0)
            }
            else -> super.hashCode()
        }
    }

    /**
     * Resets every stored position to -1, the empty marker, but keeps the array size; the list in
     * extra is dropped entirely.
     */
    fun clear() {
        val data = target as IntArray?
        if (data != null) {
            Arrays.fill(data, -1)
        }
        extra = null
    }

    /**
     * Creates the codec by name and builds an async adapter using two handler threads: the one
     * from extra drives the enqueuer and the one from target drives the adapter. It then
     * initializes the adapter with the format, surface, crypto and flags.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter {
        val name = (configuration.codecInfo as CodecInfo).name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            // The trace section covers only codec and adapter creation.
            Trace.beginSection("createCodec:$name")
            codec = MediaCodec.createByCodecName(name)
            val enqueuer = BufferEnqueuer(codec, (extra as ThreadSupplier).get() as HandlerThread)
            adapter = AsyncCodecAdapter(
                codec,
                (target as ThreadSupplier).get() as HandlerThread,
                enqueuer,
                configuration.loudnessController as LoudnessController?
            )
            Trace.endSection()
            val surface = configuration.surface as Surface?
            // 8 requests a detached surface when no output surface is given
            val flags = if (surface == null && (configuration.codecInfo as CodecInfo).detachedSurfaceSupported &&
                Build.VERSION.SDK_INT >= 35
            ) 8 else 0
            AsyncCodecAdapter.initialize(
                adapter,
                configuration.mediaFormat as MediaFormat?,
                surface,
                configuration.crypto as MediaCrypto?,
                flags
            )
            return adapter
        } catch (e: Exception) {
            // If the failure came before the adapter existed, only the raw codec is released;
            // otherwise the adapter is released. The original exception is rethrown in both cases.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * With no array yet, makes one of max(minCapacity, 10) + 1 slots, so 3 gives 11 and 20 gives
     * 21. An existing array grows only when minCapacity is at least its size, doubling until it
     * exceeds minCapacity: 11 slots with minCapacity 30 go to 22, then 44. New slots are filled
     * with -1 and old values keep their indexes.
     */
    fun ensureCapacity(minCapacity: Int) {
        val b1 = target as IntArray?
        if (b1 == null) {
            val max = Math.max(minCapacity, 10) + 1
            val b2 = IntArray(max)
            target = b2
            Arrays.fill(b2, -1)
            return
        }
        if (minCapacity >= b1.size) {
            var size = b1.size
            while (size <= minCapacity) {
                size *= 2
            }
            val expanded = IntArray(size)
            target = expanded
            System.arraycopy(b1, 0, expanded, 0, b1.size)
            Arrays.fill(expanded, b1.size, expanded.size, -1)
        }
    }

    /**
     * Copies the values while holding the lock in extra, the same lock addCameras takes, so
     * callers can iterate the snapshot while the map changes; the copy keeps insertion order.
     */
    fun snapshotValues(): LinkedHashSet<Any?> {
        synchronized(extra!!) {
            val x1 = target as LinkedHashMap<Any?, Any?>
            return LinkedHashSet(x1.values)
        }
    }

    /**
     * The lazy built in the View constructor uses no locking, so concurrent first calls may each
     * look up the service.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (extra as Lazy<*>).value as InputMethodManager
    }

    /**
     * The cache lookup and the store are separate locked steps, so two threads that miss on the
     * same key may both compute and store it.
     */
    fun computeHash(key: CacheKey): String? {
        var safeKey: String?
        synchronized(target as BoundedCache) {
            safeKey = (target as BoundedCache).get(key) as String?
        }
        if (safeKey == null) {
            // The digest container is borrowed from the pool and returned in finally, even if
            // hashing throws.
            val container = (extra as ObjectPool).acquire() as DigestContainer
            try {
                key.updateDiskCacheKey(container.messageDigest)
                val digest = container.messageDigest.digest()
                val chars = HexTables.sha256Chars
                // The char buffer is shared across calls, so it stays locked until its contents
                // are copied into the String.
                synchronized(chars) {
                    for (i in digest.indices) {
                        val value = digest[i].toInt()
                        val charIndex = i * 2
                        val hexDigits = HexTables.hexDigits
                        // Each byte gives two characters: byte -85 becomes 171 after masking, so
                        // the high index is 10 and the low index is 11.
                        chars[charIndex] = hexDigits[(value and 0xff) ushr 4]
                        chars[charIndex + 1] = hexDigits[value and 0xf]
                    }
                    safeKey = String(chars)
                }
            } finally {
                (extra as ObjectPool).release(container)
            }
        }
        synchronized(target as BoundedCache) {
            (target as BoundedCache).put(key, safeKey)
            return safeKey
        }
    }

    @Throws(CameraInitException::class)
    fun addCameras(factory: CameraFactory) {
        // Uses the same lock as snapshotValues. Copying the ids into a LinkedHashSet drops
        // duplicates and keeps their order. On a CameraAccessFailure, cameras added before it stay
        // in the map and the failure is rethrown as CameraInitException.
        synchronized(extra!!) {
            try {
                for (cameraId in LinkedHashSet<String>(factory.cameraIds)) {
                    z3_2.f("CameraRepository", "Added camera: $cameraId")
                    (target as LinkedHashMap<Any?, Any?>)[cameraId] = factory.getCamera(cameraId)
                }
            } catch (e: CameraAccessFailure) {
                throw CameraInitException(e)
            }
        }
    }

    /**
     * Removes the completion source from the tracker's set under the tracker's lock, whatever the
     * task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        val c = target as pending.PendingTaskTracker
        val cs = extra as TaskCompletionSource<*>
        synchronized(c.lock) {
            c.sources.remove(cs)
        }
    }

    /**
     * For kind 10, a CanceledOperationException cancels the future in extra, and any other failure
     * completes the completer with null rather than an error. Every other kind hands the throwable
     * to the completer as its exception.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            10 -> if (t is CanceledOperationException) {
                Checks.check(null, (extra as ResultFuture).cancel(false))
            } else {
                Checks.check(null, (target as Completer).set(null))
            }
            else -> (target as Completer).setException(t)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Returns at once when CrashGuard reports this object as crashing. Only OK and
     * FEATURE_NOT_SUPPORTED set the is_referrer_updated flag; SERVICE_UNAVAILABLE and other codes
     * leave it unset. The connection is ended after handling, and any throwable from the body goes
     * to CrashGuard.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val referrerClient = target as InstallReferrerClient
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            var referrerUrl: String? = null
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // If reading the referrer throws RemoteException, the connection is ended and
                    // the method returns before the flag is set.
                    val response: ReferrerDetails = try {
                        referrerClient.installReferrer
                    } catch (e: RemoteException) {
                        // Without the referrer data nothing is recorded
                        try {
                            referrerClient.endConnection()
                        } catch (ex: Exception) {
                            // If end connection fails
                        }
                        return
                    }
                    referrerUrl = response.installReferrer
                    // The match is case-sensitive and needs either substring. A matching referrer
                    // is stored under install_referrer in the same preferences file as the flag.
                    // Failures there are reported separately for ReferrerStore and do not stop the
                    // flag from being set.
                    if (referrerUrl != null &&
                        (referrerUrl.contains("fb", false) ||
                            referrerUrl.contains("facebook", false))
                    ) {
                        if (!CrashGuard.isCrashing(ReferrerStore::class.java)) {
                            try {
                                val sharedPrefs = Sdk.applicationContext()
                                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                                val prefsEditor = sharedPrefs.edit()
                                prefsEditor
                                    .putString("install_referrer", referrerUrl).apply()
                            } catch (t: Throwable) {
                                CrashGuard.handle(ReferrerStore::class.java, t)
                            }
                        }
                    }
                    // The flag is set after an OK response even when the referrer is null or does
                    // not match.
                    val sharedPrefs = Sdk.applicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    val prefsEditor = sharedPrefs.edit()
                    prefsEditor
                        .putBoolean("is_referrer_updated", true).apply()
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    val sharedPrefs = Sdk.applicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    val prefsEditor = sharedPrefs.edit()
                    prefsEditor
                        .putBoolean("is_referrer_updated", true).apply()
                }
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {}
                else -> {}
            }

            try {
                referrerClient.endConnection()
            } catch (e: Exception) {
                // If end connection fails
            }
        } catch (t: Throwable) {
            CrashGuard.handle(this, t)
        }
    }

    /**
     * For kind 10 the completer gets null; every other kind sets the MeteringResult held in extra
     * and ignores result.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> Checks.check(null, (target as Completer).set(null))
            else -> (target as Completer).set(extra as MeteringResult?)
        }
    }

    // Shifts stored entries up to open a gap at index
    fun insertGap(index: Int, count: Int) {
        val b1 = target as IntArray?
        if (b1 != null && index < b1.size) {
            // Acts only when an array exists and index lies inside it. The array grows only if
            // insertEnd reaches its size, so values pushed past the end are dropped. With size 11,
            // index 2 and count 3, slots 2..7 move to 5..10 and slots 2..4 become -1.
            val insertEnd = index + count
            ensureCapacity(insertEnd)
            val a1 = target as IntArray
            System.arraycopy(a1, index, a1, insertEnd, a1.size - index - count)
            Arrays.fill(target as IntArray, index, insertEnd, -1)
            val a = extra as ArrayList<d2_2>?
            if (a != null) {
                // Items in the extra list whose a is at or after index have count added to it.
                for (i in a.size - 1 downTo 0) {
                    val d = (extra as ArrayList<d2_2>)[i]
                    if (d.a >= index) {
                        d.a = d.a + count
                    }
                }
            }
        }
    }

    // Drops entries in [start, start + length) and shifts the rest down
    fun removeRange(start: Int, length: Int) {
        val b1 = target as IntArray?
        if (b1 != null && start < b1.size) {
            // With size 11, start 2 and length 3, slots 5..10 move to 2..7 and slots 8..10 become
            // -1.
            val removeEnd = start + length
            ensureCapacity(removeEnd)
            val a1 = target as IntArray
            System.arraycopy(a1, removeEnd, a1, start, a1.size - start - length)
            val a = target as IntArray
            Arrays.fill(a, a.size - length, a.size, -1)
            val b = extra as ArrayList<d2_2>?
            if (b != null) {
                for (i in b.size - 1 downTo 0) {
                    val d = (extra as ArrayList<d2_2>)[i]
                    // Items whose a lies inside the removed range are deleted and those after it
                    // move down by length. Walking backwards keeps removeAt from shifting items
                    // not yet visited.
                    if (d.a >= start) {
                        when {
                            d.a < removeEnd -> (extra as ArrayList<d2_2>).removeAt(i)
                            else -> d.a = d.a - length
                        }
                    }
                }
            }
        }
    }

    /**
     * Result code 0 posts the typeface to the callback through CallbackRunnable. Any other code
     * posts an x_2 built from the callback and the code. Both go through the executor held in
     * extra.
     */
    fun dispatchTypefaceResult(result: TypefaceResult) {
        val executor = extra as v_2
        val callback = target as TypefaceCallback
        val resultCode = result.resultCode
        if (resultCode == 0) {
            val typeface: Typeface? = result.typeface
            executor.execute(CallbackRunnable(3, callback, typeface))
            return
        }
        executor.execute(x_2(callback, resultCode, 2))
    }

    /**
     * Removing the saved entry makes restore one-shot: a second call, or one with no earlier save,
     * does nothing. Every type other than PAN uses the zoom detector. Restoring false while a
     * gesture is in progress marks that gesture interrupted.
     */
    fun restoreGestureState(gesture: GestureType) {
        val c = target as GesturesManager
        val savedValue = (extra as LinkedHashMap<GestureType, Boolean>).remove(gesture)
        if (savedValue != null) {
            val enabled: Boolean = savedValue
            val e: BaseDetector = when (gesture) {
                GestureType.PAN -> c.panDetector as PanDetector
                else -> c.zoomDetector as ZoomDetector
            }
            e.enabled = enabled
            if (!enabled && e.inProgress) {
                e.interrupted = true
            }
        }
    }

    /**
     * Records the detector's current enabled flag, then disables the detector and marks any
     * running gesture interrupted; restoreGestureState puts the saved flag back.
     */
    fun saveGestureState(gesture: GestureType) {
        val c = target as GesturesManager
        val e: BaseDetector = when (gesture) {
            GestureType.PAN -> c.panDetector as PanDetector
            else -> c.zoomDetector as ZoomDetector
        }
        val savedValue: Boolean = e.enabled
        (extra as LinkedHashMap<GestureType, Boolean>)[gesture] = savedValue
        e.enabled = false
        if (e.inProgress) {
            e.interrupted = true
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Prints, for example, Pair{a b}, with a null slot written as null.
            27 -> "Pair{" + target as String? + " " + extra as String? + "}"
            else -> super.toString()
        }
    }

    /**
     * The counter in first rises on every call, so emitting equal data still yields a new value
     * that StateFlow does not merge. From the initial Int.MIN_VALUE, the first call gives
     * Int.MIN_VALUE + 1.
     */
    fun emitNext(data: Any) {
        val c = target as MutableStateFlow<Pair<Int, Any?>>
        val merged = Pair(c.value.first + 1, data)
        c.value = merged
    }

    /**
     * Follows parentIndex links from index until -1, adding each name at the front so both lists
     * run outermost first. A class entry whose parent is a package entry yields packages [p] and
     * classes [C]. Kind ordinal 0 adds a class part, 1 adds a package part, and 2 adds a class
     * part and also sets the local flag.
     */
    fun resolveNames(index: Int): Triple<LinkedList<String>, LinkedList<String>, Boolean> {
        val packageParts = LinkedList<String>()
        val classParts = LinkedList<String>()
        var isLocal = false
        var id = index
        while (id != -1) {
            val entry = (extra as QualifiedNameTable).entries[id] as QualifiedNameEntry
            val strings = target as StringTable
            val nameIndex = entry.shortNameIndex
            val currentName = strings.strings[nameIndex] as String
            val entryKind = entry.kind!!
            when (entryKind.ordinal) {
                0 -> classParts.addFirst(currentName)
                1 -> packageParts.addFirst(currentName)
                2 -> {
                    classParts.addFirst(currentName)
                    isLocal = true
                }
                else -> throw NoWhenBranchMatchedException()
            }
            id = entry.parentIndex
        }
        return Triple(packageParts, classParts, isLocal)
    }

    /**
     * Joins the name and descriptor with SignatureFormat and returns a MethodVisitor tied to this
     * holder.
     */
    fun createFunction(name: Name, desc: String): MethodVisitor {
        val component = name.asString()
        val sig = SignatureFormat.join(component, desc)
        val signature = MemberSignature(sig)
        return MethodVisitor(this, signature)
    }

    /**
     * The marker argument is ignored and both slots stay null.
     */
    constructor(type: Int, marker: Boolean) {
        kind = type
    }

    /**
     * The handler in extra is bound to the main looper.
     */
    constructor(host: ListenerHost) {
        kind = 11
        extra = Handler(Looper.getMainLooper())
        target = host
    }

    constructor(gesturesManager: GesturesManager) {
        kind = 18
        target = gesturesManager
        extra = LinkedHashMap<GestureType, Boolean>()
    }

    constructor(strings: StringTable, qualifiedNames: QualifiedNameTable) {
        kind = 28
        target = strings
        extra = qualifiedNames
    }

    constructor(c: Context) {
        kind = 5
        target = c
        extra = null
    }

    constructor(session: CameraCaptureSession, handler: android.support.v4.media.session.a_2) {
        kind = 1
        target = session
        extra = handler
    }

    /**
     * Kinds 14, 19, 21 and 22 get fixed slot contents. Any other kind gets an empty LinkedHashMap
     * in target and a plain object in extra, which snapshotValues and addCameras use as their
     * lock.
     */
    constructor(type: Int) {
        kind = type
        when (type) {
            14 -> {
                // Supplies the cache and the pool of digest containers that computeHash reads.
                target = BoundedCache(1000L)
                extra = Pools.threadSafe(10, DigestFactory(1))
            }
            19 -> {
                // emitNext increments this Int.MIN_VALUE starting counter.
                val flow = MutableStateFlow<Pair<Int, Any?>>(Pair(Int.MIN_VALUE, null))
                target = flow
                extra = StateFlowView(flow, 7)
            }
            21 -> {
                target = LinkedHashMap<Any?, Any?>()
                extra = LinkedHashMap<Any?, Any?>()
            }
            22 -> {
                target = StringBuilder()
                extra = null
            }
            else -> {
                extra = Any()
                target = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }
        }
    }

    /**
     * The quirk is looked up once from the registry, and target may be null.
     */
    constructor(cameraId: String) {
        kind = 6
        target = QuirkRegistry.quirks.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        extra = ExcludedSizes(cameraId, false)
    }

    constructor(keyExtractor: KeyExtractor) {
        kind = 15
        target = ConcurrentHashMap<Any?, Any?>()
        extra = keyExtractor
    }

    /**
     * The input method manager is fetched from the view's context only on first use.
     */
    constructor(view: View) {
        kind = 0
        target = view
        extra = lazy(LazyThreadSafetyMode.NONE) {
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    constructor(configuration: CodecConfiguration, entries: HashMap<*, *>, otherEntries: HashMap<*, *>) {
        kind = 24
        target = configuration
        extra = entries
    }

    constructor(contentFactory: ItemContentFactory) {
        kind = 25
        target = contentFactory
        extra = KeyCountMap()
    }

    constructor(model: SourceModel, ids: IntArray) {
        kind = 4
        target = Mappings.convert(model)
        extra = ids
    }
}
