package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.models.jsonapi.ApplicationAnswer

/**
 * List diffing for the adapters that build it with their kind. Kind 6: application answers, the
 * same item by resource id, the same content when equal.
 */
class DiffUtils<T : Any>(private val kind: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        6 -> (oldItem as ApplicationAnswer).id == (newItem as ApplicationAnswer).id
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        6 -> (oldItem as ApplicationAnswer) == (newItem as ApplicationAnswer)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
