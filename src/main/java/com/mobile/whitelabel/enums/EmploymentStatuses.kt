/*
 * Employment statuses, each pairing a readable name with a snake_case value.
 */
package com.mobile.whitelabel.enums

enum class EmploymentStatuses(val employmentName: String, val value: String) {
    NOT_EMPLOYED("Not employed", "not_employed"),
    SELF_EMPLOYED("Self-employed", "self_employed"),
    EMPLOYED("Employed", "employed"),
    STUDENT("Student", "student")
}
