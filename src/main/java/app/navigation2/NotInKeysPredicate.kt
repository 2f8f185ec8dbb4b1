/*
 * Builds a predicate that matches strings missing from the given saved state keys.
 */
package app.navigation2

import navigation.SavedStateKeys

fun NotInKeysPredicate(
    keep: SavedStateKeys
): (String) -> Boolean {
    return {
        !keep.keys().contains(it)
    }
}
