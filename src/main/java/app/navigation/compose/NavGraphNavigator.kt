/*
 * Navigator registered as "navigation" whose two factory methods, a_4 and createDestination, both
 * return a new ComposeGraphDestination bound to itself.
 */
package app.navigation.compose

import da.b1_2
import da.d1_2
import da.g0_2
import da.j0_2
import da.m0_2

@b1_2("navigation")
internal class NavGraphNavigator(
    navigatorProvider: d1_2
) : m0_2(navigatorProvider) {
    override fun a_4(): j0_2 = ComposeGraphDestination(this)

    override fun createDestination(): g0_2 = ComposeGraphDestination(this)
}
