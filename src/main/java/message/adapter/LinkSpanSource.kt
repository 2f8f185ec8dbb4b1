package message.adapter

/**
 * The second half of a message link (LinkMessage.links: the shown text and the address); the
 * link callbacks carry it as it comes from the message, a String.
 */
typealias LinkSpanSource = String
