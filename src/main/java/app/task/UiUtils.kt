/*
 * Formats and parses the values that rental filters show: bed counts, bed and price ranges and
 * price text. It also maps rental-type and sort names to their enum values. The price helpers
 * share two bounds, 0 and 10000: formatPriceText treats them as the open end of a range, and
 * parsePrice returns them for an empty or placeholder string. Byte-array helpers join, slice and
 * write big-endian integers. Chip helpers switch a Material Chip between an outlined enabled state
 * and a disabled one.
 */
package app.task

import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.enums.FilterSortTypes
import com.mobile.whitelabel.enums.RentalTypeTypes
import com.tenantcloud.tenant.R
import app.dispatch2.CommonUtils
import app.home.sections.ArgumentDispatchFunction
import kotlin.math.roundToInt
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * The app's filter, price and chip helpers. (The library code that stood in this file, drawing,
 * node traversal, font metadata, serializer lookup, is in UiUtilsLibraryCopies.kt, outside the
 * build.)
 */
object UiUtils {

    /**
     * Zero maps to the studio string and one to the singular bed string; five and null both give
     * the open-ended "5+" plural form.
     */
    fun formatBedCount(bedCount: Int?, getString: (Int) -> String): String {
        return when (bedCount) {
            0 -> getString(R.string.studio)
            1 -> "$bedCount ${getString(R.string.bed)}"
            5, null -> "5+ ${getString(R.string.beds)}"
            else -> "$bedCount ${getString(R.string.beds)}"
        }
    }

    /**
     * For (2, null) the bounds differ and minBeds is not 5, 0 or null, so the result is "2-" plus
     * formatBedCount(null), which is "2-5+" with the plural string. When only the max is known,
     * the minimum prints as the studio text.
     */
    fun formatBedRange(value: Pair<Int?, Int?>, getString: (Int) -> String): String {
        val (minBeds, maxBeds) = value
        if (minBeds == null && maxBeds == null) {
            return ""
        }
        return if (maxBeds == minBeds) {
            formatBedCount(minBeds, getString)
        } else if (minBeds == 5) {
            formatBedCount(maxBeds, getString)
        } else if (minBeds == 0 || minBeds == null) {
            "${formatBedCount(minBeds ?: 0, getString)}-${formatBedCount(maxBeds, getString)}"
        } else {
            "$minBeds-${formatBedCount(maxBeds, getString)}"
        }
    }

    @JvmStatic
    fun bitLength(bytes: ByteArray?): Int {
        if (bytes == null) {
            return 0
        }
        return bytes.size * 8
    }

    /**
     * Null entries are skipped, so no arguments or only nulls give an empty array. An IOException
     * from the stream is rethrown as IllegalStateException.
     */
    fun concatBytes(vararg byteArrays: ByteArray?): ByteArray {
        return try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val length = byteArrays.size
            for (index in 0 until length) {
                val bytes = byteArrays[index]
                if (bytes != null) {
                    byteArrayOutputStream.write(bytes)
                }
            }
            byteArrayOutputStream.toByteArray()
        } catch (e: IOException) {
            throw IllegalStateException(e.message, e)
        }
    }

    @JvmField
    var audioManager: AudioManager? = null

    /**
     * Returns the value whose ordinal (value minus one) matches, so 0 gives 1 and 5 gives 6; any
     * other ordinal falls back to 1.
     */
    fun fromOrdinal(ordinal: Int): Int {
        val values = intArrayOf(1, 2, 3, 4, 5, 6)
        for (index in 0..5) {
            val value = values[index]
            val valueOrdinal = value - 1
            if (value == 0) {
                throw NullPointerException()
            } else if (valueOrdinal == ordinal) {
                return value
            }
        }
        return 1
    }

    /**
     * API 34 and later use the typed lookup. Older versions read the value untyped and return null
     * unless it is an instance of clazz, which also covers a missing key.
     */
    fun getParcelableArgument(bundle: Bundle, key: String, clazz: Class<*>): Any? {
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getParcelable(key, clazz as Class<Any>)
        }
        val parcelable = bundle.getParcelable<Parcelable>(key)
        if (clazz.isInstance(parcelable)) {
            return parcelable
        }
        return null
    }

    /**
     * Rent is multiplied by 50 and rounded, so 10.0 gives 500, which is passed to
     * CommonUtils.formatWithGrouping. A result of 0 or at least 10000 is an open bound: it calls
     * resetMin when includeNoMin is set and resetMax otherwise. It then returns an empty string if
     * getNoMaxString is set, else null.
     */
    fun formatPriceText(rent: Float, includeNoMin: Boolean, resetMax: (Float) -> Any? = ArgumentDispatchFunction(13), resetMin: (Float) -> Any? = ArgumentDispatchFunction(14), getNoMaxString: Boolean): String? {
        val months = (rent * 50).roundToInt()
        if ((months == 0 && !includeNoMin) || (months >= 10000 && !includeNoMin)) {
            resetMax.invoke(months.toFloat())
            return if (getNoMaxString) "" else null
        } else if ((months == 0 && includeNoMin) || (months >= 10000 && includeNoMin)) {
            resetMin.invoke(months.toFloat())
            return if (getNoMaxString) "" else null
        } else {
            return CommonUtils.formatWithGrouping(months)
        }
    }

    /**
     * Unknown names give 0.
     */
    fun rentalTypeToValue(value: String): Int {
        return when (value) {
            "SingleRoom" -> RentalTypeTypes.SingleRoom.value
            "Townhome" -> RentalTypeTypes.Townhome.value
            "House" -> RentalTypeTypes.House.value
            "Condo" -> RentalTypeTypes.Condo.value
            "Apartment" -> RentalTypeTypes.Apartment.value
            "Multiplex" -> RentalTypeTypes.Multiplex.value
            else -> 0
        }
    }

    /**
     * Unknown names fall back to DateDescending, the same value as its explicit case.
     */
    fun sortTypeToValue(value: String): Int {
        return when (value) {
            "PriceDescending" -> FilterSortTypes.PriceDescending.value
            "PriceAscending" -> FilterSortTypes.PriceAscending.value
            "DateDescending" -> FilterSortTypes.DateDescending.value
            "YearBuiltAscending" -> FilterSortTypes.YearBuiltAscending.value
            "YearBuiltDescending" -> FilterSortTypes.YearBuiltDescending.value
            "DateAscending" -> FilterSortTypes.DateAscending.value
            else -> FilterSortTypes.DateDescending.value
        }
    }

    /**
     * Needs offset + 3 to lie inside the array; the high byte goes first, so 0x01020304 writes 1,
     * 2, 3, 4.
     */
    fun writeIntBigEndian(value: Int, offset: Int, bytes: ByteArray) {
        bytes[offset] = (value ushr 24).toByte()
        bytes[offset + 1] = (value ushr 16).toByte()
        bytes[offset + 2] = (value ushr 8).toByte()
        bytes[offset + 3] = value.toByte()
    }

    /**
     * Reverses the open bounds of formatPriceText: the placeholder or an empty string gives 0 for
     * a minimum and 10000 for a maximum. Otherwise commas are removed before toFloat, which throws
     * NumberFormatException on non-numeric text.
     */
    fun String.parsePrice(absoluteValue: String, noMinString: Boolean): Float {
        return if (this == absoluteValue && noMinString) 0.0f
        else if (this == absoluteValue && !noMinString) 10000.0f
        else if (this.isEmpty() && noMinString) 0.0f
        else if (this.isEmpty() && !noMinString) 10000.0f
        else this.replace(",", "").toFloat()
    }

    /**
     * Equal bounds print one price. If one side is null, that side uses its placeholder, so (null,
     * 2000) gives noMinString followed by "-$" and the grouped 2000. Both null gives "".
     */
    fun formatPriceRange(value: Pair<Int?, Int?>, noMinString: String, noMaxString: String): String {
        val (min, max) = value
        return when {
            min != null && min == max -> "$" + CommonUtils.formatWithGrouping(min)
            min != null || max != null -> {
                "${if (min != null) "$" + CommonUtils.formatWithGrouping(min) else noMinString}-${if (max != null) "$" + CommonUtils.formatWithGrouping(
                    max
                ) else noMaxString}"
            }
            else -> ""
        }
    }

    /**
     * Setting the stroke width to zero hides the outline that enableChip draws.
     */
    fun disableChip(chip: Chip) {
        chip.isEnabled = false
        chip.chipStrokeWidth = 0.0f
    }

    fun enableChip(chip: Chip, text: String) {
        chip.setChipStrokeColorResource(R.color.color_primary)
        chip.chipStrokeWidth = 2.0f
        chip.isEnabled = true
        chip.text = text
    }

    /**
     * The slice must lie inside bytes, or System.arraycopy throws IndexOutOfBoundsException.
     */
    fun copyRange(start: Int, length: Int, bytes: ByteArray): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(bytes, start, copy, 0, length)
        return copy
    }
}
