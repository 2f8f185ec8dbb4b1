/*
 * Binds values into SQLite statements, writes tagged fields into a Parcel, formats messages,
 * converts numbers, resolves content URIs to file paths and wires a text field to a validator.
 * Subclasses supply the SQL text and a bind step; executeBatch and executeOne prepare that SQL on
 * the given connection and always close the statement, keeping any close failure as a suppressed
 * exception. The Parcel writers share one layout: a header int carrying the field id, then for
 * variable-size values a length slot that writeObjectHeader reserves and writeBlockEnd fills once
 * the payload is written. getFilePath tries provider-specific lookups through queryDataPath and
 * falls back to copying the content into the cache directory.
 */
package app.util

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
import app.shortcut.ShortcutManagerHelper
import validation.FieldValidationObserver
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.logging.Level
import kotlin.jvm.internal.Reflection
import org.koin.androidx.scope.ScopeFragment
import app.reflect.ClassNameCache
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import validation.FieldValidator

/**
 * Subclasses decide what statement runs and how one value is bound to it; the execution helpers
 * below only drive prepare, bind, step and close.
 */
abstract class SqlParcelHelper {
    /**
     * Prepared again on every executeBatch or executeOne call, so it must be a complete statement
     * whose placeholders match what bind fills.
     */
    abstract val sql: String
    /**
     * Only ever called with a non-null value, because both execute helpers drop nulls before
     * binding.
     */
    abstract fun bind(statement: SQLiteStatement, value: Any)
    abstract val defaultValue: Any
    abstract fun withTransform(action: (Any) -> Any, newName: String): SqlParcelHelper

    /**
     * A null iterable is a no-op, and null items inside it are skipped without stepping. reset
     * after each step lets the one prepared statement run again for the next item. The caught
     * throwable is recorded before rethrowing so a failure in close is attached to it instead of
     * replacing it.
     */
    fun executeBatch(connection: SQLiteConnection, values: Iterable<Any?>?) {
        if (values == null) return
        val stmt = connection.prepare(sql)
        var error: Throwable? = null
        try {
            for (item in values) {
                if (item != null) { bind(stmt, item); stmt.step(); stmt.reset() }
            }
        } catch (t: Throwable) { error = t; throw t } finally { closeWithCause(stmt, error) }
    }

    /**
     * Runs the statement once for a single value; null does nothing. No reset is needed because
     * the statement is closed right after.
     */
    fun executeOne(connection: SQLiteConnection, value: Any?) {
        if (value == null) return
        val stmt = connection.prepare(sql)
        var error: Throwable? = null
        try {
            bind(stmt, value); stmt.step()
        } catch (t: Throwable) { error = t; throw t } finally { closeWithCause(stmt, error) }
    }

    /** Closes [closeable]; a failure while closing is added to [cause] when there is one. */
    protected fun closeWithCause(closeable: AutoCloseable, cause: Throwable?) = Companion.closeWithCause(closeable, cause)

    companion object {
        // With no pending error a close failure propagates normally; otherwise it is added as
        // suppressed so the original error is the one thrown.
        private fun closeWithCause(closeable: AutoCloseable, cause: Throwable?) {
            if (cause == null) closeable.close()
            else try { closeable.close() } catch (t: Throwable) { cause.addSuppressed(t) }
        }

        // Packs the field id into the low 16 bits and the size into the high 16 bits of one int;
        // for example id 3 with size 4 gives 3 or (4 shl 16) = 262147.
        fun writeShortHeader(parcel: Parcel, i: Int, i2: Int) { parcel.writeInt(i or (i2 shl 16)) }

        // Sets the high 16 bits to all ones so the size is read from the next int, writes 0 there
        // as a placeholder and returns the position just after it. If the header starts at 100,
        // the placeholder sits at 104 and 108 is returned.
        fun writeObjectHeader(parcel: Parcel, i: Int): Int { parcel.writeInt(i or -65536); parcel.writeInt(0); return parcel.dataPosition() }

        // Seeks back to the placeholder at i - 4, stores the payload length and restores the write
        // position. Continuing the example, a payload ending at 120 stores 12 at 104.
        fun writeBlockEnd(parcel: Parcel, i: Int) { val pos = parcel.dataPosition(); parcel.setDataPosition(i - 4); parcel.writeInt(pos - i); parcel.setDataPosition(pos) }

        // For example checkParameterCount(2, "add", listOf(1)) throws "add operation requires 2
        // parameters found 1"; the min and max variants differ only in the comparison and wording.
        fun checkParameterCount(i: Int, s: String, list: List<*>) { if (list.size != i) throw IllegalArgumentException(s + " operation requires " + i + " parameters found " + list.size) }
        fun checkMinParameterCount(i: Int, s: String, list: List<*>) { if (list.size < i) throw IllegalArgumentException(s + " operation requires at least " + i + " parameters found " + list.size) }
        fun checkMaxParameterCount(i: Int, s: String, list: java.util.ArrayList<*>) { if (list.size > i) throw IllegalArgumentException(s + " operation requires at most " + i + " parameters found " + list.size) }

        fun writeBundle(parcel: Parcel, i: Int, bundle: Bundle?) { if (bundle != null) { val i2 = writeObjectHeader(parcel, i); parcel.writeBundle(bundle); writeBlockEnd(parcel, i2) } }
        fun writeByteArray(parcel: Parcel, i: Int, bArr: ByteArray?) { if (bArr != null) { val i2 = writeObjectHeader(parcel, i); parcel.writeByteArray(bArr); writeBlockEnd(parcel, i2) } }

        // Each %s is filled in order; a failing toString becomes a "<class@hash threw
        // ExceptionName>" marker and is logged at WARNING instead of aborting the format.
        fun lenientFormat(str: String, vararg objArr: Any?): String {
            val toString = { obj: Any ->
                try { obj.toString() } catch (e: Exception) {
                    val obj2: String = obj.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(obj))
                    java.util.logging.Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for $obj2", e)
                    "<" + obj2 + " threw " + e.javaClass.name + ">"
                }
            }
            // The arguments are replaced in place by their string forms
            for (i in objArr.indices) { val obj = objArr[i]; (objArr as Array<Any?>)[i] = if (obj == null) "null" else toString(obj) }
            var builder = StringBuilder(str.length + objArr.size * 16)
            var i2 = 0
            var i3 = 0
            // Stops at whichever runs out first, arguments or %s markers. "a %s b %s" with one
            // argument gives "a 1 b %s", as the second marker stays as text.
            while (i3 < objArr.size) {
                val indexOf = str.indexOf("%s", i2)
                if (indexOf == -1) break
                builder.append(str, i2, indexOf); builder.append(objArr[i3]); i3++; i2 = indexOf + 2
            }
            builder.append(str, i2, str.length)
            // Arguments left over after the markers are appended in brackets, so "x %s" with 1 and
            // 2 gives "x 1 [2]".
            if (i3 < objArr.size) {
                builder.append(" [").append(objArr[i3])
                for (i4 in i3 + 1 until objArr.size) { builder.append(", "); builder.append(objArr[i4]) }
                builder.append(']')
            }
            return builder.toString()
        }

        // Drops the fraction toward zero: -2.7 becomes -2.0. NaN becomes 0.0, while infinities and
        // both zeros are returned unchanged.
        @Throws(ParseException::class)
        fun truncateToInteger(d: Double): Double { if (java.lang.Double.isNaN(d)) return 0.0; if (java.lang.Double.isInfinite(d) || d == 0.0) return d; return (if (d > 0.0) 1.0 else -1.0) * kotlin.math.floor(Math.abs(d)) }
        // Truncates toward zero, takes the remainder by 2^32 and lets toLong().toInt() wrap into
        // signed range. 3000000000.0 stays 3000000000 after the remainder and wraps to
        // -1294967296; 4294967297.0 becomes 1; NaN, infinities and zero give 0.
        fun toInt32(d: Double): Int { if (java.lang.Double.isNaN(d) || java.lang.Double.isInfinite(d) || d == 0.0) return 0; return (((if (d > 0.0) 1.0 else -1.0) * kotlin.math.floor(Math.abs(d))) % 4.294967296E9).toLong().toInt() }

        // Runs a statement with no bound values exactly once, closing it the same way as the
        // instance helpers.
        fun executeSql(connection: SQLiteConnection, sql: String) {
            val stmt = connection.prepare(sql)
            var error: Throwable? = null
            try { stmt.step() } catch (t: Throwable) { error = t; throw t } finally { closeWithCause(stmt, error) }
        }

        // Document URIs are resolved by provider authority, other URIs by scheme; when neither
        // gives a path the content is copied to a cache file. An unrecognised document authority
        // or scheme also leads to the copy.
        fun getFilePath(context: ContextWrapper, uri: Uri): String? {
            var copied = false
            val filePathForUri: String?
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // document provider
                val split: Array<String>
                var str2: String?
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val documentId = DocumentsContract.getDocumentId(uri)
                    split = Regex(":").split(documentId, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // A document id such as "primary:DCIM/a.jpg" maps to the external storage
                    // directory plus "/DCIM/a.jpg"; an id with nothing after the colon maps to the
                    // directory itself.
                    if ("primary".equals(split[0], ignoreCase = true)) {
                        str2 = if (split.size > 1) {
                            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        } else {
                            Environment.getExternalStorageDirectory().toString() + "/"
                        }
                    } else {
                        // Other volumes first try the id with every colon turned into a slash, and
                        // only if that file is missing use the part after the colon under
                        // /storage/sdcard/.
                        str2 = "storage/" + documentId.replace(":", "/")
                        if (!File(str2).exists()) {
                            str2 = "/storage/sdcard/" + split[1]
                        }
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    // The display name is tried as a file in the public Download folder before the
                    // numeric id is looked up.
                    val projection = arrayOf("_display_name")
                    var query: Cursor? = null
                    var str: String? = null
                    try {
                        query = context.contentResolver.query(uri, projection, null, null, null)
                        if (query != null && query.moveToFirst()) {
                            str = query.getString(query.getColumnIndexOrThrow("_display_name"))
                        }
                    } catch (th: Throwable) {
                        query?.close()
                        throw th
                    }
                    query?.close()
                    val value2 = if (str != null) Environment.getExternalStorageDirectory().toString() + "/Download/" + str else null
                    if (value2 != null && File(value2).exists()) {
                        str2 = value2
                    } else {
                        // Only the part after a colon is kept, and Long.valueOf throws
                        // NumberFormatException if what remains is not a number.
                        var documentId = DocumentsContract.getDocumentId(uri)
                        if (documentId.contains(":")) {
                            documentId = documentId.split(":")[1]
                        }
                        str2 = queryDataPath(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(documentId).toLong()), null, null)
                    }
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    split = Regex(":").split(DocumentsContract.getDocumentId(uri), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    // The id prefix chooses the media collection; any other prefix leaves
                    // contentUri null, which makes queryDataPath fail inside its try and return
                    // null.
                    val contentUri: Uri? = if (type == "image") {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if (type == "video") {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if (type == "audio") {
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    } else {
                        null
                    }
                    // The part after the colon is matched against the _id column to read that
                    // row's _data path.
                    str2 = queryDataPath(context, contentUri, "_id=?", arrayOf(split[1]))
                } else {
                    str2 = null
                }
                filePathForUri = str2
            } else {
                // MediaStore (and general)
                var comparisor: String = uri.scheme!!
                // uri.scheme!! throws if the URI has no scheme. For content URIs of the photos
                // authority the last path segment is returned as is instead of querying.
                if ("content".equals(comparisor, ignoreCase = true)) {
                    filePathForUri = if ("com.google.android.apps.photos.content" == uri.authority) {
                        uri.lastPathSegment
                    } else {
                        queryDataPath(context, uri, null, null)
                    }
                } else {
                    comparisor = uri.scheme!!
                    filePathForUri = if ("file".equals(comparisor, ignoreCase = true)) {
                        uri.path
                    } else {
                        null
                    }
                }
            }
            // This copy runs for any URI whose lookups above produced no path.
            if (filePathForUri == null) {
                // No direct path: copy the content into the cache directory
                var inputStream: InputStream? = null
                var fileOutputStream: OutputStream? = null
                try {
                    val extension = ShortcutManagerHelper.getImageExtension(uri)
                    inputStream = context.contentResolver.openInputStream(uri)
                    val createImageFile = ShortcutManagerHelper.createImageFile(context.cacheDir, extension)
                    // A null from createImageFile ends the call with null after closing the input;
                    // nothing is copied.
                    if (createImageFile == null) {
                        inputStream?.close()
                        return null
                    }
                    fileOutputStream = FileOutputStream(createImageFile)
                    // A null input stream leaves the new cache file empty, and null is returned
                    // because copied stays false.
                    if (inputStream != null) {
                        inputStream.copyTo(fileOutputStream, 4096)
                        copied = true
                    }
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                    fileOutputStream.close()
                    return if (copied) createImageFile.path else null
                } catch (e: IOException) {
                    try { inputStream?.close() } catch (ignored: IOException) {}
                    try { fileOutputStream?.close() } catch (ignored: IOException) {}
                    return null
                } catch (th: Throwable) {
                    try { inputStream?.close() } catch (ignored: IOException) {}
                    try { fileOutputStream?.close() } catch (ignored: IOException) {}
                    throw th
                }
            }
            return filePathForUri
        }

        // Returns the _data column of the first row, or null when the query gives no row. Any
        // Exception, including a null uri or a missing column, is printed and turns into null;
        // only non-Exception throwables are rethrown.
        fun queryDataPath(context: Context, uri: Uri?, selection: String?, str: Array<String>?): String? {
            val projection = arrayOf("_data")
            var query: Cursor? = null
            try {
                query = context.contentResolver.query(uri!!, projection, selection, str, null)
                if (query != null && query.moveToFirst()) {
                    val string = query.getString(query.getColumnIndexOrThrow("_data"))
                    query.close()
                    return string
                }
                query?.close()
            } catch (e: Exception) {
                e.printStackTrace(); query?.close()
            } catch (th: Throwable) {
                query?.close(); throw th
            }
            return null
        }

        // The label comes first: formatValueMessage(5, "id") gives "id value: 5".
        fun formatValueMessage(value: Any, str: String): String { return "$str value: $value" }

        // Always throws; code 5 with message "busy" gives "Error code: 5, message: busy", and a
        // null message leaves only the code part.
        fun throwSqlError(i: Int, s: String?) {
            val builder = StringBuilder()
            builder.append("Error code: " + i)
            if (s != null) builder.append(", message: ".plus(s))
            throw SQLException(builder.toString())
        }

        fun writeIntArray(parcel: Parcel, i: Int, iArr: IntArray?) { if (iArr != null) { val i2 = writeObjectHeader(parcel, i); parcel.writeIntArray(iArr); writeBlockEnd(parcel, i2) } }

        fun writeStringList(parcel: Parcel, i: Int, list: List<String>?) { if (list != null) { val i2 = writeObjectHeader(parcel, i); parcel.writeStringList(list); writeBlockEnd(parcel, i2) } }

        fun writeParcelable(parcel: Parcel, i: Int, t: Parcelable?, i2: Int) { if (t != null) { val i3 = writeObjectHeader(parcel, i); t.writeToParcel(parcel, i2); writeBlockEnd(parcel, i3) } }

        fun writeString(parcel: Parcel, i: Int, str: String?) { if (str != null) { val i2 = writeObjectHeader(parcel, i); parcel.writeString(str); writeBlockEnd(parcel, i2) } }
        fun writeStringArray(parcel: Parcel, i: Int, strArr: Array<String>?) { if (strArr != null) { val i2 = writeObjectHeader(parcel, i); parcel.writeStringArray(strArr); writeBlockEnd(parcel, i2) } }
        // A fixed-size value, so it uses the short header with size 4 and no length slot.
        fun writeInteger(parcel: Parcel, i: Int, num: Int?) { if (num != null) { writeShortHeader(parcel, i, 4); parcel.writeInt(num) } }
        fun writeBinder(parcel: Parcel, i: Int, iBinder: IBinder?) { if (iBinder != null) { val i2 = writeObjectHeader(parcel, i); parcel.writeStrongBinder(iBinder); writeBlockEnd(parcel, i2) } }
        fun writeParcelableArray(parcel: Parcel, i: Int, tArr: Array<out Parcelable?>?, i2: Int) {
            // Writes the element count, then for each element either 0 for null or a marker slot
            // that is overwritten with that element's byte length once it has been written. An
            // element writing 8 bytes leaves 8 in its slot.
            if (tArr != null) { val newHelper = writeObjectHeader(parcel, i); val length = tArr.size; parcel.writeInt(length); for (i3 in 0 until length) { val t = tArr[i3]; if (t == null) { parcel.writeInt(0) } else { val newHelper2 = parcel.dataPosition(); parcel.writeInt(1); val newHelper3 = parcel.dataPosition(); t.writeToParcel(parcel, i2); val newHelper4 = parcel.dataPosition(); parcel.setDataPosition(newHelper2); parcel.writeInt(newHelper4 - newHelper3); parcel.setDataPosition(newHelper4) } }; writeBlockEnd(parcel, newHelper) }
        }
        // Same per-element layout as the array writer, with flags always 0 for the elements.
        fun writeParcelableList(parcel: Parcel, i: Int, list: List<Parcelable?>?) { if (list != null) { val newHelper = writeObjectHeader(parcel, i); val size = list.size; parcel.writeInt(size); for (i2 in 0 until size) { val t = list[i2]; if (t == null) { parcel.writeInt(0) } else { val newHelper2 = parcel.dataPosition(); parcel.writeInt(1); val newHelper3 = parcel.dataPosition(); t.writeToParcel(parcel, 0); val newHelper4 = parcel.dataPosition(); parcel.setDataPosition(newHelper2); parcel.writeInt(newHelper4 - newHelper3); parcel.setDataPosition(newHelper4) } }; writeBlockEnd(parcel, newHelper) }
        }
        // Every element is cast to Int, so a list holding anything else throws part way through
        // the block.
        fun writeIntList(parcel: Parcel, i: Int, list: List<*>?) { if (list != null) { val newHelper = writeObjectHeader(parcel, i); val size = list.size; parcel.writeInt(size); for (i2 in 0 until size) { parcel.writeInt(list[i2] as Int) }; writeBlockEnd(parcel, newHelper) } }
        // Gives the cached class name, '@' and the decimal hashCode, so two instances of one class
        // can be told apart.
        fun describeFragment(fragment: ScopeFragment): String { return ClassNameCache.getClassName(Reflection.getOrCreateKotlinClass(fragment.javaClass)) + '@' + fragment.hashCode().toString() }

        fun bindTextValidator(view: TextView, viewLifecycleOwner: LifecycleOwner, fieldValidator: FieldValidator, validateNow: Boolean): FieldValidationObserver {
            // The observer gets the view only through this weak reference, so it does not keep the
            // view alive.
            val weakReference = WeakReference(view)
            val observer = FieldValidationObserver(weakReference, fieldValidator)
            viewLifecycleOwner.lifecycle.addObserver(observer)
            val mapper = observer.mapper
            val liveData = mapper.liveData
            // The observer is detached from liveData before mapper.observe registers it again
            // against viewLifecycleOwner.
            liveData.removeObserver(observer)
            mapper.observe(viewLifecycleOwner, observer)
            // The focus listener is set only while the view is still reachable.
            weakReference.get()?.setOnFocusChangeListener(observer)
            // Set only after all registrations are done; false leaves the observer's default flag
            // untouched.
            if (validateNow) { observer.validateImmediately = true }
            return observer
        }
    }
}
