/*
 * Builds the home screen's request list adapter from eight per-type delegates, and diffs each new
 * list with ItemDiffCallback through the AsyncListDiffer behind AsyncListDifferDelegationAdapter.
 * For each item, the delegates manager asks the delegates in turn which one handles it.
 */
package app.dispatch

import app.clicklisteners.ItemDiffCallback
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.models.HomeRequests

// Requests are diffed by ItemDiffCallback's HomeRequests kind (11): same id, then equal data.
class HomeRequestsAdapter(
  delegateScreeningRequest: AdapterDelegate<List<HomeRequests>>,
  delegateLanvoZoRequest: AdapterDelegate<List<HomeRequests>>,
  delegateConnectionRequest: AdapterDelegate<List<HomeRequests>>,
  delegateInvitationRequest: AdapterDelegate<List<HomeRequests>>,
  delegateFeeRequest: AdapterDelegate<List<HomeRequests>>,
  delegateUtilityRequest: AdapterDelegate<List<HomeRequests>>,
  insuranceRequest: AdapterDelegate<List<HomeRequests>>,
  signRequest: AdapterDelegate<List<HomeRequests>>,
) : AsyncListDifferDelegationAdapter<HomeRequests>(ItemDiffCallback(11)) {
  /**
   * The delegates are registered in init, before the adapter is bound, because view types come
   * from the manager's list.
   */
  init {
    // Here we will add all the delegates
    delegatesManager.run {
      // Each addDelegate takes the next free view type number. The order of these calls, not the
      // constructor's parameter order, therefore fixes the ids. The LanvoZo delegate is passed
      // second but added sixth.
      addDelegate(delegateScreeningRequest)
      addDelegate(delegateConnectionRequest)
      addDelegate(delegateInvitationRequest)
      addDelegate(delegateFeeRequest)
      addDelegate(delegateUtilityRequest)
      addDelegate(delegateLanvoZoRequest)
      addDelegate(insuranceRequest)
      addDelegate(signRequest)
    }
  }
}
