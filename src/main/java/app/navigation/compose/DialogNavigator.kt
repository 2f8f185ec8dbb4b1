/*
 * Navigator registered as "dialog" that creates DialogHolder destinations and passes each
 * navigated entry, in list order, to its state. Popping an entry also passes every entry after it
 * in state.f.a to state.b.
 */
package app.navigation.compose

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("dialog")
class DialogNavigator : Navigator<DialogHolder>("dialog") {

    override fun createDestination(): DialogHolder {
        return DialogHolder(this)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        entries.forEach { entry ->
            state.g(entry)
        }
    }

    override fun popBackStack(entry: NavBackStackEntry, savedState: Boolean) {
        state.e(entry, savedState)
        // indexOf returns -1 when the entry is absent, so every entry in the list is then passed
        // on.
        val dropIndex = state.f.a.value.indexOf(entry)
        state.f.a.value.forEachIndexed { index, dialogEntry ->
            if (index > dropIndex) state.b(dialogEntry)
        }
    }
}
