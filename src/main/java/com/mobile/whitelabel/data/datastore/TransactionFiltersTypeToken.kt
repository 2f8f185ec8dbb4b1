/*
 * Hands Gson the TransactionFiltersData type through a TypeToken subclass for parsing JSON.
 */
package com.mobile.whitelabel.data.datastore

import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.TransactionFiltersData

class TransactionFiltersTypeToken : TypeToken<TransactionFiltersData?>()
