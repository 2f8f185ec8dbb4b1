/*
 * Lists maintenance categories and tracks a single selection by id. addItems appends to the list
 * and redraws it. Each bind marks a row selected when its id equals the selected category's id. A
 * tap stores the category, redraws every row so the old mark clears, then calls the listener.
 */
package w30

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestCategoryBinding
import com.mobile.whitelabel.models.mr.MaintenanceRequestCategory

/**
 * The maintenance categories to pick from (icon and name). One is selected at a time: a tap
 * selects it and tells onItemClickListener; selected is the one shown selected at first.
 */
class CategoryAdapter(
    private var selected: MaintenanceRequestCategory?,
    private val onItemClickListener: (MaintenanceRequestCategory) -> Unit,
) : RecyclerView.Adapter<CategoryAdapter.CategoryHolder>() {

    private val items = mutableListOf<MaintenanceRequestCategory>()

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(list: List<MaintenanceRequestCategory>) {
        // Appends to what is already there, so calling this twice with the same list shows each
        // category twice.
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(ItemMaintenanceRequestCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CategoryHolder(private val binding: ItemMaintenanceRequestCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun bind(category: MaintenanceRequestCategory) = with(binding) {
            name.text = category.name
            image.setImageResource(category.iconRes)
            // Matching is by id, not identity, so a selected category from another list instance
            // still matches; a null selection marks no row.
            root.isSelected = category.id == selected?.id
            imageHolder.isSelected = root.isSelected
            root.setOnClickListener {
                selected = category
                notifyDataSetChanged()
                onItemClickListener(category)
            }
        }
    }
}
