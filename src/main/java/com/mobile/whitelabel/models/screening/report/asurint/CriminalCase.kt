/*
 * Holds one criminal case record; every field is nullable and defaults to null, so any subset may
 * be given.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class CriminalCase(
    val caseNumber : String? = null,
    val defendant: Defendant? = null,
    val court: Court? = null,
    val fileDate : String? = null,
    val offenses : List<Offense>? = null,
    val metadata: JalteTiaMetadata? = null
)
