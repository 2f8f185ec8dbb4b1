/*
 * Builds a predicate that matches destinations whose id has no key in the back stack map.
 */
package app.navigation2

import androidx.navigation.NavDestination

fun NotInBackStackPredicate(
    navigationState: NavigationState
): (NavDestination) -> Boolean {
    return {
        !navigationState.backStackMap.containsKey(it.id)
    }
}
