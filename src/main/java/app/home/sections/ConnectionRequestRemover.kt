package app.home.sections

internal suspend fun HomeViewModel.removeConnectionRequest(reqID: Int) {
    // Every entry with this id is dropped; an unknown id emits the list unchanged.
    val listWithoutRemovedRequest = pendingLeases.filter { it.id != reqID }
    maintenanceEvents.emit(listWithoutRemovedRequest)
}
