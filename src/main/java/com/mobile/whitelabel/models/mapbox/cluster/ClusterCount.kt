/*
 * Immutable pairing of a count with a name; neither has a default.
 */
package com.mobile.whitelabel.models.mapbox.cluster

data class ClusterCount(
    val count: Int,
    val name: String
)
