package components

import androidx.fragment.app.Fragment

/**
 * Holds the fragment it is built for. The home search screen keeps one as a property and calls
 * nothing on it.
 */
class FragmentComponent(val fragment: Fragment)
