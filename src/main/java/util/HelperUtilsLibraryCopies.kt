/*
 * Static helpers in one companion object, grouped by task. Key attestation runs as a chain:
 * getAttestationResult calls generateAttestationCertificates for a fresh key-store certificate
 * chain, then detectKeyAttestationSource to check that chain and classify its root key, then
 * parseAttestationExtension on the first certificate, counted from the end, that carries the
 * extension. resolveMotionEasing reads a theme attribute and builds a TimeInterpolator, using
 * isFunctionCall and parseControlPoint. computeBreakType walks text with per-mode running costs,
 * using the character tests and findMinimumCostIndex. The rest are lazily created process-wide
 * instances, precondition throwers, a channel producer with its awaitClose, and a dependency cycle
 * check; the only shared state is the static instance fields those getters fill.
 */
package util

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import android.widget.TextView

import androidx.datastore.preferences.protobuf.l1_2

import com.google.android.material.textfield.TextInputLayout

import coroutines.Continuation2
import coroutines.CoroutineScope
import coroutines.CoroutineStart
import coroutines.ItemTypeMarker
import coroutines.ScopeContexts

import parsing.CentralDirectoryEntry

import channels.BufferOverflow
import channels.CancelHandler
import channels.CheckoutTriple
import channels.OnEditClickListener
import channels.VobsubDecoder

import io.seon.androidsdk.service.b_2
import io.seon.androidsdk.service.w_2
import io.seon.androidsdk.service.z0_2

import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.regex.Pattern

import executors.ConfigCallback
import executors.RecyclerUtils
import executors.SingletonOne
import executors.SingletonTwo
import executors.SingletonThree

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.ceil

import reflection.KClassRef

import asn1.Asn1Sequence
import asn1.OctetString

import app.dialog.actions.DialogType

import app.functions.SwitchFunction

import app.chat.coroutines.ActionRunner

import graphics.PathNode

import components.FetchFeedsJob
import components.AcceptConnectionRequestViewModel
import components.ApplicantFieldDelegate
import components.LoadRequest
import components.SignUpEmailViewModelAction
import components.DependencyCycleException

import app.work.PathParserUtils

import app.cache.TaggedCallable

import descriptors.ClassDescriptor

import app.services.startup.Base64Codec

// Moved out of HelperUtils.kt unchanged (the class renamed from HelperUtils): library code under
// obfuscated names (executors, key attestation, ASN.1, coroutine and dependency-cycle helpers,
// motion easing, text segmentation). No app code reaches it under these names except through
// other library copies; this file stays out of the build (duplicate of library classes).
abstract class HelperUtilsLibraryCopies {
    abstract fun getDescription(): String

    companion object {
        /**
         * Double-checked creation: the unsynchronized read serves later calls, and the re-check
         * inside the lock stops two threads from each building a ConfigCallback. The one instance
         * wraps a Handler on the main looper, so work posted through it runs on the main thread.
         */
        fun getMainExecutor(): ConfigCallback {
            return RecyclerUtils.instance ?: synchronized(RecyclerUtils::class.java) {
                if (RecyclerUtils.instance == null) {
                    RecyclerUtils.instance = ConfigCallback(
                        Handler(Looper.getMainLooper())
                    )
                }
                RecyclerUtils.instance
            }
        }

        /**
         * Both null and "" fail; a string of spaces passes, because only the length is tested.
         */
        fun checkNotEmpty(string: String?) {
            if (string == null || string.length == 0) {
                throw PreconditionException("String must not be empty")
            }
        }

        /**
         * Same test as checkNotEmpty, but the caller chooses the exception's message, which may
         * itself be null.
         */
        fun checkNotEmpty2(
            string: String?,
            message: String?
        ) {
            if (string == null || string.length == 0) {
                throw PreconditionException(message)
            }
        }

        fun checkNotNull(obj: Any?) {
            if (obj == null) {
                throw PreconditionException("Object must not be null")
            }
        }

        /**
         * Builds and starts a producer coroutine on a new channel in a context derived from scope,
         * and returns it before function has run to any point.
         */
        fun createChannelFlow(
            scope: CoroutineScope,
            capacity: Int,
            function: Function2<Any?, Any?, Any?>,
            mask: Int
        ): VobsubDecoder {
            val extraContext: CoroutineContext = EmptyCoroutineContext
            // When bit 2 of mask is set, the given capacity is ignored and 0 is used. For example,
            // mask 2 with capacity 64 gives 0, while mask 1 keeps 64.
            val channelCapacity: Int = if ((mask and 2) != 0) 0
            else capacity
            val overflow: BufferOverflow = BufferOverflow.SUSPEND
            val startMode: CoroutineStart = CoroutineStart.DEFAULT
            val channel: OnEditClickListener = android.support.v4.media.session.a_2.a(channelCapacity, 4, overflow)
            val context: CoroutineContext = ScopeContexts.newCoroutineContext(scope, extraContext)
            val producer: VobsubDecoder = VobsubDecoder(context, channel)
            // Start must come last, once the channel and context are bound into the producer;
            // CoroutineStart.DEFAULT schedules function at once.
            producer.start(startMode, producer, function)
            return producer
        }

        /**
         * Returns the resolved value's data only when l1_2.F gives a value whose type is 16. A
         * null result or any other type falls back to defaultValue.
         */
        fun getThemeInt(
            context: Context,
            attr: Int,
            defaultValue: Int
        ): Int {
            val value: TypedValue? = l1_2.F(context, attr)
            if (value != null) {
                val type = value.type
                if (type == 16) {
                    return value.data
                }
            }
            return defaultValue
        }

        /**
         * Three outcomes: an unresolved attribute returns the given fallback interpolator; a
         * resolved attribute of type 3 becomes an interpolator; a resolved attribute of any other
         * type throws.
         */
        fun resolveMotionEasing(
            context: Context,
            attr: Int,
            interpolator: TimeInterpolator
        ): TimeInterpolator {
            val typedValue = TypedValue()
            if (context.theme.resolveAttribute(attr, typedValue, true)) {
                // Inside this branch the string decides the form. cubic-bezier(...) and path(...)
                // are parsed here, and any other string is loaded as an interpolator resource by
                // its resourceId.
                if (typedValue.type == 3) {
                    val s: String = java.lang.String.valueOf(typedValue.string)
                    return if (isFunctionCall(
                            s,
                            "cubic-bezier"
                        ) || isFunctionCall(
                            s,
                            "path"
                        )
                    ) {
                        if (isFunctionCall(
                                s,
                                "cubic-bezier"
                            )
                        ) {
                            // 13 is the length of "cubic-bezier(", and the final character is the
                            // closing parenthesis. So "cubic-bezier(0.4,0,0.2,1)" splits into
                            // "0.4", "0", "0.2" and "1".
                            val parts: Array<String> = Pattern.compile(",").split(
                                s.substring(
                                    13,
                                    s.length - 1
                                )
                            )
                            // Exactly four numbers are needed. For example,
                            // "cubic-bezier(0.4,0,1)" yields 3 parts and throws here, before
                            // parseControlPoint checks each value's range.
                            if (parts.size != 4) {
                                throw java.lang.IllegalArgumentException(
                                    "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + parts.size
                                )
                            }
                            val pathInterpolator = PathInterpolator(
                                parseControlPoint(
                                    parts,
                                    0
                                ),
                                parseControlPoint(
                                    parts,
                                    1
                                ),
                                parseControlPoint(
                                    parts,
                                    2
                                ),
                                parseControlPoint(
                                    parts,
                                    3
                                )
                            )
                            pathInterpolator
                        } else if (isFunctionCall(
                                s,
                                "path"
                            )
                        ) {
                            // 5 is the length of "path(", so only the path data between the
                            // parentheses reaches the parser.
                            val substring = s.substring(
                                5,
                                s.length - 1
                            )
                            val path = Path()
                            val nodes: Array<PathNode> = PathParserUtils.parsePathData(substring)
                            try {
                                // A path that fails to apply is rethrown with the offending path
                                // data in the message, and the cause is kept.
                                PathNode.applyToPath(nodes, path)
                            } catch (exc: java.lang.RuntimeException) {
                                throw java.lang.RuntimeException(
                                    "Error in parsing ".plus(substring),
                                    exc
                                )
                            }
                            PathInterpolator(path)
                        } else {
                            throw java.lang.IllegalArgumentException(
                                "Invalid motion easing type: ".plus(
                                    s
                                )
                            )
                        }
                    } else {
                        // Reached for type 3 strings that are neither function form;
                        // typedValue.resourceId is used, not the string itself.
                        AnimationUtils.loadInterpolator(
                            context,
                            typedValue.resourceId
                        )
                    }
                }
                // Reached only when the attribute resolved but its type is not 3; an attribute
                // that does not resolve never gets here.
                throw java.lang.IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            }
            // Missing attribute: the caller's interpolator is returned as it is.
            return interpolator
        }

        // Verifies the chain from its last certificate down and identifies the root key.
        fun detectKeyAttestationSource(list: List<Certificate?>): b_2 {
            val source: b_2
            // Seeding with the last certificate means the first pass checks that certificate
            // against its own public key. Each earlier certificate is then verified with the key
            // of the one after it; an expired certificate or a bad signature throws out of this
            // method.
            var certificate: Certificate = list[list.size - 1] as X509Certificate
            for (i in list.indices.reversed()) {
                val current: X509Certificate = list[i] as X509Certificate
                current.checkValidity()
                current.verify(certificate.publicKey)
                certificate = current
            }
            val googleKey: ByteArray = Base64Codec.decode("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAr7bHgiuxpwHsK7Qui8xUFmOr75gvMsd/dTEDDJdSSxtf6An7xyqpRR90PL2abxM1dEqlXnf2tqw1Ne4Xwl5jlRfdnJLmN0pTy/4lj4/7tv0Sk3iiKkypnEUtR6WfMgH0QZfKHM1+di+y9TFRtv6y//0rb+T+W8a9nsNL/ggjnar86461qO0rOs2cXjp3kOG1FEJ5MVmFmBGtnrKpa73XpXyTqRxB/M0n1n/W9nGqC4FSYa04T6N5RIZGBN2z2MT5IKGbFlbC8UrW0DxW7AYImQQcHtGl/m00QLVWutHQoVJYnFPlXTcHYvASLu+RhhsbDmxMgJJ0mcDpvsC4PjvB+TxywElgS70vE0XmLD+OJtvsBslHZvPBKCOdT0MS+tgSOIfga+z1Z1g7+DVagf7quvmag8jfPioyKvxnK/EgsTUVi2ghzq8wm27ud/mIM7AY2qEORR8Go3TVB4HzWQgpZrt3i5MIlCaY504LzSRiigHCzAPlHws+W0rB5N+er5/2pJKnfBSDiCiFAVtCLOZ7gLiMm0jhO2B6tUXHI/+MRPjy02i59lINMRRev56GKtcd9qO/0kUJWdZTdA2XoS82ixPvZtXQpUpuL12ab+9EaDK8Z4RHJYYfCT3Q5vNAXaiWQ+8PTWm2QgBR/bkwSWc+NpUFgNPN9PvQi8WEg5UmAGMCAwEAAQ==")
            val aospKey: ByteArray = Base64Codec.decode("MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE7l1ex+HA220Dpn7mthvsTWpdamguD/9/SQ59dx9EIm29sa/6FsvHrcV30lacqrewLVQBXT5DKyqO107sSHVBpA==")
            val huaweiKey: ByteArray = Base64Codec.decode("MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEgyDuy2d0i9oygI9czIibKoJiU0RDEvCfxItNTQAjbynZ6bC1ygeeiX/Ymn9XY3jYR5iu2IGjkr8ZtRJ3wrhZ5A==")
            // The root's encoded public key is compared byte for byte with the three embedded
            // keys, in order. The first match decides the b_2 constant, and no match gives
            // UNKNOWN.
            val encoded: ByteArray = (list[list.size - 1] as X509Certificate).publicKey.encoded
            source = if (Arrays.equals(
                    googleKey,
                    encoded
                )
            ) {
                b_2.GOOGLE_HW
            } else if (Arrays.equals(
                    aospKey,
                    encoded
                )
            ) {
                b_2.AOSP_SW
            } else if (Arrays.equals(
                    huaweiKey,
                    encoded
                )
            ) {
                b_2.HUAWEI_HW
            } else {
                b_2.UNKNOWN
            }
            // For an unmatched root, a 64-digit zero-padded hex SHA-256 is passed to z0_2.h inside
            // an exception's message. The hash is taken over the Base64 text of the key, not its
            // raw bytes. Any exception while doing this is swallowed, so UNKNOWN is still
            // returned.
            if (source == b_2.UNKNOWN) {
                try {
                    z0_2.h(
                        "unknown-key",
                        java.lang.Exception(
                            "Pub key hash: " + String.format(
                                "%064x",
                                BigInteger(
                                    1,
                                    MessageDigest.getInstance("SHA-256")
                                        .digest(
                                            String(
                                                Base64Codec.encode((list[list.size - 1] as X509Certificate).publicKey.encoded),
                                                StandardCharsets.UTF_8
                                            ).toByteArray(StandardCharsets.UTF_8)
                                        )
                                )
                            )
                        )
                    )
                } catch (e: java.lang.Exception) {
                }
            }
            return source
        }

        /**
         * Never throws. Every failure comes back as a w_2 built from a message string:
         * "EXTENSION_NOT_FOUND", or "ERR: " followed by the exception's class and message.
         */
        fun getAttestationResult(): w_2 {
            return try {
                val serialNumbers: ArrayList<String?> = ArrayList<String?>()
                val certificates: Array<X509Certificate?> =
                    generateAttestationCertificates()
                val errors = ArrayList<String?>()
                // A failed chain check does not stop the run. Its class and message are kept as
                // "CERT_ERR: ..." and the source becomes INVALID_CHAIN, so the extension can still
                // be parsed.
                val source: b_2 = try {
                    detectKeyAttestationSource(certificates.asList())
                } catch (e: Exception) {
                    val cls: java.lang.Class<*> = e.javaClass
                    val message: String? = e.message
                    errors.add("CERT_ERR: $cls - $message")
                    b_2.INVALID_CHAIN
                }
                var found: Boolean = false
                var result: w_2? = null
                // Walks from the last certificate to the first. Every certificate's serial is
                // collected, whether or not the extension has been found.
                for (i in certificates.indices.reversed()) {
                    val certificate: X509Certificate = certificates[i]!!
                    // Serials are stored as lowercase hex without padding; for example, serial 255
                    // gives "ff".
                    serialNumbers.add(certificate.serialNumber.toString(16))
                    // Only the first certificate met with the extension, counted from the end, is
                    // parsed. The chain-check errors gathered so far are appended to that result's
                    // j list.
                    if (!found) {
                        val extensionValue: ByteArray? =
                            certificate.getExtensionValue("1.3.6.1.4.1.11129.2.1.17")
                        if (extensionValue != null) {
                            result =
                                w_2(
                                    parseAttestationExtension(extensionValue),
                                    source
                                )
                            result.j.addAll(errors)
                            found = true
                        }
                    }
                }
                // result.i gets the serials in the order visited, which is last certificate first.
                if (result != null) {
                    result.i = serialNumbers
                    return result
                }
                w_2("EXTENSION_NOT_FOUND")
            } catch (e: Exception) {
                // This catch also covers key generation timeouts ("KEYGEN_TIMED_OUT") and
                // ClassCastException from an unexpected ASN.1 shape, so both end up in the "ERR:"
                // string.
                val cls: java.lang.Class<*> = e.javaClass
                val message: String? = e.message
                w_2("ERR: $cls - $message")
            }
        }

        // The extension wraps the DER sequence in an octet string.
        fun parseAttestationExtension(bytes: ByteArray): Asn1Sequence {
            // Two readers are opened one inside the other, and use closes each. A cast failure at
            // either level throws ClassCastException to the caller.
            return CentralDirectoryEntry(1, false, bytes).use { outer ->
                val octets: ByteArray = (outer.readObject() as OctetString).octets
                CentralDirectoryEntry(1, false, octets).use { inner ->
                    inner.readObject() as Asn1Sequence
                }
            }
        }

        /**
         * Suspends the producer until scope is closed, then runs onClose. onClose also runs, and
         * the error is rethrown, when the wait ends with an exception such as cancellation.
         */
        suspend fun awaitClose2(scope: CheckoutTriple, onClose: () -> Unit) {
            // The current coroutine context must hold this very scope under ItemTypeMarker.key; a
            // call from any other coroutine throws before it suspends.
            if (coroutineContext[ItemTypeMarker.key] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // The continuation is made cancellable before the close handler is registered, so
                // a cancellation during the wait still resumes it. getResult either suspends or
                // returns at once if the scope has already closed.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val cancellable = Continuation2(1, continuation.intercepted())
                    cancellable.initCancellability()
                    (scope as VobsubDecoder).invokeOnClose(CancelHandler(cancellable, 0))
                    cancellable.getResult()
                }
            } catch (error: Throwable) {
                onClose()
                throw error
            }
            onClose()
        }

        /**
         * Makes a new EC key on curve secp256r1 under the alias "cert0", then returns that alias's
         * certificate chain copied into an X509Certificate array. The random UUID challenge makes
         * each chain differ from call to call.
         */
        fun generateAttestationCertificates(): Array<X509Certificate?> {
            val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null as KeyStore.LoadStoreParameter?)
            val generator: KeyPairGenerator =
                KeyPairGenerator.getInstance("EC", "AndroidKeyStore")
            val date: Date = Date()
            // Validity windows are measured from now. Origination ends 1,000,000 ms later, about
            // 16 min 40 s; consumption ends 999,000,000 ms later, about 11.6 days.
            val originationEnd: Date = Date(date.time + 1_000_000)
            val consumptionEnd: Date = Date(date.time + 999_000_000)
            val builder: KeyGenParameterSpec.Builder =
                KeyGenParameterSpec.Builder("cert0", 4)
                    .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                    .setKeyValidityStart(date)
                    .setKeyValidityForOriginationEnd(originationEnd)
                    .setKeyValidityForConsumptionEnd(consumptionEnd)
                    .setAttestationChallenge(UUID.randomUUID().toString().toByteArray())
            builder.setDigests("NONE", "SHA-256")
            generator.initialize(builder.build())
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            // Generation runs on its own single-thread executor so that the wait for it can be
            // bounded.
            val future: Future<*> = executor.submit(TaggedCallable(generator, 3))
            try {
                // Waits at most 2 seconds. A timeout is rethrown as
                // TimeoutException("KEYGEN_TIMED_OUT"); other failures propagate as
                // ExecutionException.
                val keyPair: KeyPair = future.get(
                    2,
                    TimeUnit.SECONDS
                ) as KeyPair
            } catch (e: TimeoutException) {
                throw TimeoutException("KEYGEN_TIMED_OUT")
            } finally {
                // shutdownNow runs on success and on failure alike, so the worker thread never
                // outlives this call.
                executor.shutdownNow()
            }
            // Read after generation, so it returns the chain of the key just made. It replaces any
            // earlier "cert0" entry.
            val certificateChain: Array<Certificate> =
                keyStore.getCertificateChain("cert0")
            return Array(certificateChain.size) {
                certificateChain[it] as X509Certificate?
            }
        }

        /**
         * Passes only when obj is an instance of the class. Whether null passes is for
         * KClassRef.isInstance to decide.
         */
        fun castToKClass(kClass: KClassRef, obj: Any?) {
            if (!kClass.isInstance(obj)) {
                throw ClassCastException("Value cannot be cast to " + kClass.qualifiedName)
            }
        }

        /**
         * Throws only for a null obj, and the message names cls's canonical name.
         */
        fun checkSet(obj: Any?, cls: Class<*>?) {
            if (obj == null) {
                throw IllegalStateException(cls!!.canonicalName + " must be set")
            }
        }

        /**
         * Throws NullPointerException for a null obj; any other value returns without effect.
         */
        fun checkProvidesNotNull(obj: Any?) {
            if (obj == null) {
                throw java.lang.NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method"
                )
            }
        }

        /**
         * Pairs type parameters by position: the i-th parameter of from maps to the i-th parameter
         * of to. Extra parameters on the longer side are dropped by zip.
         */
        fun createTypeSubstitutor(
            from: ClassDescriptor,
            to: ClassDescriptor
        ): DialogType {
            from.declaredTypeParameters.size
            to.declaredTypeParameters.size
            // Keys are the type constructors of the from parameters. Values are d_2.f applied to
            // each to parameter's default type.
            val fromKeys = from.declaredTypeParameters.map { it.typeConstructor }
            val toTypes = to.declaredTypeParameters.map { com.bumptech.glide.d_2.f(it.defaultType) }
            return DialogType(
                fromKeys.zip(toTypes).toMap(),
                1
            )
        }

        /**
         * Builds one node per request and links each node to the nodes that provide its injected
         * dependencies. It then peels off nodes that nothing depends on; if fewer nodes are peeled
         * than there are requests, it throws DependencyCycleException.
         */
        fun checkNoDependencyCycle(list: ArrayList<LoadRequest>) {
            val hashMap = HashMap<FetchFeedsJob, HashSet<SignUpEmailViewModelAction>>(list.size)
            for (request in list) {
                val node = SignUpEmailViewModelAction(request)
                for (anInterface in request.providedInterfaces as Set<ApplicantFieldDelegate>) {
                    // Providers are keyed by interface plus whether request.type is non-zero. A
                    // type-0 provider and a non-zero-type provider of the same interface therefore
                    // never clash.
                    val key = FetchFeedsJob(anInterface, request.type != 0)
                    if (!hashMap.containsKey(key)) {
                        hashMap[key] = HashSet()
                    }
                    val hashSet = hashMap[key]!!
                    // A second provider under a key is refused only when the newcomer has type 0.
                    // Requests with non-zero type are added to the set however many there are.
                    if (!hashSet.isEmpty() && request.type == 0) {
                        throw java.lang.IllegalArgumentException("Multiple components provide $anInterface.")
                    } else {
                        hashSet.add(node)
                    }
                }
            }
            for (nodes in hashMap.values) {
                for (node in nodes) {
                    for (dependency in node.request.dependencies as Set<AcceptConnectionRequestViewModel>) {
                        // Only dependencies with injection 0 form edges, and one whose provider
                        // key is absent is skipped. Unprovided dependencies therefore never count
                        // as cycles.
                        if (dependency.injection != 0) {
                            continue
                        } else {
                            // The lookup's flag is true only for dependency kind 2, and it is
                            // matched against the providers' type-based flag.
                            val providerKey = FetchFeedsJob(
                                dependency.target,
                                dependency.kind == 2
                            )
                            if (!hashMap.containsKey(providerKey)) {
                                continue
                            } else {
                                // Edges are recorded both ways: node.dependencies lists its
                                // providers, and each provider's dependents lists the node, so
                                // removal can update both sides.
                                for (provider in hashMap[providerKey]!!) {
                                    node.dependencies.add(provider)
                                    provider.dependents.add(node)
                                }
                            }
                        }
                    }
                }
            }
            val allNodes = HashSet<SignUpEmailViewModelAction>()
            for (nodes in hashMap.values) {
                allNodes.addAll(nodes)
            }
            // Roots are the nodes no other node depends on; peeling starts from them.
            val roots = HashSet<SignUpEmailViewModelAction>()
            for (node in allNodes) {
                if (node.dependents.isEmpty()) {
                    roots.add(node)
                }
            }
            var processed: Int = 0
            // Each removed root drops itself from its providers' dependents. A provider left with
            // none becomes a root. Nodes on a cycle never reach zero dependents, so they are never
            // counted.
            while (!roots.isEmpty()) {
                val current: SignUpEmailViewModelAction = roots.iterator().next()
                roots.remove(current)
                processed++
                for (next in current.dependencies as HashSet<SignUpEmailViewModelAction>) {
                    next.dependents.remove(current)
                    if (next.dependents.isEmpty()) {
                        roots.add(next)
                    }
                }
            }
            // The count is compared with the number of requests, not with allNodes. The message
            // lists each leftover node's request that still has both dependents and dependencies.
            if (processed != list.size) {
                val cycle = ArrayList<Any?>()
                for (node in allNodes) {
                    if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                        cycle.add(node.request)
                    }
                }
                throw DependencyCycleException(
                    "Dependency cycle detected: " + Arrays.toString(
                        cycle.toTypedArray<Any?>()
                    )
                )
            }
        }

        /**
         * Same double-checked lazy creation as getMainExecutor: one SingletonOne(0) per process.
         */
        fun getSingletonOne(): SingletonOne {
            return SingletonOne.instance ?: synchronized(SingletonOne::class.java) {
                if (SingletonOne.instance == null) {
                    SingletonOne.instance = SingletonOne(0)
                }
                SingletonOne.instance
            }
        }

        /**
         * Hands text and a SwitchFunction(19) to runner.execute and suspends until that call
         * returns.
         */
        suspend fun runSuspendAction(runner: ActionRunner, text: String) {
            runner.execute(
                text,
                SwitchFunction(19)
            )
        }

        /**
         * Rounds each of the six costs up into roundedCosts and marks every mode tied at the
         * lowest rounded cost in minFlags. It returns that lowest cost, not an index. For example,
         * costs 0.5, 1.2, 1, 1, 1, 1.25 give 1, 2, 1, 1, 1, 2, return 1, and flag modes 0, 2, 3
         * and 4.
         */
        fun findMinimumCostIndex(
            costs: FloatArray,
            roundedCosts: IntArray,
            minFlags: ByteArray
        ): Int {
            Arrays.fill(minFlags, 0.toByte())
            var minimum: Int = Int.MAX_VALUE
            for (mode in 0..5) {
                val rounded: Int = ceil(costs[mode].toDouble()).toInt()
                roundedCosts[mode] = rounded
                // A new, strictly lower cost clears the flags of earlier ties. Equal costs fall
                // through and are flagged as well.
                if (minimum > rounded) {
                    Arrays.fill(minFlags, 0.toByte())
                    minimum = rounded
                }
                if (minimum == rounded) {
                    minFlags[mode] = (minFlags[mode] + 1).toByte()
                }
            }
            return minimum
        }

        /**
         * Values outside 0 to 1 inclusive throw. A non-numeric part throws NumberFormatException
         * from parseFloat.
         */
        fun parseControlPoint(
            parts: Array<String>,
            index: Int
        ): Float {
            val f: Float = java.lang.Float.parseFloat(parts[index])
            if (f < 0.0f || f > 1.0f) {
                throw java.lang.IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $f")
            }
            return f
        }


        /**
         * Upper-case hex is left-padded to four digits. For example, 0x41 gives "uni0041" and 0
         * gives "uni0000"; five or more digits are kept whole, so 0x1F600 gives "uni1F600".
         */
        fun getUnicodeGlyphName(codePoint: Int): String {
            val upperCase: String = Integer.toString(codePoint, 16).uppercase(Locale.US)
            return when (upperCase.length) {
                1 -> "uni000".plus(upperCase)
                2 -> "uni00".plus(upperCase)
                3 -> "uni0".plus(upperCase)
                else -> "uni".plus(upperCase)
            }
        }

        fun getSingletonTwo(): SingletonTwo {
            return SingletonTwo.instance ?: synchronized(SingletonTwo::class.java) {
                if (SingletonTwo.instance == null) {
                    SingletonTwo.instance = SingletonTwo(0)
                }
                SingletonTwo.instance
            }
        }

        fun throwIllegalCharacter(c: Char): Nothing {
            val hexString: String = Integer.toHexString(c.code)
            // Pads the lower-case hex to four digits, so 'é' (0xE9) is reported as 0x00e9. A Char
            // never needs more than four.
            val padded: String = "0000".substring(0, 4 - hexString.length) + hexString
            throw IllegalArgumentException("Illegal character: $c (0x$padded)")
        }

        fun getSingletonThree(): SingletonThree {
            return SingletonThree.instance ?: synchronized(SingletonThree::class.java) {
                if (SingletonThree.instance == null) {
                    SingletonThree.instance = SingletonThree()
                }
                SingletonThree.instance
            }
        }

        /**
         * ':' is the character right after '9', so this accepts exactly '0' through '9'.
         */
        fun isAsciiDigit(c: Char): Boolean {
            return '0' <= c && c < ':'
        }

        /**
         * Accepts exactly U+0080 through U+00FF.
         */
        fun isLatin1Supplement(c: Char): Boolean {
            return c >= '\u0080' && c <= '\u00ff'
        }

        /**
         * The name must be followed at once by '(' and the string must end in ')'. "path (x)"
         * fails; "path()" passes.
         */
        fun isFunctionCall(str: String, name: String): Boolean {
            return str.startsWith("$name(") && str.endsWith(")")
        }

        /**
         * Accepts carriage return, '*', '>', space, digits and upper-case A to Z; lower case
         * fails.
         */
        fun isWordBoundaryChar(c: Char): Boolean {
            return c == '\r' || c == '*' || c == '>' || c == ' ' || c in '0'..'9' || c in 'A'..'Z'
        }

        /**
         * Throws PreconditionException with a fixed message whenever z is false.
         */
        fun checkTrue(z: Boolean) {
            if (!z) {
                throw PreconditionException("Must be true")
            }
        }

        // Looks ahead from [start] and returns the mode (0-5) with the lowest accumulated cost.
        fun computeBreakType(
            charSequence: CharSequence,
            start: Int,
            currentMode: Int
        ): Int {
            // An empty remainder keeps the current mode.
            if (start >= charSequence.length) {
                return currentMode
            }
            // Starting costs. From mode 0, mode 0 costs nothing and the others cost 1 (mode 5
            // costs 1.25). From any other mode, that mode is zeroed and the rest start one higher.
            val floatArray: FloatArray = if (currentMode == 0) {
                floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
            } else {
                val initialCosts: FloatArray =
                    floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
                initialCosts[currentMode] = 0.0f
                initialCosts
            }
            var consumed: Int = 0
            while (true) {
                val position: Int = start + consumed
                // Reaching the end of the text decides by the final rounded costs. Mode 0 wins
                // whenever it is among the minima; otherwise a single minimum is tried in the
                // order 5, 4, 2, 3, and anything else gives 1.
                if (position == charSequence.length) {
                    val minFlags: ByteArray = ByteArray(6)
                    val roundedCosts: IntArray = IntArray(6)
                    val minimum: Int = findMinimumCostIndex(floatArray, roundedCosts, minFlags)
                    var minCount: Int = 0
                    for (mode in 0..5) {
                        minCount += minFlags[mode].toInt()
                    }
                    return if (roundedCosts[0] != minimum) {
                        if (minCount == 1 && minFlags[5].toInt() > 0) {
                            5
                        } else if (minCount == 1 && minFlags[4].toInt() > 0) {
                            4
                        } else if (minCount == 1 && minFlags[2].toInt() > 0) {
                            2
                        } else if (minCount == 1 && minFlags[3].toInt() > 0) {
                            3
                        } else {
                            1
                        }
                    } else {
                        0
                    }
                }
                val charAt: Char = charSequence.get(position)
                consumed++
                if (isAsciiDigit(charAt)) {
                    // A digit adds half a unit to mode 0's cost, with no rounding. Any other
                    // character first rounds mode 0 up: after one digit (0.5), a letter gives
                    // ceil(0.5) + 1 = 2.
                    floatArray[0] = floatArray[0] + 0.5f
                } else if (isLatin1Supplement(charAt)) {
                    floatArray[0] = ceil(floatArray[0].toDouble())
                        .toFloat() + 2.0f
                } else {
                    floatArray[0] = ceil(floatArray[0].toDouble())
                        .toFloat() + 1.0f
                }
                // Modes 1 to 4 each have a cheap class: mode 1 space, digits and A to Z; mode 2
                // space, digits and a to z; mode 3 the word-boundary set; mode 4 ' ' through '^'.
                // Latin-1 supplement characters cost more in each, and everything else costs
                // between the two.
                if (charAt == ' ' || charAt in '0'..'9' || charAt in 'A'..'Z') {
                    floatArray[1] = floatArray[1] + 0.6666667f
                } else if (isLatin1Supplement(charAt)) {
                    floatArray[1] = floatArray[1] + 2.6666667f
                } else {
                    floatArray[1] = floatArray[1] + 1.3333334f
                }
                if (charAt == ' ' || charAt in '0'..'9' || charAt in 'a'..'z') {
                    floatArray[2] = floatArray[2] + 0.6666667f
                } else if (isLatin1Supplement(charAt)) {
                    floatArray[2] = floatArray[2] + 2.6666667f
                } else {
                    floatArray[2] = floatArray[2] + 1.3333334f
                }
                if (isWordBoundaryChar(charAt)) {
                    floatArray[3] = floatArray[3] + 0.6666667f
                } else if (isLatin1Supplement(charAt)) {
                    floatArray[3] = floatArray[3] + 4.3333335f
                } else {
                    floatArray[3] = floatArray[3] + 3.3333333f
                }
                if (charAt in ' '..'^') {
                    floatArray[4] = floatArray[4] + 0.75f
                } else if (isLatin1Supplement(charAt)) {
                    floatArray[4] = floatArray[4] + 4.25f
                } else {
                    floatArray[4] = floatArray[4] + 3.25f
                }
                // Mode 5 grows by exactly 1 per character, whatever the character is.
                floatArray[5] = floatArray[5] + 1.0f
                // No decision is made before four characters have been read, unless the text ends
                // first.
                if (consumed < 4) {
                    continue
                }
                val roundedCosts: IntArray = IntArray(6)
                val minFlags: ByteArray = ByteArray(6)
                findMinimumCostIndex(floatArray, roundedCosts, minFlags)
                var minCount: Int = 0
                for (mode in 0..5) {
                    minCount += minFlags[mode].toInt()
                }
                val cost0: Int = roundedCosts[0]
                val cost5: Int = roundedCosts[5]
                // Mode 0 is chosen as soon as it is strictly cheapest. For example, from mode 0
                // with "1234", the rounded costs are 2, 4, 4, 4, 4, 6, so the result is 0.
                if (cost0 < cost5 && cost0 < roundedCosts[1] && cost0 < roundedCosts[2] && cost0 < roundedCosts[3] && cost0 < roundedCosts[4]) {
                    return 0
                }
                // When mode 5 is cheaper than mode 0, the loop stops and 5 is returned. For
                // example, from mode 5 with "éééé", mode 0 reaches 9 while mode 5 is 4.
                if (cost5 < cost0) {
                    break
                }
                // Here mode 0 is not strictly cheapest and mode 5 costs no less than it. If none
                // of modes 1 to 4 is among the minima, then 5 ties with 0 and wins.
                if (minFlags[1].toInt() + minFlags[2].toInt() + minFlags[3].toInt() + minFlags[4].toInt() == 0) {
                    return 5
                }
                // A lone minimum in mode 4, 2 or 3 is returned at once, checked in that order.
                if (minCount == 1 && minFlags[4].toInt() > 0) {
                    return 4
                }
                if (minCount == 1 && minFlags[2].toInt() > 0) {
                    return 2
                }
                if (minCount == 1 && minFlags[3].toInt() > 0) {
                    return 3
                }
                val cost1: Int = roundedCosts[1]
                // Mode 1 is taken only if its cost plus one still beats modes 0, 5, 4 and 2, and
                // it is also cheaper than mode 3.
                if (cost1 + 1 < cost0 && cost1 + 1 < cost5 && cost1 + 1 < roundedCosts[4] && cost1 + 1 < roundedCosts[2]) {
                    val cost3: Int = roundedCosts[3]
                    if (cost1 < cost3) {
                        return 1
                    }
                    // On a tie between modes 1 and 3, the scan from index start + consumed + 1
                    // returns 3 on the first '\r', '*' or '>'. It returns 1 on the first character
                    // outside the word-boundary set, and 1 when the text runs out.
                    if (cost1 == cost3) {
                        var index: Int = start + consumed + 1
                        while (index < charSequence.length) {
                            val next: Char = charSequence.get(index)
                            if (next == '\r' || next == '*' || next == '>') {
                                return 3
                            }
                            if (!isWordBoundaryChar(next)) {
                                return 1
                            }
                            index++
                        }
                        return 1
                    }
                }
            }
            return 5
        }
    }
}
