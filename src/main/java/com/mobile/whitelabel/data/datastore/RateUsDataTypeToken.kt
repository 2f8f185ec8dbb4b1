/*
 * Hands Gson the RateUsData type through a TypeToken subclass for parsing JSON.
 */
package com.mobile.whitelabel.data.datastore

import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.RateUsData

class RateUsDataTypeToken : TypeToken<RateUsData>()
