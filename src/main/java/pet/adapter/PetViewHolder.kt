/*
 * Holds a pet row's ItemPetBinding and uses its root as the item view.
 */
package pet.adapter

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemPetBinding

class PetViewHolder(
    val itemBinding: ItemPetBinding
) : RecyclerView.ViewHolder(itemBinding.root)
