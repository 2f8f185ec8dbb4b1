package app.actions

import details.DetailsViewModel
import checks.throwIllegalArgument
import favorites2.FavoritesViewModel
import app.leases.LeaseActionViewModel
import paging.PageState
import panels.ScrollHost
import scrolling.IndexScroller

/** Runs the suspended action selected by [kind] on [owner] with [index]. */
internal suspend fun dispatch(owner: Any, index: Int, kind: Int) {
  // kind picks both the action and the type owner must have. A mismatched owner throws
  // ClassCastException. Any kind other than 0 to 4 removes a favorite.
  when (kind) {
    0 -> (owner as DetailsViewModel).eventsUseCase.execute(index)
    1 -> {
      val viewModel = owner as LeaseActionViewModel
      viewModel.items.add(index)
      // Emits the same list instance that was just modified.
      viewModel.itemsFlow.emit(viewModel.items)
    }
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
    else -> (owner as FavoritesViewModel).localRemoveFavoriteUserCase.execute(index)
  }
}
