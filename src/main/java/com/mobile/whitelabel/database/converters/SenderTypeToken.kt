/*
 * Hands Gson the Sender type through a TypeToken subclass for parsing JSON.
 */
package com.mobile.whitelabel.database.converters

import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.messages.message.sender.Sender

class SenderTypeToken : TypeToken<Sender?>()
