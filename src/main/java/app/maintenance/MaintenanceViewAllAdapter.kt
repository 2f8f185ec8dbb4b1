/*
 * Shows a mixed list through two adapter delegates and diffs updates off the main thread with
 * MaintenanceItemCallback.
 */
package app.maintenance

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class MaintenanceViewAllAdapter(
  maintenanceDelegate: AdapterDelegate<List<Any>>,
  viewAllDelegate: AdapterDelegate<List<Any>>
) : AsyncListDifferDelegationAdapter<Any>(
  MaintenanceItemCallback
) {

  init {
    // The delegates manager assigns view types in the order delegates are added.
    delegatesManager.addDelegate(maintenanceDelegate)
    delegatesManager.addDelegate(viewAllDelegate)
  }
}
