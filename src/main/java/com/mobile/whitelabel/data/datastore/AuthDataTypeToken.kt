/*
 * Hands Gson the UserMeta type through a TypeToken subclass for parsing JSON.
 */
package com.mobile.whitelabel.data.datastore

import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.user.UserMeta

class AuthDataTypeToken : TypeToken<UserMeta>()
