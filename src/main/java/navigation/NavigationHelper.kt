package navigation

import android.content.Context
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Finds the NavController of a fragment (the one of its nearest NavHostFragment), under the
 * names its callers use, and a few small helpers beside it.
 */
object NavigationHelper {

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun getNavController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun requireNavController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun findController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun controllerOf(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun forFragment(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun findNavigator(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun navigator(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun getNavigation(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun of(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun from(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun navigate(actionId: Int, navController: NavController) {
        navController.navigate(actionId)
    }

    /** [dp] density-independent pixels in whole screen pixels for [context]. */
    @JvmStatic
    fun dpToPixels(context: Context, dp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /** A view model made by its no-argument constructor. */
    @JvmStatic
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
