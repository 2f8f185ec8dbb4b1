package maintenance

import androidx.lifecycle.ViewModel

/** The maintenance request being created (registered by dependencyModule; it needs nothing from the module). */
class CreateMaintenanceRequestViewModel : ViewModel()
