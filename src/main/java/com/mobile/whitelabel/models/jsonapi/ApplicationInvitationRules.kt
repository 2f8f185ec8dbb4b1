/*
 * JSON:API resource of type application_invitation_rules that carries an optional cancel rule for
 * an invitation.
 */
package com.mobile.whitelabel.models.jsonapi

import com.mobile.whitelabel.models.application.Rule
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "application_invitation_rules")
data class ApplicationInvitationRules(
    val cancel: Rule? = null
) : Resource()
