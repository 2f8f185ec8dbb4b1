/*
 * Chooses the transition for one side of a back stack change: kind 0 picks an exit transition from
 * the initial entry's destination, and any other kind picks an enter transition from the target
 * entry's destination. A move counts as forward only when the navigator's pop flag and the
 * predictive back state are both false. In that case the regular exit or enter factory is used,
 * and in every other case the pop variant. The destination hierarchy is searched in iteration
 * order, and when it yields nothing, the matching fallback function passed to the constructor is
 * used.
 */
package app.navigation.compose

import animation.EnterTransition
import animation.ExitTransition
import animation.TransitionScope
import animation.TransitionScopeImpl
import navigation.DestinationHierarchy
import androidx.navigation.NavBackStackEntry
import runtime.MutableValueState

/**
 * Resolves the exit (kind 0) or enter (any other kind) transition of a back stack change.
 * The first transition declared along the destination's hierarchy wins; otherwise the
 * fallback for the current direction (pop or regular) is used.
 */
class NavTransitionLambda(
    val navigator: ComposableNavigator,
    val popTransition: Function1<Any?, Any?>,
    val transition: Function1<Any?, Any?>,
    val inPredictiveBack: MutableValueState,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        val kind = this.kind
        val scope = p as TransitionScope
        when (kind) {
            0 -> {
                val scopeImpl = scope as TransitionScopeImpl
                // The cast requires the initial entry's destination to be a ComposableDestination.
                val destination = (scopeImpl.initialState() as NavBackStackEntry).destination as ComposableDestination
                val isPop = navigator.isPop.value as Boolean
                var exitTransition: ExitTransition? = null
                // Predictive back counts as a pop even while the navigator's pop flag is false.
                if (!isPop && !(inPredictiveBack.value as Boolean)) {
                    // Hierarchy nodes that are not ComposableDestination are skipped, and so are
                    // factories that return null. The first non-null result stops the search.
                    val iterator = DestinationHierarchy.hierarchy(destination).iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        val factory = if (next is ComposableDestination) next.exitTransition else null
                        val candidate = if (factory != null) factory.invoke(scopeImpl) as ExitTransition? else null
                        if (candidate != null) {
                            exitTransition = candidate
                            break
                        }
                    }
                    if (exitTransition == null) {
                        // The fallback's result is returned as is, so null reaches the caller if
                        // the fallback yields null.
                        exitTransition = transition.invoke(scopeImpl) as ExitTransition?
                    }
                    return exitTransition
                }
                // A pop or predictive back searches popExitTransition instead and falls back to
                // popTransition.
                val iterator = DestinationHierarchy.hierarchy(destination).iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val factory = if (next is ComposableDestination) next.popExitTransition else null
                    val candidate = if (factory != null) factory.invoke(scopeImpl) as ExitTransition? else null
                    if (candidate != null) {
                        exitTransition = candidate
                        break
                    }
                }
                if (exitTransition == null) {
                    exitTransition = popTransition.invoke(scopeImpl) as ExitTransition?
                }
                return exitTransition
            }
            else -> {
                val scopeImpl = scope as TransitionScopeImpl
                // Enter transitions come from the target entry's destination, whereas exit
                // transitions come from the initial one.
                val destination = (scopeImpl.targetState() as NavBackStackEntry).destination as ComposableDestination
                val isPop = navigator.isPop.value as Boolean
                var enterTransition: EnterTransition? = null
                // Uses the same forward test as the exit branch, so both sides of one change agree
                // on the direction.
                if (!isPop && !(inPredictiveBack.value as Boolean)) {
                    val iterator = DestinationHierarchy.hierarchy(destination).iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        val factory = if (next is ComposableDestination) next.enterTransition else null
                        val candidate = if (factory != null) factory.invoke(scopeImpl) as EnterTransition? else null
                        if (candidate != null) {
                            enterTransition = candidate
                            break
                        }
                    }
                    if (enterTransition == null) {
                        // On a forward move, a hierarchy with no enter factory uses the regular
                        // fallback.
                        enterTransition = transition.invoke(scopeImpl) as EnterTransition?
                    }
                    return enterTransition
                }
                // A pop or predictive back searches popEnterTransition up the target's hierarchy.
                val iterator = DestinationHierarchy.hierarchy(destination).iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val factory = if (next is ComposableDestination) next.popEnterTransition else null
                    val candidate = if (factory != null) factory.invoke(scopeImpl) as EnterTransition? else null
                    if (candidate != null) {
                        enterTransition = candidate
                        break
                    }
                }
                if (enterTransition == null) {
                    // When nothing in the hierarchy declares a pop enter transition, popTransition
                    // supplies it and may also yield null.
                    enterTransition = popTransition.invoke(scopeImpl) as EnterTransition?
                }
                return enterTransition
            }
        }
    }
}
