package app.home.sections

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.lifecycle.viewModelScope
import app.navigation4.ActionToDetails
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.FileActionType
import com.mobile.whitelabel.models.messages.chat.FileToAction
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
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
 * Four-argument callback that dispatches on [kind] to the code belonging to [target].
 */
class CallbackDispatcher(val target: Any?, val kind: Int) : fe0.o_2 {

    /**
     * Each kind casts its four arguments to fixed types. A mismatch throws, and so does null where
     * the cast is to a non-null type. Any kind other than 0–8 falls into the ChatFragment branch.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as HomeAuthFragment
                // The first argument may be null and picks the branch. The second and fourth
                // arguments must be non-null.
                val targetId = first as Int?
                val invitationId = second as Int
                val text = third as String?
                val flag = fourth as Boolean
                (fragment.requireViewModel() as HomeViewModel).trackEvent(AnalyticsEventNames.TENANT_HOME_VIEW_INVITATION)
                if (targetId != null) {
                    val navController = zf.f_2.C(fragment)
                    // The text is forwarded only when the flag is true. Otherwise null is passed.
                    navController.g(ActionToDetails(targetId, invitationId, if (!flag) null else text, flag))
                } else {
                    // Progress starts before InvitationJob is launched, so it is already showing
                    // while that job runs.
                    fragment.startProgress()
                    val viewModel = fragment.requireViewModel() as HomeViewModel
                    f0_2.A(viewModel.viewModelScope, null, null, InvitationJob(invitationId, viewModel, null), 3)
                }
                Unit
            }
            1 -> {
                val paragraph = target as a5.d_2
                val fontFamily = first as w4.i_2?
                val fontWeight = second as w4.s_2?
                val fontStyle = third as w4.o_2
                val fontSynthesis = fourth as w4.p_2
                val result = (paragraph.e as w4.j_2).b(fontFamily, fontWeight, fontStyle.a, fontSynthesis.a)
                if (result !is w4.f0_2) {
                    val tracker = a0.j_2(result, paragraph.x)
                    // The new a0.j_2 is built from the previous paragraph.x and then replaces it.
                    // This happens only when the result is not a w4.f0_2.
                    paragraph.x = tracker
                    tracker.d as Typeface
                } else {
                    result.a as Typeface
                }
            }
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
                // query is force-unwrapped, so a null query throws before the cursor is built.
                // sqlQuery.o runs first and sees the same query the cursor uses.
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
                // The second argument is cast only to check that it is an Int. Its value is
                // unused.
                second as Int
                val composer = third as s2.o_2
                var changed = fourth as Int
                // When bits 1–2 of changed are clear, they are set to 4 or 2 from
                // composer.f(scope). For example, changed = 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as s2.s_2).f(scope)) 4 else 2)
                }
                val composerImpl = composer as s2.s_2
                // The second argument is false only when changed masked with 0x83 equals 130 (bit
                // 7 and bit 1 set, bit 0 clear). For example, changed = 2 gives 2 ≠ 130, so it is
                // true. Only bits 1–3 are passed on.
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
                second as Int
                val composer = third as s2.o_2
                var changed = fourth as Int
                // Same bit handling as kind 7. Only the type of the content differs.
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
            else -> {
                val fragment = target as ChatFragment
                val fileName = first as String
                val fileId = second as String
                val fileUrl = third as String?
                val flag = fourth as Boolean
                // The second argument is the file id and the first is the file name. FileToAction
                // takes them in the order id, then name, and always uses VIEW.
                fragment.onFileClick(FileToAction(fileId, fileName, FileActionType.VIEW, flag, fileUrl))
                Unit
            }
        }
    }
}
