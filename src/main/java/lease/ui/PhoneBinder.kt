/*
 * Applies a phone string to a TextView through setupPhone, passing the DialogHolder2 listener it
 * was built with.
 */
package lease.ui

import android.widget.TextView

import app.dialog.actions.DialogHolder2

import com.mobile.whitelabel.base.extension.setupPhone

internal class PhoneBinder(
    val phone: String,
    val listener: DialogHolder2,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.setupPhone(phone, listener)
    }
}
