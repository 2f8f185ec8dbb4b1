package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The NavController of the nav host this fragment sits in. */
fun Fragment.navController(): NavController = NavigationHelper.findNavController(this)
