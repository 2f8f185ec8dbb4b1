package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.models.application.pet.PetView

/**
 * Diff callbacks of the pet lists; kind 1 compares [PetView] rows: the same pet by id, unchanged
 * when every shown field is equal.
 */
class PetCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        else -> (oldItem as PetView).id == (newItem as PetView).id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        else -> (oldItem as PetView) == (newItem as PetView)
    }
}
