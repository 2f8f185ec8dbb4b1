package app.actions

import checks.throwIllegalArgument
import paging.PageState
import panels.ScrollHost
import scrolling.IndexScroller

/**
 * Kinds 2 to 4 of app/actions/DispatchCoroutine.kt's dispatch, moved unchanged: Compose's lazy
 * list scrolling and pager internals. Left out of the build (left-out.txt).
 */
internal suspend fun dispatchLibraryCopies(owner: Any, index: Int, kind: Int) {
  when (kind) {
    2 -> {
      val scroller = owner as IndexScroller
      // Jumps only when no guard is active and the position differs.
      if (!scroller.scrollGuard.isActive()) {
        if (scroller.position.index.currentValue() != index) {
          IndexScroller.jumpToIndex(scroller, index)
        }
      }
    }
    3 -> (owner as ScrollHost).scroller.scrollToIndex(index)
    4 -> {
      val state = owner as PageState
      // Dependencies are awaited before the page is clamped and snapped.
      state.awaitDependencies()
      val pageOffsetFraction = 0.0
      if (!(-0.5 <= pageOffsetFraction) || !(pageOffsetFraction <= 0.5)) {
        throwIllegalArgument("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
      }
      state.snapToPage(0.0f, state.clampPage(index), true)
    }
  }
}
