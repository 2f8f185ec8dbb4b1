package app.find

import androidx.lifecycle.ViewModel

/** The find screen (registered by dependencyModule with no arguments). */
class FindViewModel : ViewModel()
