/*
 * Tells DiffUtil, for each occupant subtype, whether two rows are the same item and whether its
 * content changed.
 */
package app.config

import androidx.recyclerview.widget.DiffUtil

import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView

class OccupantDiffCallback : DiffUtil.ItemCallback<AdditionalOccupantView>() {

    override fun areItemsTheSame(oldItem: AdditionalOccupantView, newItem: AdditionalOccupantView): Boolean {
        // Items of different subtypes are never the same. Landlord requests must be equal.
        // Co-applicants must be equal and also match on status, id and action. Dependents match by
        // id alone, so a dependent with changed fields counts as the same item with changed
        // contents.
        return (oldItem is AdditionalOccupantView.LandlordRequest &&
                newItem is AdditionalOccupantView.LandlordRequest &&
                oldItem == newItem) ||
                (oldItem is AdditionalOccupantView.CoApplicant &&
                        newItem is AdditionalOccupantView.CoApplicant &&
                        oldItem == newItem &&
                        oldItem.status == newItem.status &&
                        oldItem.id == newItem.id &&
                        oldItem.action == newItem.action) ||
                (oldItem is AdditionalOccupantView.Dependent &&
                        newItem is AdditionalOccupantView.Dependent &&
                        oldItem.id == newItem.id)
    }

    override fun areContentsTheSame(oldItem: AdditionalOccupantView, newItem: AdditionalOccupantView): Boolean {
        // Because this uses equality, landlord requests and co-applicants judged the same item
        // always have the same contents.
        return oldItem == newItem
    }
}
