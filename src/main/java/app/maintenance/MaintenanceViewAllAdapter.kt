package app.maintenance

import com.hannesdorfmann.adapterdelegates4.c_2
import delegates.ListItemDelegate

class MaintenanceViewAllAdapter(
  maintenanceDelegate: ListItemDelegate,
  viewAllDelegate: ListItemDelegate
) : c_2<Any>(
  MaintenanceItemCallback
) {

  /**
   * Both delegates are registered once, when the adapter is built.
   */
  init {
    delegatesManager.a(maintenanceDelegate)
    delegatesManager.a(viewAllDelegate)
  }
}
