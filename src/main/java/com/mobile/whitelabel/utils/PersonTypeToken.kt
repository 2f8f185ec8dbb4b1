/*
 * Subclassing TypeToken keeps List<Any> at runtime so Gson can deserialize JSON arrays into lists.
 */
package com.mobile.whitelabel.utils

import com.google.gson.reflect.TypeToken

class PersonTypeToken : TypeToken<List<Any>>()
