/*
 * Describes one eviction case's court filing with nested subject and judgment; every field is
 * optional and defaults to null.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class AsurintActivity(
    val evictionActionType: String? = null,
    val caseNumber: String? = null,
    val court: String? = null,
    val courtState: String? = null,
    val fileDate: String? = null,
    val plaintiff: String? = null,
    val subject: Subject? = null,
    val judgment: Judgment? = null
)
