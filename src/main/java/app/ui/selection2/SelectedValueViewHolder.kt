/*
 * A row holder that keeps a selected-value binding, the EmploymentStatuses value fixed at
 * construction, and a ProvideInfoCallback. It has no binding logic of its own, so the code that
 * creates it wires the row.
 */
package app.ui.selection2

import androidx.recyclerview.widget.RecyclerView
import app.screening.provideinfo.ProvideInfoCallback
import com.mobile.whitelabel.databinding.ItemSelectedValueBinding
import com.mobile.whitelabel.enums.EmploymentStatuses

public class SelectedValueViewHolder(
    public val binding: ItemSelectedValueBinding,
    public val selectedValue: EmploymentStatuses,
    public val onItemClick: ProvideInfoCallback,
) : RecyclerView.ViewHolder(binding.root)
