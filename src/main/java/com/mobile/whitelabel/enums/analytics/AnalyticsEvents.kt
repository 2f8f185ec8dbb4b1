/*
 * Base for analytics events, pairing an event name with optional string parameters.
 */
package com.mobile.whitelabel.enums.analytics

import com.mobile.whitelabel.enums.AnalyticsEventNames

sealed class AnalyticsEvents(val eventNames: AnalyticsEventNames, val params: Map<String, String>? = null)
