/*
 * Stateless helpers that map fixed string or integer codes to values, build strings from parts,
 * write tagged values to an Android Parcel, and create or throw ClassCastException. No member
 * keeps state, so each result depends only on the arguments.
 */
package app.shared

import android.os.Parcel

object CommonUtils {
        /**
         * Matching is exact and case-sensitive, so "ttf" is rejected. Null throws
         * NullPointerException and any other name throws IllegalArgumentException.
         */
        fun fontFormatId(s: String?): Int {
            if (s == null) throw NullPointerException("Name is null")
            return when (s) {
                "TTF"  -> 1
                "OTF"  -> 2
                "PFB"  -> 3
                else   -> throw IllegalArgumentException("No enum constant com.tom_roush.pdfbox.pdmodel.font.FontFormat.$s")
            }
        }

    /**
     * Returns the exception without throwing it. The !! makes a null argument throw
     * NullPointerException instead.
     */
    fun castErrorOf(x: Any?): ClassCastException { x!!.javaClass; return ClassCastException() }
    fun iteratorCastError(it: Iterator<*>): ClassCastException { it.next()!!.javaClass; return ClassCastException() }


    /**
     * Parts go in the order a, b, s2, c, s3, so joinParts("x", 1, 2, "-", "!") gives "x1-2!".
     */
    fun joinParts(a: String, b: Int, c: Int, s2: String, s3: String): String =
        StringBuilder(a).append(b).append(s2).append(c).append(s3).toString()
    fun appendBoolAndChar(sb: StringBuilder, b: Boolean, c: Char): String {
        sb.append(b); sb.append(c); return sb.toString()
    }
    fun concatToBuilder(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)


    fun writeNullableFloat(p: Parcel, i: Int, v: Float?) { p.writeInt(i); p.writeFloat(v!!) }
    fun writeNullableLong(p: Parcel, i: Int, v: Long?) { p.writeInt(i); p.writeLong(v!!) }
    fun throwIfNotNull(x: Any?) { if (x != null) throw ClassCastException() }

        /**
         * Codes outside 1 to 6 give the text "null", not a null reference. emulatorName does the
         * same outside 1 to 14.
         */
        fun decodeStageName(stage: Int) = when (stage) {
            1 -> "INITIALIZE"
            2 -> "RESOURCE_CACHE"
            3 -> "DATA_CACHE"
            4 -> "SOURCE"
            5 -> "ENCODE"
            6 -> "FINISHED"
            else -> "null"
        }

        fun emulatorName(v: Int) = when (v) {
            1 -> "MUMU"
            2 -> "MOMO"
            3 -> "BLUESTACKS"
            4 -> "GENYMOTION"
            5 -> "TITAN_ENGINE"
            6 -> "QEMU"
            7 -> "ANDY"
            8 -> "NOX"
            9 -> "DROID4X"
            10 -> "LDPLAYER"
            11 -> "WINDROY"
            12 -> "X86"
            13 -> "VIRTUAL_BOX"
            14 -> "UNKNOWN"
            else -> "null"
        }
}
