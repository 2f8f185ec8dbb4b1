package app.shared

import android.os.Parcel
import io.ably.lib.types.AblyException
import io.ably.lib.types.ErrorInfo
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.toSurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.ui.theme.IntercomTheme
import app.core2.a0_2
import app.functions.r0_2
import app.snapshot.o_2
import app.snapshot.s_2
import flow2.k_2
import rd0.i_2
import o3.t_2
import app.ui.units.f_2

object CommonUtils {
        /**
         * Names are matched case-sensitively, so "ttf" is rejected. Null throws
         * NullPointerException; any unlisted name throws IllegalArgumentException.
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
     * For example, h=1, a hash of 2 and m=31 give (1+2)*31 = 93. Int overflow wraps silently.
     */
    fun combineHash(h: Int, m: Int, o: r0_2): Int = (h + o.hashCode()) * m
    fun baseColorOf(t: IntercomTheme, c: o_2, s: Int): Long = t.getColors(c, s).base.base_0d7_KjU
    fun baseColorOf(t: IntercomTheme, c: s_2, s: Int): Long = t.getColors(c, s).base.base_0d7_KjU
    fun createAblyException(a: Int, b: Int, c: String?): AblyException = AblyException.fromErrorInfo(ErrorInfo(c, a, b))
    fun createSurveyUiColors(bg: String?, container: String?, primary: Int): SurveyUiColors {
        return SurveyCustomization(bg, container, primary)
            .toSurveyUiColors()
    }
    /**
     * The exception is returned, not thrown. A null x throws NullPointerException instead.
     */
    fun castErrorOf(x: Any?): ClassCastException { x!!.javaClass; return ClassCastException() }
    /**
     * This consumes one element. An exhausted iterator or a null element throws before anything is
     * returned.
     */
    fun iteratorCastError(it: Iterator<*>): ClassCastException { it.next()!!.javaClass; return ClassCastException() }

        fun getAppConfig(): Any? = Injector.get().appConfigProvider.get()

    /**
     * Output order is a, b, s2, c, s3. For example, ("x", 1, 2, "-", "!") gives "x1-2!".
     */
    fun joinParts(a: String, b: Int, c: Int, s2: String, s3: String): String =
        StringBuilder(a).append(b).append(s2).append(c).append(s3).toString()
    /**
     * This mutates sb and returns its whole contents. For example, "a" with true and ',' gives
     * "atrue,".
     */
    fun appendBoolAndChar(sb: StringBuilder, b: Boolean, c: Char): String {
        sb.append(b); sb.append(c); return sb.toString()
    }
    fun concatToBuilder(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)
    fun createMeasureResult(composer: s_2): k_2 {
        val m2 = k_2(); composer.j0(m2); return m2
    }
    fun requireNonNullResult(it: Any?): i_2 = com.bumptech.glide.c_2.u(it).let { i_2(0) }
    fun requireNonNullStringResult(v: String?): i_2 = e4.a_2.c(v).let { i_2(0) }

    fun appendFloat(f: Float, suffix: String, sb: StringBuilder) {
        sb.append(f_2.c(f) as Any); sb.append(suffix)
    }

    fun bindTwoNodes(
        slot: Int, c2: s_2, cb2: h4.g_2, c3: s_2, cb3: h4.d_2
    ) {
        s2.i_2.w(c2, slot, cb2)
        s2.i_2.C(c3, cb3)
    }

    fun appendLong(l: Long, suffix: String, sb: StringBuilder) {
        sb.append(t_2.i(l) as Any); sb.append(suffix)
    }

    /**
     * The int is written before v is unwrapped. A null v throws with the parcel already partly
     * written.
     */
    fun writeNullableFloat(p: Parcel, i: Int, v: Float?) { p.writeInt(i); p.writeFloat(v!!) }
    fun writeNullableLong(p: Parcel, i: Int, v: Long?) { p.writeInt(i); p.writeLong(v!!) }
    fun throwIfNotNull(x: Any?) { if (x != null) throw ClassCastException() }
    fun resetAndSeek(a: a0_2, l: Long) { a.r().i(); app.util.A(l) }
    fun configureAndBind(
        c: s_2, b: Boolean, scroll: Int, model: ConversationViewModel
    ): Boolean { c.p(b); c.Y(scroll); return c.h(model) }
    fun defaultTextColor(t: IntercomTheme, comp: s_2, flags: Int): Long =
        t.getColors(comp, flags).text.default_0d7_KjU
    fun mutedTextColor(t: IntercomTheme, comp: s_2, flags: Int): Long =
        t.getColors(comp, flags).text.muted_0d7_KjU

        /**
         * Values outside 1..6 return the four-letter string "null", not a null reference.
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

        /**
         * As with decodeStageName, values outside 1..14 return the string "null".
         */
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
