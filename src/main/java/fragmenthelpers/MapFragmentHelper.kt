package fragmenthelpers

import androidx.fragment.app.Fragment

/** Holds the search map screen it helps; the screen keeps one for its lifetime. */
class MapFragmentHelper(val fragment: Fragment)
