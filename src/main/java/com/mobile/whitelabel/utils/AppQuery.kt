package com.mobile.whitelabel.utils

import java.net.URLEncoder

/**
 * The search's filters as a URL query: `key=value` pairs joined by `&`, both parts URL-encoded,
 * in the map's order; no filters (or none at all) give an empty string.
 */
fun appQueryToString(args: Map<String, String>?): String =
    args.orEmpty().entries.joinToString("&") { (key, value) ->
        URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
    }
