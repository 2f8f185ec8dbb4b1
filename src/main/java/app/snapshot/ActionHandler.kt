/*
 * Removes one form from an adapter's list or passes a flag to a sign-up callback, depending on
 * kind. For kinds 11 and 12 the caller passes an index, and every item is walked. Retry entries
 * are kept with a decremented level, and the form at that index is deleted and its validators are
 * dropped from the adapter's state map. Every other form is copied into a new list, which replaces
 * adapter.items once the walk ends.
 */
package app.snapshot

import app.actions2.SignUpEmailCallback
import app.forms.EmergencyContactForm
import app.forms.NullableIntSource
import app.forms.PetForm
import app.forms.Retry
import lambdas.EmergencyContactsAdapter
import pet.form.PetFormAdapter

// Shared one-argument callback; `kind` selects which action runs on the captured `target`.
class ActionHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    // Kinds 0-10 and 13-28 and the slider constructor wait in ActionHandlerUncalled.kt (no compiled caller yet).

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            11 ->{
                // Both casts throw ClassCastException if the handler was built or called with the
                // wrong types.
                val adapter = target as EmergencyContactsAdapter
                val idx = p0 as Int
                val newItems = mutableListOf<NullableIntSource>()
                // idx counts every item, Retry entries included: for [Retry, A, B], an idx of 2
                // deletes B, and an idx with no form at it deletes nothing and copies all the
                // forms.
                adapter.items.forEachIndexed { index, item ->
                    when (val entry = item as NullableIntSource) {
                        is Retry -> {
                            newItems += entry.withDecrementedLevel()
                        }

                        is EmergencyContactForm -> {
                            if (index == idx) {
                                adapter.deleteContact(entry)
                                entry.validators.forEach { fieldValidator -> adapter.fieldStates.remove(fieldValidator) }
                            } else {
                                newItems += entry.copy()
                            }
                        }

                        else -> error("Wrong object type")
                    }
                }
                adapter.items = newItems
                return Unit
            }
            12 ->{
                val adapter = target as PetFormAdapter
                val idx = p0 as Int
                val newItems = mutableListOf<NullableIntSource>()
                // Same rebuild as kind 11: only the pet at idx is dropped, and its validators
                // leave validationState.
                adapter.items.forEachIndexed { index, item ->
                    when (val entry = item as NullableIntSource) {
                        is Retry -> {
                            newItems += entry.withDecrementedLevel()
                        }
                        is PetForm -> {
                            if (index == idx) {
                                adapter.deletePet(entry)
                                adapter.validationState.remove(entry.nameValidator)
                                adapter.validationState.remove(entry.weightValidator)
                                adapter.validationState.remove(entry.breedValidator)
                                adapter.validationState.remove(entry.photoValidator)
                            } else {
                                newItems += entry.copy()
                            }
                        }

                        else -> error("Wrong object type")
                    }
                }
                adapter.items = newItems
                return Unit
            }
            else -> {
                (target as SignUpEmailCallback).invoke(p0 as Boolean)
                return Unit
            }
        }
    }
}
