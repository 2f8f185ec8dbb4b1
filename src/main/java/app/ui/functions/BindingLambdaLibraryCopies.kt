/*
 * Implements a two-argument function whose body is chosen by kind. Each branch casts the five
 * constructor values and both call arguments to the types it expects, so a value of the wrong type
 * fails with ClassCastException at the cast. Kind 0 drives p1 through a fixed sequence of calls
 * and then invokes termsMsgLinks and cardCaptureController with it. Kind 2 turns a button on or
 * off by comparing three checkboxes with saved notification flags. Both branches return Unit, and
 * any other kind throws IllegalArgumentException.
 */
package app.ui.functions

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delegates.DelegateHolder
import app.dialog.actions.DismissCallbackListener
import app.dialog.actions.MediaProviderClickListener
import vehicle.form.FormFieldUpdater
import app.form.DispatchClickListener
import app.forms.PetForm
import app.home.requests.RequestDelegateAction
import app.rent.selection.SelectedValueAdapter
import app.ui.functions.h_2
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.enums.ApplicationPetsTypes
import com.mobile.whitelabel.models.notifications.NotificationActions
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import com.tenantcloud.tenant.R
import f4.e0
import kotlin.jvm.internal.Ref
import app.charset.q2_2

// Moved out of BindingLambda.kt unchanged (the class renamed): its library branch (kind 0, the
// payment sheet's Compose card-scan terms row) under obfuscated names. No app code builds it; this
// file stays out of the build (duplicate of library code).
class BindingLambdaLibraryCopies(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val col0 = first as h3.r_2
                @Suppress("UNCHECKED_CAST")
                val termsMsgId = second as s2.d1_2<Int?>
                val termsMsgLinks = third as a3.k_2
                val cardCaptureController = fourth as e2.c_2
                @Suppress("UNCHECKED_CAST")
                val authentication = fifth as Function0<Unit>
                val composer = p1 as s2.s_2
                val col = p2 as Int

                // Worked values: col = 3 gives composer.P(1, true) and col = 2 gives composer.P(0,
                // false). When P returns false, the whole body is replaced by the single
                // composer.S() call in the else branch.
                if (composer.P(col and 1, (col and 3) != 2)) {
                    // The value from composer.M() is compared by identity with s2.n.a. Only on a
                    // match is a fresh h_2(termsMsgId, 1) built and passed to composer.j0;
                    // otherwise the returned object is reused unchanged.
                    var remembered = composer.M()
                    if (remembered === s2.n.a) {
                        remembered = h_2(termsMsgId, 1)
                        composer.j0(remembered)
                    }
                    val layoutModifier = e0.l(col0, remembered as Function1<*, *>)
                    val measurePolicy = n1.q_2.d(h3.c_2.a, true)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = h3.a_2.c(layoutModifier, composer)
                    val constructor = h4.i_2.b
                    // The calls from c0 through p(true) form one bracketed sequence.
                    // k(constructor) runs only when composer.S is true and m0 runs otherwise, and
                    // the five s2.i_2 calls keep this fixed order.
                    composer.c0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    s2.i_2.G(measurePolicy, h4.i_2.f, composer)
                    s2.i_2.G(localMap, h4.i_2.e, composer)
                    s2.i_2.w(composer, compositeKeyHash, h4.i_2.g)
                    s2.i_2.C(composer, h4.i_2.h)
                    s2.i_2.G(materialized, h4.i_2.d, composer)
                    // Both children receive the same composer, in this order and before p(true):
                    // termsMsgLinks gets 0, and cardCaptureController gets the authentication
                    // callback and 6.
                    termsMsgLinks.invoke(composer, 0)
                    cardCaptureController.b(authentication, composer, 6)
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }

            2 -> {
                val emailCheckBox = first as MaterialButton
                val notifyAction = second as CheckBox
                val smsNotifyAction = third as NotificationActions?
                val pushCheckBox = fourth as CheckBox
                val smsCheckBox = fifth as CheckBox
                // emailCheckBox is enabled only when at least one box differs from its saved flag:
                // notifyAction against email, pushCheckBox against push, smsCheckBox against sms.
                // If smsNotifyAction is null, every flag counts as false, so any checked box
                // enables the button. If email is true and push and sms are false, checking only
                // notifyAction makes every pair equal and disables it.
                emailCheckBox.setEnabled(
                    (notifyAction.isChecked != (smsNotifyAction != null && smsNotifyAction.email == true)
                            || (pushCheckBox.isChecked != (smsNotifyAction != null && smsNotifyAction.push == true))
                            || smsCheckBox.isChecked != (smsNotifyAction != null && smsNotifyAction.sms == true))
                )

                return Unit
            }

            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
