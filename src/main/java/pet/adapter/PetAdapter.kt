/*
 * Shows pets in a RecyclerView whose rows come from an AsyncListDiffer. Lists are submitted
 * through differ, and both the item count and the binding read differ.currentList. Each row
 * inflates ItemPetBinding, held in a PetViewHolder. Binding maps the pet's type string to CAT, DOG
 * or OTHER, which picks the avatar placeholder and the type label. Name, weight and breed are set
 * into string resources, with the inserted value in a semi-bold font.
 */
package pet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemPetBinding
import com.mobile.whitelabel.enums.ApplicationPetsTypes
import com.mobile.whitelabel.models.application.pet.PetView
import com.tenantcloud.tenant.R
import diff.PetCallback

class PetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public so that callers submit new lists here. The diff is computed off the main thread and
     * its changes are dispatched to this adapter.
     */
    val differ = AsyncListDiffer(this, PetCallback(1))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPetBinding.inflate(inflater, parent, false)
        return PetViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PetViewHolder).apply {
            // Every entry is cast to PetView, so a list holding any other type throws
            // ClassCastException here.
            val pet = differ.currentList[position] as PetView
            itemBinding.apply {
                // Any petType that equals neither the cat nor the dog type value falls back to
                // OTHER.
                val type = when (pet.petType) {
                    ApplicationPetsTypes.CAT.typeValue -> ApplicationPetsTypes.CAT
                    ApplicationPetsTypes.DOG.typeValue -> ApplicationPetsTypes.DOG
                    else -> ApplicationPetsTypes.OTHER
                }
                // The same placeholder drawable is shown while the photo loads and when loading
                // fails.
                Glide.with(root.context).load(pet.photo).placeholder(type.placeholderValue).error(type.placeholderValue).into(petAvatar)
                this.type.text = root.context.getText(type.typeResValue)
                val name = pet.name.toDashType()
                petName.text = root.context.getString(R.string.pet_name, name).toCustomFont(
                    root.context,
                    name,
                    font = R.font.poppins_semi_bold
                )
                val weight = pet.weight.toDashType()
                petWeight.text = root.context.getString(R.string.pet_weight, weight)
                    .toCustomFont(root.context,
                        weight,
                        font = R.font.poppins_semi_bold)
                val breed = pet.breed.toDashType()
                petBreed.text = root.context.getString(R.string.pet_breed, breed)
                    .toCustomFont(root.context,
                        breed,
                        font = R.font.poppins_semi_bold)
            }

        }
    }
}
