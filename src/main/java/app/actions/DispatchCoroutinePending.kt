package app.actions

import app.leases.LeaseActionViewModel

/**
 * Kind 1 of [dispatch] (DispatchCoroutine.kt), moved here unchanged: no caller builds it and the
 * lease view model's items it adds to exist nowhere. Left out of the build (left-out.txt).
 */
internal suspend fun dispatchPending(owner: Any, index: Int, kind: Int) {
  when (kind) {
    1 -> {
      val viewModel = owner as LeaseActionViewModel
      viewModel.items.add(index)
      // Emits the same list instance that was just modified.
      viewModel.itemsFlow.emit(viewModel.items)
    }
  }
}
