/*
 * Keeps the ClientContact element type of the ArrayList at runtime, so Gson builds ClientContact
 * items rather than generic maps.
 */
package com.mobile.whitelabel.data.datastore

import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact

import java.util.ArrayList

class ContactListTypeToken : TypeToken<ArrayList<ClientContact>?>()
