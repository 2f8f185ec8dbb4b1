/*
 * Scrolls a carousel to a target index and offset as a suspend extension on a FloatAnimator. It
 * first syncs the scroll state to the target, then may jump close to the target with no animation.
 * Finally it animates the remaining pixel distance by turning each animated value into a delta for
 * scrollBy.
 */
package app.carousel

import animation.CentralDirectoryEntry
import animation.animate
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import layout.ScrollLayoutInfo
import app.coroutines3.FloatAnimator

class ScrollToIndexCoroutine(
    private val state: ScrollMetrics,
    private val targetIndex: Int,
    private val offset: Float,
    private val animationSpec: CentralDirectoryEntry,
) {
    suspend operator fun FloatAnimator.invoke() {
        val scrollLayoutInfo = ScrollLayoutInfo(this, state, 1)
        val startIndex = state.updateIndex(targetIndex)
        state.scrollState.update(startIndex)

        // Если таргет далеко от видимых элементов, сначала прыгаем ближе к нему
        val needScrollToIndex = targetIndex > state.currentIndex
        // Counts the items from the current index to the last visible one. For example, with
        // current 2 and last visible 4 this gives 3, so a target of 10 jumps to max(10 - 3, 2) =
        // 7.
        val firstScrolljumpedIndex = scrollLayoutInfo.lastVisibleIndex - state.currentIndex + 1
        val jumpedDifference = abs(targetIndex - state.currentIndex)
        if (needScrollToIndex && targetIndex > scrollLayoutInfo.lastVisibleIndex || !needScrollToIndex && targetIndex < state.currentIndex) {
            // The jump only happens when the target is at least 3 items from the current index.
            if (jumpedDifference >= 3) {
                scrollLayoutInfo.scrollTo(
                    if (needScrollToIndex) max(targetIndex - firstScrolljumpedIndex, state.currentIndex)
                    else min(targetIndex + firstScrolljumpedIndex, state.currentIndex),
                    0
                )
            }
        }
        // Holds the last animated value, so each frame scrolls only by the change since the
        // previous frame.
        var throughTravelex = 0f
        // Анимация к таргету
        animate(
            0f,
            scrollLayoutInfo.offsetFor(targetIndex) + offset,
            animationSpec
        ) { value, _ ->
            val dx = value - throughTravelex
            throughTravelex = value
            scrollLayoutInfo.scrollBy(
                dx
            )
        }
    }
}
