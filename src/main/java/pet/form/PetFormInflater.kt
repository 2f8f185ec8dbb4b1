/*
 * Supplies a LayoutInflater from the parent view's context; one shared instance is exposed.
 */
package pet.form

import android.view.LayoutInflater
import android.view.ViewGroup

class PetFormInflater : (ViewGroup) -> LayoutInflater {
    companion object {
        @JvmField
        val instance = PetFormInflater()
    }

    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
