/*
 * Captures the generic List<TimeZoneItem> type so Gson can deserialize time zone lists.
 */
package com.mobile.whitelabel.utils.time.zone

import com.google.gson.reflect.TypeToken

class TimeZoneListTypeToken : TypeToken<List<TimeZoneItem>>()
