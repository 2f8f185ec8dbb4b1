package app.inputconnection

import app.dialog.actions.DialogType
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.StripeIntent
import com.tenantcloud.tenant.R

/**
 * One instance plays one of several callback roles, chosen by [kind]; [payload] is the object that
 * role works on.
 *
 * Built here: [kind], [payload], the plain constructors and the role the app's own code reaches,
 * kind 4, the payment methods screen's result of verifying a payment method. The first commit's
 * class also played, one kind each, callbacks of many libraries (jsoup node visitors, Play
 * services wallet and location calls, TensorFlow Lite buffers, uCrop, CameraX capture sessions
 * and request options, Retrofit's future callbacks, Paging's hint receiver, Kotlin reflection's
 * class mapping, window insets); no caller reaches those through this class, the libraries hold
 * them, and they stay out of the build: the whole class as the first commit had it is in
 * MediaHandlerLibraryCopies.kt.
 */
class MediaHandler private constructor(@JvmField val kind: Int, @JvmField var payload: Any?) :
    ApiResultCallback<StripeIntent> {

    /**
     * The Boolean is ignored; it only gives this constructor its own signature.
     */
    constructor(kind: Int, b:Boolean) : this(kind, null)
    /**
     * The argument order is reversed from the primary constructor so the two signatures stay
     * distinct.
     */
    constructor(b:Any?, kind: Int) : this(kind, b)

    override fun onError(e: Exception) {
        val fragment = payload as PaymentsMainFragment
        fragment.stopProgress()
        fragment.showDialog(
            ErrorResponse(
                e.message,
                R.string.something_went_wrong,
                ErrorStatus.BAD_RESPONSE
            )
        )
    }

    override fun onSuccess(result: StripeIntent) {
        val fragment = payload as PaymentsMainFragment
        fragment.stopProgress()
        val type = DialogType.SUCCESS
        val message = fragment.getString(R.string.payment_method_has_been_successfully_verified)
        // Closing the success dialog reloads the payment methods, so the verified one shows as
        // such.
        fragment.showDialog(
            null,
            fragment.getString(R.string.success),
            message,
            false,
            type,
            { fragment.requireViewModel().loadPayments() },
        )
    }
}
