/*
 * Routes one activity result to a screen or handler chosen by an integer code set at construction,
 * so one callback class serves many launchers. onActivityResult casts the untyped target to the
 * type that code expects, so a mismatched pair fails with a cast exception only when a result
 * arrives.
 */
package com.mobile.whitelabel.base

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.checkout.addBankAccount
import kotlinx.coroutines.launch
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.sections.signature.ApplicationSignatureFragment
import com.mobile.whitelabel.presentation.main.applications.screening.ScreeningActivity
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import app.core2.TypedHolder
import permissions.PermissionManager

class ActivityResultDispatcher(
    val target: Any?,
    val resultType: Int
) : ActivityResultCallback<ActivityResult> {


    override fun onActivityResult(result: ActivityResult) {
        when(resultType) {
            9 -> {
                (target as CheckoutActivity).apply {
                    if(result.resultCode != Activity.RESULT_OK)
                        // Any non-OK result leaves the checkout untouched; return@apply exits only
                        // the apply block.
                        return@apply

                    startProgress()
                    val viewModel = requireViewModel()
                    // Progress starts before the launch; the bank account is then added inside the
                    // view model's scope.
                    viewModel.viewModelScope.launch { viewModel.addBankAccount() }
                }
            }

            10 -> {
                if(result.resultCode == Activity.RESULT_OK)
                    (target as ApplicationSignatureFragment).submit()
            }

            12 -> {
                if(result.resultCode == Activity.RESULT_OK)
                    (target as ApplyNowFragment).submitApplication()
            }

            17 -> {
                (target as PermissionManager).onPermissionsResult(result as Map<String, Boolean>)
            }

            // Here the target is itself the callback and gets the raw result unchanged.
            20 -> {
                (target as (ActivityResult) -> Unit).invoke(result)
            }

            24 -> {
                (target as ScreeningActivity).apply {
                    // OK continues with issue handling; any other result, including cancel, closes
                    // the screening screen.
                    if(result.resultCode == Activity.RESULT_OK)
                        handleIssueType()
                    else
                        finish()
                }
            }

            else -> {
                (target as TypedHolder).apply {
                    if(result.resultCode == Activity.RESULT_OK) {
                        (payload as (() -> Any?)?)?.invoke()
                    }

                    // Cleared on every result, OK or not, so a stored action runs at most once.
                    payload = null
                }
            }
        }
    }
}
