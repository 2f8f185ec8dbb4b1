package app.home.sections

internal suspend fun HomeViewModel.removeInvitationRequest(reqID: Int) {
    // Every entry with this id is dropped; an unknown id emits the list unchanged.
    val listWithoutRemovedRequest = pendingContacts.filter { it.id != reqID }
    leaseEvents.emit(listWithoutRemovedRequest)
}
