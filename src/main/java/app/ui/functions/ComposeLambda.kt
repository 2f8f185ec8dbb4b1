/*
 * Supplies composable bodies that callers invoke with up to three arguments, the second always
 * cast to the composer type. Kinds 0 to 3 read the third argument as Int change flags and pass two
 * values derived from them to P. When P returns true they draw content from target; otherwise they
 * call S. Any other kind ignores the flags and builds a modifier that scales and fades with the
 * Boolean transition held in target. The type target must have is fixed by kind and is checked
 * only by the cast on each call.
 */
package app.ui.functions

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import app.ui.functions.r_2
import app.ui.functions.y_2
import f1.a2_2
import f1.e_2
import f1.x1_2
import app.charset.f6_2
import r2.c0_2

class ComposeLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : fe0.n<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            0 -> {
                val color = (p1 as o3.t_2).a
                val composer = p2 as s2.s_2
                var changed = (p3 as Number).toInt()
                // When neither bit of mask 6 is set, 4 or 2 is added depending on
                // composer.e(color). For example, changed 0 with e returning true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.e(color)) 4 else 2
                }
                // With changed 4, (4 and 0x13) is 0, which differs from 18, so the second argument
                // is true and the first is 0.
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    // Shifting left by three and masking with 0x70 moves the low flag bits up. For
                    // example, changed 4 gives 32 as the last argument.
                    r_2.b((target as a2.d_2).c, color, composer, changed shl 3 and 0x70)
                } else {
                    composer.S()
                }
                Unit
            }

            1 -> {
                val composer = p2 as s2.s_2
                val changed = (p3 as Number).toInt()
                // Both arguments come from the flags. For example, changed 17 gives 1 and true,
                // while changed 16 gives 0 and false.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    y_2.a.a(target as Drawable, composer, 48)
                } else {
                    composer.S()
                }
                Unit
            }

            2 -> {
                val composer = p2 as s2.s_2
                val changed = (p3 as Number).toInt()
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    y_2.a.b((target as RemoteAction).icon, composer, 48)
                } else {
                    composer.S()
                }
                Unit
            }

            3 -> {
                val composer = p2 as s2.s_2
                val changed = (p3 as Number).toInt()
                // Target must be a two-argument function; it receives the composer and 0 as its
                // flags.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    @Suppress("UNCHECKED_CAST")
                    (target as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                } else {
                    composer.S()
                }
                Unit
            }

            else -> {
                val modifier = p1 as h3.r_2
                val composer = p2 as s2.s_2
                // Every Y call in this branch is paired with a following p(false). The outermost
                // pair closes only at the end, just before the modifier is returned.
                composer.Y(-1498516085)
                val spatialSpec = f6_2.w(c0_2.FastSpatial, composer)
                val effectsSpec = f6_2.w(c0_2.FastEffects, composer)
                val transition = target as x1_2
                val converter = e_2.j
                val transitionState = transition.a
                val targetState = transition.d
                val currentVisible = transitionState.I0() as Boolean
                composer.Y(-1553362193)
                // Scale runs between 0.8 and 1: a false state maps to 0.8 and a true one to 1. For
                // example, going from hidden to shown animates 0.8 to 1.
                val initialScale = if (currentVisible) 1f else .8f
                composer.p(false)
                val targetVisible = targetState.value as Boolean
                composer.Y(-1553362193)
                val targetScale = if (targetVisible) 1f else .8f
                composer.p(false)
                transition.f()
                composer.Y(386845748)
                composer.p(false)
                // Scale animates with the FastSpatial spec. Alpha, below, uses FastEffects on the
                // same transition and converter.
                val scale = a2_2.c(transition, initialScale, targetScale, spatialSpec, converter, composer, 196608)
                val currentShown = transition.a.I0() as Boolean
                composer.Y(2073045083)
                // Alpha is 1 when shown and 0 when hidden. For example, hiding fades 1 to 0 while
                // scale falls to 0.8.
                val initialAlpha = if (currentShown) 1f else 0f
                composer.p(false)
                val targetShown = targetState.value as Boolean
                composer.Y(2073045083)
                val targetAlpha = if (!targetShown) 0f else 1f
                composer.p(false)
                transition.f()
                composer.Y(-281714272)
                composer.p(false)
                val alpha = a2_2.c(transition, initialAlpha, targetAlpha, effectsSpec, converter, composer, 196608)
                // The one animated scale value is passed for both axes, with alpha third and a
                // fixed 0f fourth.
                val layer = o3.c0_2.r(
                    modifier,
                    (scale.x.value as Number).toFloat(),
                    (scale.x.value as Number).toFloat(),
                    (alpha.x.value as Number).toFloat(),
                    0f,
                    null,
                    131064,
                )
                composer.p(false)
                layer
            }
        }
}
