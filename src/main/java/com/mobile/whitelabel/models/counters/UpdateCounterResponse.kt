/*
 * Carries one list of strings, named selected, as a response.
 */
package com.mobile.whitelabel.models.counters

data class UpdateCounterResponse(val selected: List<String>)
