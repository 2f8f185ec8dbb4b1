/*
 * Reports a tapped pet type together with its checkbox: petKind 0 gives DOG, 1 gives CAT, and any
 * other value gives OTHER with the other box.
 */
package pet.form

import android.view.View
import com.mobile.whitelabel.databinding.ItemPetFormBinding
import com.mobile.whitelabel.enums.ApplicationPetsTypes

class PetTypeClickListener(
    val onSelect: (ApplicationPetsTypes, View) -> Unit,
    val binding: ItemPetFormBinding,
    val petKind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) = when (petKind) {
        0 -> onSelect(ApplicationPetsTypes.DOG, binding.dogCheckBox)
        1 -> onSelect(ApplicationPetsTypes.CAT, binding.catCheckBox)
        else -> onSelect(ApplicationPetsTypes.OTHER, binding.otherCheckBox)
    }
}
