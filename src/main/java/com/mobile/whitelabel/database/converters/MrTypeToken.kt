/*
 * Hands Gson the ChatMaintenanceRequest type through a TypeToken subclass for parsing JSON.
 */
package com.mobile.whitelabel.database.converters

import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest

class MrTypeToken : TypeToken<ChatMaintenanceRequest>()
