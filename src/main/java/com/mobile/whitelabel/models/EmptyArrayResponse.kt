package com.mobile.whitelabel.models

/**
 * Body of the calls the server answers with an empty JSON array (`[]`). It is a list so the JSON
 * converter reads the array into it; callers only look at whether the call succeeded.
 */
class EmptyArrayResponse : ArrayList<Any?>()
