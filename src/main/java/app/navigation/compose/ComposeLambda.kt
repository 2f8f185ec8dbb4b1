/*
 * Runs one of three composable bodies, each taking a composer and an int of changed bits, and
 * casts the five constructor slots to what that body needs. Kind 0 caches a callback built from
 * the entry and navigator, then wraps fifth's screen content with the state holder from third.
 * Kind 1 emits two nested layout nodes for an optional header and stepper, followed by an f6_2.h
 * call. Any other kind reads bar and window values from first and passes them, with two cached
 * callbacks, to m2.k.
 */
package app.navigation.compose

import app.charset.d_2
import app.charset.e1_2
import app.charset.f1_2
import app.charset.f6_2
import app.charset.h8_2
import app.charset.l1_2
import app.charset.m2
import app.charset.n2_2
import app.charset.o2_2
import app.charset.w1_2

/**
 * Several composable lambdas sharing one class; [kind] selects which body runs.
 */
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // first holds the entry and second the navigator; fourth is the provider used to build
            // the cached callback.
            0 -> {
                val composer = p1 as s2.o_2?
                val changed = (p2 as Number).toInt()
                val dialogNavigator = second as DialogNavigator
                val entry = first as da.n
                composer as s2.s_2
                // The body is skipped via S() only when the low two bits of changed equal 2 and
                // B() returns true; every other combination composes it.
                if ((changed and 3) != 2 || !composer.B()) {
                    val entryChanged = composer.h(entry) or composer.h(dialogNavigator)
                    val dialogProvider = fourth as f3.p_2
                    var previous = composer.M()
                    // Using or rather than || makes both h calls run. A new callback is built and
                    // stored with j0 when either call reported a change or M returned s2.n.a;
                    // otherwise the value from M is reused.
                    if (entryChanged || previous === s2.n.a) {
                        previous = a7.h1_2(dialogProvider, entry, dialogNavigator, 19)
                        composer.j0(previous)
                    }
                    s2.i_2.d(entry, previous as Function1<*, *>, composer)
                    // The content lambda uses the fixed key -497631156 and captures fifth's screen
                    // content together with the entry; 384 is passed as the changed argument.
                    va.z_2.c(
                        entry,
                        third as e3.c_2,
                        a3.l_2.d(
                            -497631156,
                            ag0.b_2(1, fifth as ScreenContent, entry),
                            composer
                        ),
                        composer,
                        384
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as s2.o_2?
                val changed = (p2 as Number).toInt()
                composer as s2.s_2
                // P receives the lowest changed bit and whether the low two bits differ from 2; a
                // false result routes to S() instead.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifier = h3.o_2.a
                    val weight = n1.j2_2.e(modifier, 1f)
                    val header = first as Function2<s2.o_2?, Int, Unit>?
                    val stepper = second as Function2<s2.o_2?, Int, Unit>?
                    val footer = third as Function2<s2.o_2?, Int, Unit>?
                    val backgroundStyle = fourth as e1_2
                    val content = fifth as s4.r0_2
                    val measurePolicy = n1.x_2.a(n1.k_2.c, h3.c_2.X, composer, 0)
                    // This hash is compared with M() below, so j0.d_2.r runs only when S is true
                    // or the stored hash differs.
                    val currentCompositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = h3.a_2.c(weight, composer)
                    val applier = h4.i_2.b
                    // c0 opens the node. k runs with the applier when S is true and m0 runs
                    // otherwise; the G calls then apply measurePolicy, localMap and the
                    // materialized modifier.
                    composer.c0()
                    if (composer.S) {
                        composer.k(applier)
                    } else {
                        composer.m0()
                    }
                    s2.i_2.G(measurePolicy, h4.i_2.f, composer)
                    s2.i_2.G(localMap, h4.i_2.e, composer)
                    if (composer.S || composer.M() != currentCompositeKeyHash) {
                        j0.d_2.r(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            h4.i_2.g
                        )
                    }
                    s2.i_2.G(materialized, h4.i_2.d, composer)
                    // With both header and stepper set, n1.k_2.g is used; with only the header,
                    // n1.k_2.a. Every other case, including a stepper without a header, uses
                    // n1.k_2.b, and the footer never affects the choice.
                    val sector = if (header != null && stepper != null) {
                        n1.k_2.g
                    } else if (header != null) {
                        n1.k_2.a
                    } else {
                        n1.k_2.b
                    }
                    val sectorWeight = n1.j2_2.e(modifier, 1f)
                    val sectorMeasurePolicy = n1.e2_2.a(sector, h3.c_2.y, composer, 48)
                    val currentCompositeKeyHash1 = composer.T.hashCode()
                    val localMap1 = composer.l()
                    val materialized1 = h3.a_2.c(sectorWeight, composer)
                    composer.c0()
                    if (composer.S) {
                        composer.k(applier)
                    } else {
                        composer.m0()
                    }
                    s2.i_2.G(sectorMeasurePolicy, h4.i_2.f, composer)
                    s2.i_2.G(localMap1, h4.i_2.e, composer)
                    if (composer.S || composer.M() != currentCompositeKeyHash1) {
                        j0.d_2.r(
                            currentCompositeKeyHash1,
                            composer,
                            currentCompositeKeyHash1,
                            h4.i_2.g
                        )
                    }
                    s2.i_2.G(materialized1, h4.i_2.d, composer)
                    if (header != null) {
                        // Both header branches open a group with their own fixed key and close it
                        // with p(false), so the group count is the same either way.
                        composer.Y(-516028300)
                        h8_2.a(
                            content,
                            a3.l_2.d(
                                -738208900,
                                d_2(2, header),
                                composer
                            ),
                            composer,
                            48
                        )
                        composer.p(false)
                    } else {
                        composer.Y(-515838022)
                        composer.p(false)
                    }
                    // Here both branches share the single p(false) after the if, and the stepper
                    // is invoked with changed set to 0.
                    if (stepper == null) {
                        composer.Y(-515799087)
                    } else {
                        composer.Y(260455984)
                        stepper.invoke(composer, 0)
                    }
                    composer.p(false)
                    // This p(true) closes the inner node opened at the second c0; the one at the
                    // end of the branch closes the outer node.
                    composer.p(true)
                    // f6_2.h runs when any of the three slots is non-null and receives fourth's x
                    // field; when all three are null, only an empty group is recorded.
                    if (stepper != null || header != null || footer != null) {
                        composer.Y(-250360576)
                        f6_2.h(
                            null,
                            0f,
                            backgroundStyle.x,
                            composer,
                            0,
                            3
                        )
                        composer.p(false)
                    } else {
                        composer.Y(-250277930)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                val composer = p1 as s2.o_2?
                val changed = (p2 as Number).toInt()
                val state = first as n2_2
                composer as s2.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // first must be an o2_2 or this cast throws; b(), a(), a, d.value and the e
                    // field of e.value are all read from it.
                    val internal = state as o2_2
                    val statusBar = internal.b()
                    val window = (internal.e.value as q2.a0_2)
                    val colorSwitchIconThreshold = window.e
                    val navigationBar = internal.a()
                    val onOpened = composer.f(state)
                    var localOpen = composer.M()
                    // Each callback is a w1_2 over the state, tagged 1 for the first and 2 for the
                    // second. Each is rebuilt only when f reports the state changed or M returned
                    // s2.n.a.
                    if (onOpened || localOpen === s2.n.a) {
                        localOpen = w1_2(state, 1)
                        composer.j0(localOpen)
                    }
                    val onOpen = composer.f(state)
                    var localClose = composer.M()
                    if (onOpen || localClose === s2.n.a) {
                        localClose = w1_2(state, 2)
                        composer.j0(localClose)
                    }
                    m2.k(
                        statusBar,
                        colorSwitchIconThreshold,
                        navigationBar,
                        localOpen as Function1<Any?, Unit>,
                        localClose as Function1<Any?, Unit>,
                        second as q2.x_2,
                        internal.a,
                        third as l1_2,
                        internal.d.value as f1_2,
                        fourth as e1_2,
                        fifth as m3.a0_2,
                        composer,
                        0
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}
