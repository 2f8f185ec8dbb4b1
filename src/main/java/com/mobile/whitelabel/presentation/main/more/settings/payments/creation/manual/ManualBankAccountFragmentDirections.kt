package com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/** From the bank account form to the authorization text (nav_manual_bank_account). */
object ManualBankAccountFragmentDirections {

    fun moveToAuthorizationFragment(isAutopay: Boolean): NavDirections = MoveToAuthorizationFragment(isAutopay)

    private data class MoveToAuthorizationFragment(val isAutopay: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.move_to_authorization_fragment

        /** Read back by AuthorizationFragmentArgs. */
        override val arguments: Bundle get() = Bundle().apply { putBoolean("isAutopay", isAutopay) }
    }
}
