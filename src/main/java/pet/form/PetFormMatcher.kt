/*
 * Claims an item for this delegate only when it is a PetForm.
 */
package pet.form

import app.forms.PetForm

class PetFormMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, payloads: List<Any>, payload: Int) = item is PetForm
}
