/*
 * A RecyclerView adapter for occupant rows. AsyncListDiffer computes list diffs in the background
 * using OccupantDiffCallback. Each row is drawn by whichever of the three caller-supplied
 * delegates accepts its item.
 */
package app.config

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class OccupantAdapter(
        delegateLLRequest: AdapterDelegate<List<AdditionalOccupantView>>,
        delegateCoApplicant: AdapterDelegate<List<AdditionalOccupantView>>,
        delegateDependant: AdapterDelegate<List<AdditionalOccupantView>>
) : AsyncListDifferDelegationAdapter<AdditionalOccupantView>(OccupantDiffCallback()) {
    init {
        // addDelegate without a view type numbers delegates in the order they are added, so this
        // order fixes their view types.
        delegatesManager.addDelegate(delegateLLRequest)
        delegatesManager.addDelegate(delegateCoApplicant)
        delegatesManager.addDelegate(delegateDependant)
    }
}
