/*
 * Hands Gson the ErrorResponse type through a TypeToken subclass for parsing JSON.
 */
package com.mobile.whitelabel.data.network.mapper

import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.error.ErrorResponse

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
