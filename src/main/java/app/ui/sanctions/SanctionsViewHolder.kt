/*
 * A row holder for a sanctions record that keeps the given DateUtil alongside the binding for
 * whatever code binds the row.
 */
package app.ui.sanctions

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSanctionsRecordBinding

public class SanctionsViewHolder(public val binding: ItemCriminalAsurintSanctionsRecordBinding, public val dateUtil: DateUtil) : RecyclerView.ViewHolder(binding.root)
