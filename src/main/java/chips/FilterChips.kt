package chips

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.databinding.LayoutFilterOptionBinding

/**
 * A new filter chip from the filter option layout, not yet attached to [parent].
 */
fun inflateFilterChip(inflater: LayoutInflater, parent: ViewGroup): Chip =
    LayoutFilterOptionBinding.inflate(inflater, parent, false).rootChip

/**
 * Shows the filter's [title] and, once a value is chosen, the value after it.
 */
fun setFilterChipText(text: String, title: String, chip: Chip) {
    chip.text = if (text.isEmpty()) title else "$title: $text"
}
