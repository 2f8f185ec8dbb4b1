/*
 * Navigation directions that pass the new e-mail to the confirm-email destination under the bundle
 * key "email"; equality and hashing depend only on that e-mail.
 */
package app.changeemail

import android.os.Bundle
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

class ActionToConfirmEmail(
    val email: String) : NavDirections {

  override val actionId: Int
      get() = R.id.action_to_confirm_email

  /**
   * A fresh Bundle is built on every read, so callers never share or mutate one instance.
   */
  override val arguments: Bundle
    get() = Bundle().run {
      putString("email", this@ActionToConfirmEmail.email)
      this
    }

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is ActionToConfirmEmail -> false
      email != other.email -> false
      else -> true
    }
  }

  override fun hashCode() = email.hashCode()

  override fun toString() = "ActionToConfirmEmail(email=$email)"
}
