/*
 * Wraps one action string for a connection request.
 */
package com.mobile.whitelabel.models.feeds

data class ConnectionRequestAction(val action: String)
