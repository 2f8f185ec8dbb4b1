/*
 * Hands Gson the FileTCSimple type through a TypeToken subclass for parsing JSON.
 */
package com.mobile.whitelabel.database.converters

import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.attachments.FileTCSimple

class MessageFileTypeToken : TypeToken<FileTCSimple?>()
