/*
 * Wraps a MessagesRepository so it can be handed over as a single holder object.
 */
package messages2

import repository.MessagesRepository

class LocalMessagesRepoHolder (
    val messagesRepository: MessagesRepository
) {
}
