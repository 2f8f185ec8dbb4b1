/*
 * Holds the field keys that application form errors are matched against, grouped by form section.
 * Many values repeat across sections, such as email, phone, type, name, address and avatar. A
 * value alone therefore cannot show which constant it came from; the section must be known first.
 */
package com.mobile.whitelabel.enums

enum class ApplicationErrors(val value: String) {
    /**
     * Dotted values such as name.first name a nested field by its path rather than by a single
     * key.
     */
    RENTAL_PROFILE_FIRST_NAME("name.first"),
    RENTAL_PROFILE_LAST_NAME("name.last"),
    RENTAL_PROFILE_EMAIL("email"),
    RENTAL_PROFILE_PHONE("phone"),
    APPLICATION_RELATION("relation"),
    RENTAL_PROFILE_BIRTHDAY("birthday"),
    APPLICANT_STREET_ADDRESS("applicant.address.street_address"),
    TOO_MANY_ATTEMPTS("too_many_attempts"),
    INCORRECT_ANSWERS("incorrect_answers"),
    /**
     * From here on the keys mix naming styles, camelCase such as middleName and snake_case such as
     * move_in_date, so each must be spelled exactly as listed.
     */
    RENTAL_PROFILE_MIDDLE_NAME("middleName"),
    RENTAL_PROFILE_COMPANY("company"),
    RENTAL_PROFILE_ABOUT("about"),
    RENTAL_PROFILE_AVATAR("avatar"),

    // Preferred Move In Date
    APPLICATION_PREFERRED_MODE_IN_DATE("preferred_move_in_date"),

    // Vehicle
    VEHICLE_YEAR("year"),
    VEHICLE_TYPE("type"),
    VEHICLE_MODEL("model"),
    VEHICLE_MAKE("make"),
    VEHICLE_COLOR("color"),
    VEHICLE_LICENSE("license"),
    VEHICLE_LICENSE_STATE("license_state"),

    // Pet
    PET_NAME("name"),
    PET_TYPE("type"),
    PET_WEIGHT("weight"),
    PET_BREED("breed"),
    PET_AVATAR("avatar"),

    // Residence
    RESIDENCE_ADDRESS("address"),
    RESIDENCE_MOVE_IN_DATE("move_in_date"),
    RESIDENCE_MOVE_OUT_DATE("move_out_date"),
    RESIDENCE_MONTH_PAYMENT("month_payment"),
    RESIDENCE_MANAGER_NAME("manager_name"),
    RESIDENCE_EMAIL("email"),
    RESIDENCE_PHONE("phone"),

    // Income
    INCOME_ADDRESS("address"),
    INCOME_COMPANY_NAME("name"),
    INCOME_POSITION("position"),
    INCOME_INCOME("income"),
    INCOME_OFFICE_NUMBER("office"),
    INCOME_COMPANY_PHONE("work_phone"),
    INCOME_SUPERVISOR_NAME("supervisor_name"),
    INCOME_SUPERVISOR_EMAIL("supervisor_email"),
    INCOME_SUPERVISOR_PHONE("supervisor_phone"),
    INCOME_START_DATE("start_date"),
    INCOME_END_DATE("end_date"),
    INCOME_IS_CURRENT("is_current"),
    INCOME_TYPE("type"),

    // Address
    ADDRESS_STREET_ADDRESS("address.street_address"),
    ADDRESS_ZIP("address.zip"),

    // Signature
    SIGNATURE_INITIALS("initials"),

    // Contact
    CONTACT_NAME("name"),
    CONTACT_EMAIL("email"),
    CONTACT_PHONE("phone"),
    CONTACT_RELATIONSHIP("relationship"),

    // Emergency contact
    EMERGENCY_CONTACT_DETAILS("details"),

    // Reference
    REFERENCE_YEARS_KNOWN("years"),

    // Questions
    QUESTIONS_EXPLAIN("explain"),

    // Additional Occupant
    ADDITIONAL_OCCUPANT_RELATIONSHIP("profile.relationship"),
    /**
     * Additional occupant keys sit under profile and use camelCase leaf names, unlike the bare
     * birthday used by RENTAL_PROFILE_BIRTHDAY.
     */
    ADDITIONAL_OCCUPANT_BIRTHDAY("profile.birthday"),
    ADDITIONAL_OCCUPANT_FIRST_NAME("profile.firstName"),
    ADDITIONAL_OCCUPANT_LAST_NAME("profile.lastName"),
    ADDITIONAL_OCCUPANT_PHONE("profile.phone"),
    ADDITIONAL_OCCUPANT_EMAIL("profile.email")
}
