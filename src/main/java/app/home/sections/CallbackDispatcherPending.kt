/*
 * Acts as a four-argument function whose kind picks one of eight bodies, each casting target and
 * the four arguments to the types that kind needs. Kind 1 gets a Typeface from the b of
 * paragraph.e and may replace paragraph.x. Kinds 2 to 5 pass target and the arguments straight to
 * a Stripe payment sheet static helper. Kind 6 hands the query to target before building an
 * SQLiteCursor. Kinds 7 and 8 run or skip a content call depending on the composer's P. Any other
 * kind throws IllegalArgumentException.
 */
package app.home.sections

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.state.CustomerState
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import com.stripe.android.paymentsheet.viewmodels.PaymentOptionsItemsMapper
import com.stripe.android.paymentsheet.viewmodels.PrimaryButtonUiStateMapper
import dh0.f0_2

/**
 * Kinds 1 to 8 of CallbackDispatcher, moved unchanged: no caller builds them (2 to 5 copy the
 * payment sheet's library code). Left out of the build (left-out.txt).
 */
class CallbackDispatcherPending(val target: Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        return when (kind) {
            1 -> {
                val paragraph = target as a5.d_2
                val fontFamily = first as w4.i_2?
                val fontWeight = second as w4.s_2?
                val fontStyle = third as w4.o_2
                val fontSynthesis = fourth as w4.p_2
                // fontStyle and fontSynthesis are unwrapped to their a values. Family and weight
                // are passed through and may be null.
                val result = (paragraph.e as w4.j_2).b(fontFamily, fontWeight, fontStyle.a, fontSynthesis.a)
                // A result other than w4.f0_2 is wrapped in an a0.j_2 built from that result and
                // the old paragraph.x. The wrapper replaces x, and its d is returned as the
                // Typeface. A w4.f0_2 result returns its a directly and leaves x unchanged.
                if (result !is w4.f0_2) {
                    val tracker = a0.j_2(result, paragraph.x)
                    paragraph.x = tracker
                    tracker.d as Typeface
                } else {
                    result.a as Typeface
                }
            }
            // Kinds 2 to 5 only forward. Each argument is cast as nullable, so nulls reach the
            // helpers unchanged, but a non-null value of the wrong type throws.
            2 -> DefaultPaymentMethodVerticalLayoutInteractor.e(
                target as DefaultPaymentMethodVerticalLayoutInteractor,
                first as List<*>?, second as DisplayableSavedPaymentMethod?, third as Boolean?, fourth as Boolean?
            )
            3 -> DefaultVerticalModeFormInteractor.a(
                target as DefaultVerticalModeFormInteractor, first as Boolean?,
                second as PaymentMethodIncentive?, third as Boolean?, fourth as Boolean?
            )
            4 -> PaymentOptionsItemsMapper.a(
                target as PaymentOptionsItemsMapper, first as CustomerState?, second as Boolean?,
                third as Boolean?, fourth as CustomerMetadata?
            )
            5 -> PrimaryButtonUiStateMapper.f(
                target as PrimaryButtonUiStateMapper, first as PaymentSheetScreen?,
                second as Boolean?, third as PaymentSelection?, fourth as PrimaryButton.UIState?
            )
            6 -> {
                val sqlQuery = target as ib.e_2
                val database = first as SQLiteDatabase?
                val driver = second as SQLiteCursorDriver?
                val editTable = third as String?
                val query = fourth as SQLiteQuery?
                sqlQuery.o(jb.h_2(query!!))
                SQLiteCursor(driver, editTable, query)
            }
            7 -> {
                val content = target as fe0.n
                val scope = first as p1.b_2
                second as Int
                val composer = third as s2.o_2
                var changed = fourth as Int
                // If the bits under mask 6 are clear, 4 or 2 is ORed in depending on
                // composer.f(scope). Example: changed 0 with f false becomes 2. Then 2 and 1 is 0,
                // and 2 and 0x83 is 2, which is not 130, so P gets (0, true). If P returns true,
                // content receives 2 and 0xe, which is 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as s2.s_2).f(scope)) 4 else 2)
                }
                val composerImpl = composer as s2.s_2
                // With changed 130, the bits under mask 6 are 2, so nothing is added, and P gets
                // (0, false). Whenever P returns false, S() is called instead of the content.
                if (composerImpl.P(changed and 1, (changed and 0x83) != 130)) {
                    content.invoke(scope, composerImpl, changed and 0xe)
                } else {
                    composerImpl.S()
                }
                Unit
            }
            8 -> {
                val content = target as a3.k_2
                val scope = first as p1.b_2
                // Kind 8 repeats kind 7's bit handling exactly and differs only in the content
                // type a3.k_2. The second argument must still be an Int, or the cast throws.
                second as Int
                val composer = third as s2.o_2
                var changed = fourth as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as s2.s_2).f(scope)) 4 else 2)
                }
                val composerImpl = composer as s2.s_2
                if (composerImpl.P(changed and 1, (changed and 0x83) != 130)) {
                    content.invoke(scope, composerImpl, changed and 0xe)
                } else {
                    composerImpl.S()
                }
                Unit
            }
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}
