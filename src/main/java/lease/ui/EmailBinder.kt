/*
 * Applies a client's email to a TextView through setupEmail with the given DialogHolder2 listener;
 * a missing client passes a null email.
 */
package lease.ui

import android.widget.TextView

import app.dialog.actions.DialogHolder2

import com.mobile.whitelabel.base.extension.setupEmail
import com.mobile.whitelabel.models.jsonapi.transaction.Client

internal class EmailBinder(
    val client: Client?,
    val listener: DialogHolder2,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.setupEmail(client?.email, listener)
    }
}
