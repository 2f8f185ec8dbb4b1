/*
 * A ViewModel that only holds the SavedStateHandle it is given.
 */
package app.navigation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateHandleHolder(
    val handle: SavedStateHandle
) : ViewModel()
