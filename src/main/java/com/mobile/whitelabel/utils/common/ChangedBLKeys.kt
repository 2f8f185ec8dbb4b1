/*
 * Groups message strings as constants in pairs, an ORIGINAL text with a CHANGED rewording of the
 * same message. EMAIL_CAN_NOT_FIND_ORIGINAL has no CHANGED partner.
 */
package com.mobile.whitelabel.utils.common

class ChangedBLKeys {
    companion object {
        const val EMAIL_REGISTERED_ORIGINAL = "Sorry, this email is already registered in the system."
        const val EMAIL_REGISTERED_CHANGED = "Sorry! This Email Address is already registered. Please log in or use another Email Address to create a new account."

        const val PASSWORD_NEW_ORIGINAL = "Must be different from password current."
        const val PASSWORD_NEW_CHANGED = "Your new password must differ from your current password"
        const val PASSWORD_CURRENT_ORIGINAL = "Current password is not correct"
        const val PASSWORD_CURRENT_CHANGED = "Your current password was entered incorrectly."

        /**
         * Contains a typographic apostrophe (’), so any exact comparison against this text needs
         * that character, not a plain ASCII quote.
         */
        const val EMAIL_CAN_NOT_FIND_ORIGINAL = "Sorry, we can’t find this email."
    }
}
