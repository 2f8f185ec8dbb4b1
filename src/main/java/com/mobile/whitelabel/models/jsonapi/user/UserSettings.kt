/*
 * JSON:API "userSettings" resource whose accounting flags User reads via relationship.
 */
package com.mobile.whitelabel.models.jsonapi.user

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "userSettings")
data class UserSettings(
        var accounting: Accounting? = null
) : Resource()
