/*
 * Runs as a one-shot suspend lambda that cleans up after the animated back stack settles. invoke
 * builds a fresh copy through create and runs invokeSuspend at once, which never suspends and
 * always returns Unit. Work happens only when the transition's current state equals its target and
 * either the back stack is empty or the target is the captured entry. In that case every visible
 * entry is reported complete to the navigator state, then the z-index map is pruned in place down
 * to the target entry's id.
 */
package app.navigation.compose

import collection.FloatScoreMap
import collection.ScoreMap
import com.bumptech.glide.c_2
import coroutine.CoroutineContinuation
import coroutines.SuspendLambdaBase
import androidx.navigation.NavBackStackEntry
import navigation.NavigationController
import runtime.ValueState
import transition.AnimatedTransition

/**
 * Once the transition has settled, completes the transitions of the visible entries and
 * drops the z-indices of every entry other than the target one.
 */
class BackStackCleanupCoroutine(
    val transition: AnimatedTransition,
    val navController: NavigationController,
    val backStackEntry: NavBackStackEntry,
    val zIndices: FloatScoreMap,
    val visibleEntries: ValueState,
    val navigator: ComposableNavigator,
    continuation: CoroutineContinuation?,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * The incoming value is ignored; only the continuation changes, and every captured field is
     * copied into the new instance.
     */
    override fun create(value: Any?, continuation: CoroutineContinuation): CoroutineContinuation {
        val visibleEntries = this.visibleEntries
        val navigator = this.navigator
        return BackStackCleanupCoroutine(transition, navController, backStackEntry, zIndices, visibleEntries, navigator, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call gets its own instance, so invokeSuspend never runs twice on the same object.
        return (create(p1, p2 as CoroutineContinuation) as BackStackCleanupCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        c_2.u(result)
        val transition = this.transition
        val currentState = transition.state.currentValue()
        val targetState = transition.targetState
        // Nothing is cleaned up while the transition is still moving, or when it settled on an
        // entry other than the captured one while the back stack still has entries.
        if (currentState == targetState.value &&
            (navController.backStack.currentEntry() == null || targetState.value == backStackEntry)
        ) {
            // Every visible entry is reported, not only the target one.
            for (entry in visibleEntries.value as List<NavBackStackEntry>) {
                navigator.state.onTransitionComplete(entry)
            }
            // Walks the map's slot groups and removes every key that is not the target entry's id.
            val map: ScoreMap = this.zIndices
            val metadata = map.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slot = metadata[group]
                    // A group that fails this bit test is skipped without looking at its eight
                    // bytes.
                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                        // The last group scans 7 slots and every earlier group scans 8; with
                        // lastIndex 1, group 0 gives 8 - 0 = 8 and group 1 gives 8 - 1 = 7.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (offset in 0 until count) {
                            // Only slots whose low byte is below 128 are visited; shifting the
                            // word right by 8 at the end of each step brings the next slot's byte
                            // down.
                            if ((slot and 0xffL) < 128L) {
                                // For group 1 and offset 2 the index is 8 + 2 = 10.
                                val index = (group shl 3) + offset
                                val key = map.keys[index]
                                val value = map.values[index]
                                if (key as String? != (targetState.value as NavBackStackEntry).id) {
                                    // Only the size, the metadata byte and the key change; the
                                    // slot's value is left in place.
                                    map.size--
                                    val slots = map.metadata
                                    val capacity = map.capacity
                                    val slotGroup = index shr 3
                                    // For index 10 this gives group 1 and shift 16, so only bits
                                    // 16 to 23 of that word are replaced.
                                    val shift = (index and 7) shl 3
                                    // The slot's byte becomes 254 while the other seven bytes of
                                    // the word stay as they were.
                                    val updated = (slots[slotGroup] and (255L shl shift).inv()) or (254L shl shift)
                                    slots[slotGroup] = updated
                                    // The same updated word is also stored at a second group index
                                    // computed from the index and the capacity.
                                    slots[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
                                    map.keys[index] = null
                                }
                            }
                            slot = slot shr 8
                        }
                        // Only the last group scans fewer than 8 slots, so this ends the walk once
                        // the last group has been scanned.
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
        }
        return Unit
    }
}
