/*
 * Packs several unrelated no-argument tasks into one callable. The constructor captures a kind
 * code and two untyped values, and invoke casts those values to the types that kind expects before
 * running the matching task. Callers must pair each kind with values of those types, or the cast
 * throws when invoked, not when built. Most kinds return Unit. Kind 1 returns a paging source, and
 * kinds 7 and 8 return whatever the fragment call returns.
 */
@file:Suppress("UNCHECKED_CAST")

package app.maintenance.actions

import android.net.Uri
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.view.isVisible
import app.api.ApiServiceHolder
import app.info.InfoTableItem
import app.paging2.SydeTixPagingSource
import com.mobile.whitelabel.base.extension.setupEdgeToEdgeBackground
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.checkout.ConfirmCheckoutResponse
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.more.mr.view.ViewMaintenanceRequestFragment

/**
 * Shared no-argument action: [kind] selects what to run, [first] and [second] hold the captured values.
 * The library kinds that were merged here are in DelegatingActionLibraryCopies.
 */
class DelegatingAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {

        0 -> {
            val fragment = first as ViewMaintenanceRequestFragment
            val description = second as CharSequence
            try {
                // Everything after the first five lines goes into the second part.
                val descriptionEndIndex = fragment.requireBinding().descriptionFirstPart.layout.getLineStart(5)

                fragment.requireBinding().descriptionSecondPart.text = description.subSequence(descriptionEndIndex, description.length).toString()

                fragment.requireBinding().descriptionSecondPart.movementMethod = LinkMovementMethod.getInstance()

            } catch (ex: Exception) {

                // Reached on any exception from measuring or slicing, such as a null layout before
                // the text is laid out. The read-all control and its gradient are then hidden, so
                // the second part is left as it was.
                fragment.requireBinding().readAll.isVisible = false

                fragment.requireBinding().gradient.isVisible = false

            }
            Unit
        }

        1 -> {
            val holder = first as ApiServiceHolder
            val sydeTixId = second as String
            // Builds a new source on each invoke from the holder's current apiService and the
            // captured id.
            SydeTixPagingSource(holder.apiService, sydeTixId)
        }

        7 -> (first as BaseFileUploadFragment<*, *>).onFileClick(second as Uri)

        8 -> (first as BaseFileUploadFragment<*, *>).permissionManager.onPermissionsResult(second as Map<String, Boolean>)

        26 -> {
            val activity = first as MainActivity
            val rootScreen = second as Boolean
            activity.requireBinding().root.setupEdgeToEdgeBackground(
                if (rootScreen) 0 else null
            )
            Unit
        }

        27 -> {
            val activity = first as CheckoutActivity
            val result = second as Res<*>
            // Casts the result to SUCCESS without checking. The confirmed checkout's client secret
            // is passed to stripe to retrieve the payment intent, and the activity's
            // paymentListener receives the outcome.
            activity.requireViewModel().stripe.retrievePaymentIntent(
                (result as Res.SUCCESS<ConfirmCheckoutResponse>).data.clientSecret,
                callback = activity.paymentListener
            )
            Unit
        }

        else -> {
            val item = first as InfoTableItem
            val view = second as TextView?
            val onValueClick = item.onValueClick
            // With no handler on the item nothing runs. With one, the view must be non-null, or
            // the !! throws.
            if (onValueClick != null) {
                onValueClick(view!!)
            }
            Unit
        }
    }
}
