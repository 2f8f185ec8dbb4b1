package expense

import androidx.lifecycle.ViewModel

/** An expense's screen state (registered by dependencyModule; it needs nothing from the module). */
class ExpenseViewModel : ViewModel()
