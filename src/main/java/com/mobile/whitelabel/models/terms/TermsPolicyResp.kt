/*
 * Pairs a PolicyData item with a version string, mapped by field name.
 */
package com.mobile.whitelabel.models.terms

data class TermsPolicyResp(
    val item: PolicyData,
    val version: String
)
