package backpress

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * A section screen opened without an application to show leaves itself: the back stack is popped.
 * The caller's setup goes on after this returns.
 */
fun Fragment.useGuestFragment() {
    findNavController().popBackStack()
}
