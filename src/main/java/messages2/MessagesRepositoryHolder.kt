/*
 * Holds a MessagesRepository as a public read-only property for callers.
 */
package messages2

import repository.MessagesRepository

class MessagesRepositoryHolder(val messagesRepository: MessagesRepository)
