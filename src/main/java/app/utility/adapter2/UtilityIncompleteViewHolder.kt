/*
 * Holds a row's binding together with the data store, date formatter and click callback, which
 * UtilityIncompleteAdapter reads when it binds the row.
 */
package app.utility.adapter2

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemUtilityIncompleteBinding
import com.mobile.whitelabel.models.leases.LeaseDetailsSection
import datastore.DataStore
import app.datetime.DateUtil

class UtilityIncompleteViewHolder(
    val binding: ItemUtilityIncompleteBinding,
    val dataStore: DataStore,
    val dateUtil: DateUtil,
    val onItemClick: (LeaseDetailsSection) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
