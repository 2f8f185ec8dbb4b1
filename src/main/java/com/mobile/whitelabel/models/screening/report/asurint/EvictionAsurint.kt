/*
 * Holds an eviction search's completion date and its list of reported activities.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class EvictionAsurint(
    val completionDate: String? = null,
    val activities: List<AsurintActivity>? = null
)
