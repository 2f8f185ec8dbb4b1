/*
 * Gives a name to the passwordCurrent property reference of UpdatePasswordRequest.
 */
package app.changepassword

import com.mobile.whitelabel.models.user.UpdatePasswordRequest

val PasswordCurrentProperty = UpdatePasswordRequest::passwordCurrent
