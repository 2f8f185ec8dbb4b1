/*
 * Registers the JSON:API type "thread", carrying only what Resource provides.
 */
package com.mobile.whitelabel.models.jsonapi

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "thread")
class ThreadAPI : Resource()
