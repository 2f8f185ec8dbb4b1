/*
 * Shows checkout errors as a dialog on a CheckoutActivity, choosing the message by variant. Every
 * variant except 1 shows the error held in the result, so the result must be a Res.ERROR or the
 * cast throws.
 */
package app.checkout

import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.enums.ApiErrors
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity

class CheckoutErrorHandler(
    private val target: CheckoutActivity,
    private val result: Res<*>,
    private val variant: Int
) : (ErrorResponse) -> Unit {

    override fun invoke(error: ErrorResponse) {
        when (variant) {

            0 -> target.showDialog(
                (result as Res.ERROR<*>).error
            )

            1 -> {
                // One dialog is shown for each map entry: coupon entries join their messages one
                // per line, and other entries show the result's error. A null map shows the
                // response itself.
                error.errors?.forEach { entry ->
                    if (entry.key == ApiErrors.CHECKOUT_COUPON.value) {
                        target.showDialog(message = entry.value.joinToString("\n"))
                    } else {
                        target.showDialog((result as Res.ERROR<*>).error)
                    }
                } ?: target.showDialog(error)
            }

            else -> {
                target.showDialog((result as Res.ERROR<*>).error)

            }
        }
    }

}
