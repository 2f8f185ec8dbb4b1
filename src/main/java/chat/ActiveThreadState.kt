package chat

/**
 * The message thread open on screen (0: none). The chat screen sets it while it is in the
 * foreground; the push service shows no notification for a message of that thread.
 */
class ActiveThreadState {
    @Volatile
    var threadId: Int = 0
}
