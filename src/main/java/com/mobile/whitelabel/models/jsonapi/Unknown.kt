/*
 * Declares a field-less JSON:API resource registered under type "default".
 */
package com.mobile.whitelabel.models.jsonapi

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "default")
class Unknown: Resource()
