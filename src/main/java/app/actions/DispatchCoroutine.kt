package app.actions

import details.DetailsViewModel
import favorites2.FavoritesViewModel

/** Runs the suspended action selected by [kind] on [owner] with [index]. */
internal suspend fun dispatch(owner: Any, index: Int, kind: Int) {
  // kind picks both the action and the type owner must have. A mismatched owner throws
  // ClassCastException. Any kind other than 0 to 4 removes a favorite. Kinds 2 to 4 (Compose
  // scrolling and paging internals) stand in DispatchCoroutineLibraryCopies.kt, kind 1 (lease
  // items, names that exist nowhere; no caller builds it) in DispatchCoroutinePending.kt.
  when (kind) {
    0 -> (owner as DetailsViewModel).eventsUseCase.execute(index)
    else -> (owner as FavoritesViewModel).localRemoveFavoriteUserCase.execute(index)
  }
}
