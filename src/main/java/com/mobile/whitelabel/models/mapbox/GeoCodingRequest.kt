/*
 * Holds geocoding query parameters, each passed as a plain string.
 */
package com.mobile.whitelabel.models.mapbox

class GeoCodingRequest(val country: String,
                       val types: String,
                       val proximity: String,
                       val data: String)
