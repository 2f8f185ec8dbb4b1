/*
 * Tracks in isPoppedState whether the latest back stack change was a pop. navigate passes each
 * entry to the state's h and then sets the flag false; popBackStack calls the state's e and then
 * sets it true.
 */
package app.navigation.compose

import da.a1_2
import da.b1_2
import da.c1_2
import da.g0_2
import da.n
import da.q0_2
import app.snapshot.i_2
import app.snapshot.m1_2

@b1_2("composable")
class ComposeNavigator : c1_2("composable") {
    internal val isPoppedState: m1_2<Boolean> = i_2.x(false)

    override fun createDestination(): g0_2 = ComposableDestination(this, ScreenState.a)

    override fun navigate(
        entries: List<n>,
        options: q0_2?,
        navigatorExtras: a1_2?
    ) {
        entries.forEach { entry ->
            getState().h(entry)
        }
        isPoppedState.value = false
    }

    override fun popBackStack(popUpTo: n, savedState: Boolean) {
        getState().e(popUpTo, savedState)
        isPoppedState.value = true
    }
}
