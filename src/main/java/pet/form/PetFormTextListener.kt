/*
 * Stores a typed value and its error on a form: state 0 targets weight, 1 targets breed, and any
 * other value targets name. PetFormItemBinder later shows the error.
 */
package pet.form

import app.forms.PetForm

class PetFormTextListener(
    val form: PetForm,
    val state: Int,
) : (String, String?) -> Unit {

    override fun invoke(text: String, error: String?) {
        when (state) {
            0 -> {
                form.weight.postValue(text)
                form.weightValue = error
            }

            1 -> {
                form.breed.postValue(text)
                form.breedValue = error
            }

            else -> {
                form.name.postValue(text)
                form.nameValue = error
            }
        }
    }
}
