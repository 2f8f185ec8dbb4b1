// Helpers of SqlParcelHelper's companion that copy library code (the measurement SDK's command
// interpreter, certificate parsing, camera futures, Compose text editing, Stripe Link, Koin scopes,
// androidx.datastore's factory, Kotlin type checks), moved here unchanged; they stay out of the build.
package app.util

import app.maintenance.actions.DelegatingAction
import android.content.ComponentCallbacks
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.database.SQLException
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.functions.AnnotatedText
import app.functions.TextRange
import certificates.Base64Certificate
import coroutine.ConnectionUtil
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.n
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.w_2
import com.stripe.android.model.ConsumerSession
import components.KoinFragmentOwner
import concurrency.DownloadRequest2
import descriptors.TypeDescriptor
import descriptors.TypeParameterDescriptor
import app.lambda.SwitchLambda
import editing.EditorStateSnapshot
import app.shortcut.ShortcutManagerHelper
import validation.FieldValidationObserver
import futures.RequestBuilder
import futures.RequestHandler
import futures.RequestResult
import futures.RequestState
import handlers.FileUtils
import app.bridge2.TaggedHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.text.ParseException
import java.util.LinkedList
import java.util.logging.Level
import kotlin.jvm.internal.Reflection
import app.home.sections.ArgumentDispatchFunction
import names.ChatMutex
import org.koin.androidx.scope.ScopeFragment
import owners.KoinScopeOwner
import platform.KoinPlatform
import preferences.ByteSerializer
import preferences.ScreenState
import app.reflect.ClassNameCache
import registry.KoinContext
import app.work.PgsDecoder
import scopes.Scope
import sqlite.PollResult
import sqlite.SQLiteConnection
import app.coroutine.ClosableStateHolder
import storage.DataStoreFile
import storage.DataStoreStorage
import app.coroutine.SuspendBlock
import typechecks.TypeChecks
import typenames.TypeNames
import types.ItemTypeMarker
import validation.FieldValidator

/**
 * Holds no fields, so these functions share no state and can be called in any order; each works
 * only on its arguments and the library objects they reach.
 */
object SqlParcelHelperLibraryCopies {
        /**
         * Returns null for a null list; otherwise it turns each non-null entry into an
         * X509Certificate by passing its decode() result to a_2.s, keeping list order. Null
         * entries are skipped, unlike parseBase64Certificates, which rejects them.
         */
        fun parseCertificates(list: List<*>?): LinkedList<X509Certificate>? {
            if (list == null) return null
            val certificates = LinkedList<X509Certificate>()
            for (i in list.indices) {
                if (list[i] != null) {
                    val certificate: X509Certificate
                    // An entry that is not a Base64Certificate fails with ClassCastException, not
                    // ParseException. A CertificateException is rewrapped with the entry's index:
                    // a bad third entry reports position 2, with error offset 0.
                    try { certificate = android.support.v4.media.session.a_2.s((list[i] as Base64Certificate).decode()) } catch (e: CertificateException) { throw ParseException(StringBuilder("Invalid X.509 certificate at position ").append(i).append(": ").append(e.message).toString(), 0) }
                    certificates.add(certificate)
                }
            }
            return certificates
        }

        /**
         * The first null or non-String entry aborts the whole parse with a ParseException naming
         * its index, so the result holds every entry or none. A null list still yields null.
         */
        @Throws(ParseException::class)
        fun parseBase64Certificates(list: List<*>?): LinkedList<Base64Certificate>? {
            if (list == null) return null
            val certificates = LinkedList<Base64Certificate>()
            for (i in list.indices) { val obj = list[i] ?: throw ParseException("The X.509 certificate at position " + i + " must not be null", 0); if (obj !is String) throw ParseException("The X.509 certificate at position " + i + " must be encoded as a Base64 string", 0); certificates.add(Base64Certificate(obj)) }
            return certificates
        }

        /**
         * Converts recursively. k equal to n.j gives null and equal to n.h gives an empty string.
         * A k_2 goes through toJavaMap. A d_2 becomes an ArrayList of its elements 0 until l(),
         * each converted, with null results dropped, so three elements whose middle one converts
         * to null give a two-element list.
         */
        fun toNativeObject(k: n): Any? {
            if (n.j == k) return null
            if (n.h == k) return ""
            if (k is k_2) return toJavaMap(k)
            if (k is d_2) { val list = java.util.ArrayList<Any?>(); for (i in 0 until k.l()) { if (i >= k.l()) throw NoSuchElementException("Out of bounds index: " + i); val obj = toNativeObject(k.m(i)); if (obj != null) list.add(obj) }; return list }
            // Any other value yields zzd() unless it is NaN, in which case zzc() is returned
            // instead: a zzd() of 2.5 returns 2.5.
            if (!java.lang.Double.isNaN(k.zzd())) return k.zzd()
            return k.zzc()
        }

        /**
         * Iterates a copied list of k.a_3's keys. A key whose value converts to null is left out
         * of the map rather than stored as null.
         */
        fun toJavaMap(k: k_2): java.util.HashMap<String, Any> {
            val hashMap = java.util.HashMap<String, Any>()
            for (next in java.util.ArrayList<String>(k.a_3.keys)) { val obj = toNativeObject(k.a(next)); if (obj != null) hashMap[next] = obj }
            return hashMap
        }

        /**
         * True only for a non-null value whose zzd() is a whole number at or above zero: 3.0
         * passes, 3.5 and -1.0 fail, and NaN fails before the comparisons run.
         */
        fun isNonNegativeInteger(value: n?): Boolean { if (value == null) return false; val d = value.zzd(); return !java.lang.Double.isNaN(d) && d >= 0.0 && d == kotlin.math.floor(d) }
        /**
         * Parses str as a decimal Int and looks it up in w_2.u1. A null or empty str, or a lookup
         * that gives null, throws IllegalArgumentException naming the id; non-numeric text throws
         * NumberFormatException from toInt first.
         */
        fun getCommandById(str: String?): w_2 { var command: w_2? = null; if (!str.isNullOrEmpty()) command = w_2.u1.get(str.toInt()) as w_2?; return command ?: throw IllegalArgumentException("Unsupported commandId " + str) }

        /**
         * Values of different runtime classes are never equal. Two r_2 or two l_2 instances always
         * match. g_2 compares zzd() and is false whenever either side is NaN, so NaN never equals
         * itself. q_2 and e_2 compare zzc() and zze() with equals. Every other class falls back to
         * identity.
         */
        fun areValuesEqual(nativeValue: n, nativeValue2: n): Boolean {
            if (nativeValue.javaClass != nativeValue2.javaClass) return false
            if (nativeValue is r_2 || nativeValue is l_2) return true
            if (nativeValue is g_2) return !java.lang.Double.isNaN(nativeValue.zzd()) && !java.lang.Double.isNaN(nativeValue2.zzd()) && nativeValue.zzd().equals(nativeValue2.zzd())
            if (nativeValue is q_2) return nativeValue.zzc().equals(nativeValue2.zzc())
            if (nativeValue is e_2) return nativeValue.zze().equals(nativeValue2.zze())
            return nativeValue === nativeValue2
        }

        /**
         * Adds one to runtime.counter, passes the sum through toInt32 and writes it back as a g_2.
         * A stored 999999 becomes 1000000; a stored 1000000 would become 1000001, so the call
         * throws IllegalStateException and the counter is left unchanged.
         */
        fun incrementInstructionCounter(runner: PgsDecoder) { val i = toInt32(runner.read("runtime.counter").zzd() + 1.0); if (i > 1000000) throw IllegalStateException("Instructions allowed exceeded"); runner.write("runtime.counter", g_2(i.toDouble())) }

        /**
         * Links builder and result to each other before handler.resolve runs, so the handler works
         * on a builder that already carries its result. The tag defaults to the handler's class
         * and is replaced only by a non-null value from resolve. An Exception from resolve is
         * stored on result.delegate instead of being thrown, so callers see the failure only
         * through the returned result.
         */
        fun executeRequest(handler: RequestHandler): RequestResult {
            val builder = RequestBuilder()
            builder.state = RequestState()
            val result = RequestResult(builder)
            builder.result = result
            val cls = handler.javaClass
            builder.tag = cls
            try {
                val tag = handler.resolve(builder)
                if (tag != null) { builder.tag = tag }
            } catch (e: Exception) { result.delegate.setException(e) }
            return result
        }

        /**
         * Taking min and max of the selection means a reversed selection still gives the forward
         * slice; a collapsed selection gives empty text.
         */
        fun getSelectedText(w: EditorStateSnapshot): AnnotatedText { val text = w.text; val selection = w.selection; return text.subSequence(TextRange.min(selection), TextRange.max(selection)) }
        // The subtraction falls back to 0 when it overflows
        fun getPreviousChars(w: EditorStateSnapshot, i: Int): AnnotatedText { val text = w.text; val selection = w.selection; val start = TextRange.min(selection); val shifted = start - i; return text.subSequence(Math.max(0, if (((start xor shifted) and (i xor start)) < 0) 0 else shifted), TextRange.min(selection)) }
        // The addition falls back to the text length when it overflows
        fun getNextChars(w: EditorStateSnapshot, i: Int): AnnotatedText { val text = w.text; val text2 = w.text; val selection = w.selection; val end = TextRange.max(selection); val shifted = end + i; return text.subSequence(TextRange.max(selection), Math.min(if (((i xor shifted) and (end xor shifted)) < 0) text2.text.length else shifted, text2.text.length)) }

        /**
         * Replaces every asterisk in the redacted number with a bullet character; all other
         * characters pass through unchanged.
         */
        fun getMaskedPhone(session: ConsumerSession): String { return session.redactedFormattedPhoneNumber.replace("*", "\u2022") }

        /**
         * A KoinScopeOwner must also be a ScopeFragment, because its scope is read as a.value
         * after that cast. Every other caller, including a KoinFragmentOwner, gets the root scope
         * of the started Koin application. Both of those paths throw IllegalStateException when no
         * application has been started.
         */
        fun getKoinScope(componentCallbacks: ComponentCallbacks): Scope {
            if (componentCallbacks is KoinScopeOwner) return (componentCallbacks as ScopeFragment).a.value as Scope
            if (componentCallbacks is KoinFragmentOwner) {
                val application = KoinPlatform.koinApplication; if (application != null) { val koinContext = application.d as KoinContext; return koinContext.rootScope } else throw IllegalStateException("KoinApplication has not been started")
            }
            val application2 = KoinPlatform.koinApplication; if (application2 != null) { val koinContext2 = application2.d as KoinContext; return koinContext2.rootScope } else throw IllegalStateException("KoinApplication has not been started")
        }

        /**
         * Uses a new FileUtils when n is null. It then builds a ClosableStateHolder from a
         * DataStoreStorage, a single SuspendBlock over the migrations, the chosen file and scope,
         * and returns it inside two ScreenState layers. produceFile reaches only the storage,
         * through SwitchLambda.
         */
        fun createDataStore(n: TaggedHolder?, migrations: List<*>, scope: DownloadRequest2, produceFile: DelegatingAction): ScreenState {
            val file: DataStoreFile = n ?: FileUtils()
            val m1 = ArgumentDispatchFunction(4)
            val serializer = ByteSerializer.INSTANCE
            val storage = DataStoreStorage(serializer, m1, SwitchLambda(produceFile, 7))
            val currentModule = listOf(SuspendBlock(migrations, null, 0))
            return ScreenState(ScreenState(ClosableStateHolder(storage, currentModule, file, scope)))
        }

        /**
         * True when the declaration passes both value-class checks and its fully qualified name
         * differs from ChatMutex.lock, or when needsFlattening accepts the type. Otherwise, for a
         * type-parameter declaration, the result of hasPrimitiveRoot on
         * com.bumptech.glide.d_2.w(descriptor) is returned. A type with no declaration gives
         * false.
         */
        fun hasPrimitiveRoot(type: ItemTypeMarker): Boolean {
            val descriptorOf = type.typeConstructor().declarationDescriptor()
            if (descriptorOf != null) {
                if (TypeChecks.isValueClass(descriptorOf) && TypeChecks.requiresMangling(descriptorOf) && TypeNames.fqNameOf(descriptorOf as TypeDescriptor) != ChatMutex.lock) return true
                if (TypeChecks.needsFlattening(type)) return true
            }
            val descriptorOf2 = type.typeConstructor().declarationDescriptor()
            val parameterDescriptor = descriptorOf2 as? TypeParameterDescriptor
            return parameterDescriptor != null && hasPrimitiveRoot(com.bumptech.glide.d_2.w(parameterDescriptor))
        }

}
