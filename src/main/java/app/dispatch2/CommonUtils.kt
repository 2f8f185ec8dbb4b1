/*
 * Static helpers for caller-tagged logging, number and currency formatting, scoped tag labels,
 * rotation conversion, file URIs and byte comparison. The logging calls share the mutable logLevel
 * threshold and get their message prefix from getCallerInfo.
 */
package app.dispatch2

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import app.services.startup.StringFormatter
import java.io.File
import java.io.Serializable
import java.text.NumberFormat
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Shared helper functions: logging and formatting. (The library code that stood in this file,
 * descriptor factories, list composables, event mapping, is in CommonUtilsLibraryCopies.kt,
 * outside the build.)
 */
object CommonUtils {

    // The library singletons secondaryHelper and primaryHelper are kept in CommonUtilsLibraryCopies.

    @JvmField
    var logLevel: Int = 5

    @JvmStatic
    fun getCallerInfo(): String {
        val stackTrace = Throwable().stackTrace
        // Index 0 is getCallerInfo, 1 is the logging method and 2 is its caller, so this only
        // names the right frame when called through exactly one wrapper.
        val methodName = stackTrace[2].methodName
        val className = stackTrace[2].className
        val lineNumber = stackTrace[2].lineNumber
        // With no dot, lastIndexOf returns -1, so the whole class name is kept.
        val shortClassName = className.substring(className.lastIndexOf('.') + 1)
        return "$shortClassName: $methodName() [$lineNumber] - "
    }

    @JvmStatic
    fun logError(serializable: Serializable?) {
        // With the default logLevel of 5, both error and verbose messages are written; any value
        // of 0 or below silences errors.
        if (logLevel > 0) {
            Log.e("RootBeer", getCallerInfo() + serializable.toString())
            Log.e("QLog", getCallerInfo() + serializable.toString())
        }
    }

    @JvmStatic
    fun logVerbose(s: String?) {
        if (logLevel > 4) {
            Log.v("RootBeer", getCallerInfo() + s)
        }
    }

    @JvmStatic
    fun floatToInt(f: Float): Int {
        // Shifting up before truncating makes it round down rather than toward zero for inputs
        // above -16384, e.g. -1.5 becomes 16382.5, then 16382, then -2.
        return (f + 16384.0).toInt() - 16384
    }

    @JvmStatic
    fun formatCurrency(amount: Double?): String {
        if (amount != null) {
            return try {
                val fmt = NumberFormat.getCurrencyInstance(Locale.US)
                // Whole amounts drop the cents: 5.0 gives "$5" while 5.25 gives "$5.25".
                fmt.minimumFractionDigits = if (amount % 1.0 == 0.0) 0 else 2
                fmt.maximumFractionDigits = 2
                fmt.format(amount)
            } catch (e: Exception) {
                "$$amount"
            }
        }
        // A null amount yields this placeholder rather than throwing.
        return "$-"
    }

    @JvmStatic
    fun getDrawableForId(context: Context?, i: Int): Drawable? {
        // A null context throws NullPointerException here.
        return AppCompatResources.getDrawable(context!!, i)
    }

    @JvmStatic
    fun formatScopedTag(level: Int, position: Int): String {
        // Any level other than 64, 128 or 192, including 0, is labelled universal.
        val prefix = when (level) {
            64 -> "[APPLICATION "
            128 -> "[CONTEXT "
            192 -> "[PRIVATE "
            else -> "[UNIVERSAL "
        }
        return StringFormatter.concat(position, prefix, "]")
    }

    @JvmStatic
    fun formatWithGrouping(value: Int): String {
        val locale = Locale.forLanguageTag("en-US")
        return String.format(locale, "%,d", value)
    }

    @JvmStatic
    fun surfaceRotationToDegrees(rotation: Int): Int {
        return when (rotation) {
            0 -> 0
            1 -> 90
            2 -> 180
            3 -> 270
            else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
        }
    }

    @JvmStatic
    fun uriToFile(uri: Uri): File {
        require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
        return File(uri.path ?: throw IllegalArgumentException("Uri path is null: $uri"))
    }

    /** Builds the value-to-key inversion of [map]; the result is not kept. */
    @JvmStatic
    fun invertMap(map: LinkedHashMap<*, *>) {
        map.entries.associateBy({ it.value }, { it.key })
    }

    /** Compares two arrays in time independent of where they differ. */
    @JvmStatic
    fun constantTimeEquals(a: ByteArray, b: ByteArray): Boolean {
        // Differing lengths return at once, so only the comparison of equal-length contents is
        // timing-independent.
        if (a.size != b.size) return false
        var result = 0
        for (i in a.indices) {
            // OR keeps any differing bit, so the loop never exits early and result stays zero only
            // when every byte matches.
            result = result or (a[i].toInt() xor b[i].toInt())
        }
        return result == 0
    }
}
