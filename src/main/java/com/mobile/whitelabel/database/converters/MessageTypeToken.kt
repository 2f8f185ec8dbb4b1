/*
 * Hands Gson the Message type through a TypeToken subclass for parsing JSON.
 */
package com.mobile.whitelabel.database.converters

import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.messages.message.Message

class MessageTypeToken : TypeToken<Message?>()
