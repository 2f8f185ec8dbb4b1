/*
 * Enum of maintenance request priorities by numeric id; NORMAL, with id 2, is the only entry.
 */
package com.mobile.whitelabel.enums

enum class MaintenanceRequestPriorities(val id: Int) {
    NORMAL(2)
}
