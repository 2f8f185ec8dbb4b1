/*
 * Stateless helpers, each one short expression: a hash step, colour lookups on an IntercomTheme,
 * building an AblyException from error fields and survey colours from a customization, and calls
 * that pass composer and builder arguments on. None keeps state, so calls can come in any order.
 */
package app.shared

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

// Helpers moved verbatim out of CommonUtils.kt: library code (Intercom theme and survey colours,
// Ably errors, Compose composer and draw-scope internals) that no app code of its own calls.
// Outside the build: duplicate of library code.
object CommonUtilsLibraryCopies {
    /**
     * For example, h=1, a hash of 2 and m=31 give (1+2)*31 = 93. Int overflow wraps silently.
     */
    fun combineHash(h: Int, m: Int, o: r0_2): Int = (h + o.hashCode()) * m
    /**
     * Both overloads read the base colour from the theme's colour set for the given composer and
     * flags. They differ only in the composer's type.
     */
    fun baseColorOf(t: IntercomTheme, c: o_2, s: Int): Long = t.getColors(c, s).base.base_0d7_KjU
    fun baseColorOf(t: IntercomTheme, c: s_2, s: Int): Long = t.getColors(c, s).base.base_0d7_KjU
    /**
     * The arguments are reordered: the string c goes first, then a and b, into ErrorInfo.
     */
    fun createAblyException(a: Int, b: Int, c: String?): AblyException = AblyException.fromErrorInfo(ErrorInfo(c, a, b))
    fun createSurveyUiColors(bg: String?, container: String?, primary: Int): SurveyUiColors {
        return SurveyCustomization(bg, container, primary)
            .toSurveyUiColors()
    }
        fun getAppConfig(): Any? = Injector.get().appConfigProvider.get()
    fun createMeasureResult(composer: s_2): k_2 {
        // The instance handed to j0 is the one returned, so the caller gets whatever j0 did to it.
        val m2 = k_2(); composer.j0(m2); return m2
    }
    /**
     * The result of u is thrown away; if u returns normally, each call gives a fresh i_2(0).
     */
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
     * The chain on r() runs before app.util.A receives l.
     */
    fun resetAndSeek(a: a0_2, l: Long) { a.r().i(); app.util.A(l) }
    /**
     * p and Y run on the composer before h, and h's Boolean is the return value.
     */
    fun configureAndBind(
        c: s_2, b: Boolean, scroll: Int, model: ConversationViewModel
    ): Boolean { c.p(b); c.Y(scroll); return c.h(model) }
    fun defaultTextColor(t: IntercomTheme, comp: s_2, flags: Int): Long =
        t.getColors(comp, flags).text.default_0d7_KjU
    fun mutedTextColor(t: IntercomTheme, comp: s_2, flags: Int): Long =
        t.getColors(comp, flags).text.muted_0d7_KjU
}
