/*
 * Pairs a lease with one section kind and its display resources, and buildSections asks every
 * SectionLeaseDetails entry to build itself from the lease, Moshi and DataStore, keeping only the
 * non-null results.
 */
package com.mobile.whitelabel.models.leases

import com.mobile.whitelabel.enums.SectionLeaseDetails
import com.mobile.whitelabel.models.jsonapi.transaction.Lease

import datastore.DataStore

import com.squareup.moshi.Moshi

data class LeaseDetailsSection(
    val data: SectionLeaseDetails,
    val lease: Lease,
    val color: Int,
    val description: Int? = null,
    val textButton: Int? = null,
) {
    companion object {
        fun buildSections(
            lease: Lease,
            moshi: Moshi,
            dataStore: DataStore
        ): List<LeaseDetailsSection> {
            val sections = mutableListOf<LeaseDetailsSection>()
            // The result follows the declaration order of the enum entries, and any entry that
            // returns null is left out.
            SectionLeaseDetails.entries.forEach {
                val section = it.build(lease, moshi, dataStore)
                section?.let { section ->
                    sections.add(section)
                }
            }
            return sections
        }
    }
}
