/*
 * Reaches Rule through nullable meta and rules, so each hop needs a null check.
 */
package com.mobile.whitelabel.models.user.tenant

data class TenantProfile(
    val meta: Meta?
)
