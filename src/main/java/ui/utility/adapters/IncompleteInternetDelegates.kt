/*
 * Gathers shared pieces for utility rows: a helper that puts an internet row into its no-plans
 * state, and the diff callback that UtilityDelegatesAdapter compares items with.
 */
package ui.utility.adapters

import android.content.Context
import android.view.View
import app.clicklisteners.ItemDiffCallback
import com.mobile.whitelabel.databinding.ItemUtilityIncompleteInternetBinding
import com.tenantcloud.tenant.R

object IncompleteInternetDelegates {

    /**
     * Hides the set-up control and shows the no-plans message in black in the provider name field.
     */
    fun bindNoPlansState(context: Context, binding: ItemUtilityIncompleteInternetBinding) {
        binding.run {
            setUp.visibility = View.GONE
            providerName.run {
                setTextColor(context.getColor(R.color.black))
                text = context.getString(R.string.no_plans_available)
            }
        }
    }

    /**
     * One shared instance, handed to each UtilityDelegatesAdapter.
     */
    val delegate = ItemDiffCallback<Any>(29)

}
