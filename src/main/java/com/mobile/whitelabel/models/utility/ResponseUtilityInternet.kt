/*
 * Wraps one returnUrl string, and the JSON key is the same as the property name.
 */
package com.mobile.whitelabel.models.utility

data class ResponseUtilityInternet(val returnUrl: String)
