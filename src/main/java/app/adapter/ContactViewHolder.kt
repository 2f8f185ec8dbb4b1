/*
 * Holds one contact row's binding and wraps the constructor's lambda, so a tap passes the row's
 * User to it.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.databinding.LayoutApplicationContactBinding
import com.mobile.whitelabel.models.jsonapi.user.User

import app.maintenance.actions.ViewMaintenanceRequestLambda

class ContactViewHolder(

    val itemBinding: LayoutApplicationContactBinding,
    onItemClick: ViewMaintenanceRequestLambda

) : RecyclerView.ViewHolder(itemBinding.root) {
    val onItemClick: (User) -> Unit = { onItemClick(it) }
}
