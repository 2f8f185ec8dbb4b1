/*
 * Pairs an optional owner with an optional contact; neither is required.
 */
package com.mobile.whitelabel.models.messages.message.sender

import com.mobile.whitelabel.models.messages.contact.Contact
import com.mobile.whitelabel.models.messages.message.sender.owner.Owner

data class Sender(val owner: Owner?, val contact: Contact?)
