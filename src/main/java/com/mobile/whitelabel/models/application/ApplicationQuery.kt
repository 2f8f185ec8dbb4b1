/*
 * Builds the query parameters for fetching one application together with its related records. The
 * include list names relation paths, and fields limits which attributes each API type returns. By
 * default every include group and every field pair declared in the companion is used: the groups
 * are flattened into one list and the pairs become map entries. toMap turns both into string
 * parameters, comma-joining each list under include and fields[type] keys. Callers can pass their
 * own includes or fields to narrow the request.
 */
package com.mobile.whitelabel.models.application

/**
 * Both parameters default to the full request, read from companion constants that exist before any
 * instance is built. includes joins the seven groups in the order listed here. fields holds 26
 * pairs, and each has a distinct type key. Because mapOf keeps the last value for a repeated key,
 * a new pair that reuses a key would silently replace the earlier one.
 */
data class ApplicationQuery(
    private val includes: List<String> = listOf(
        CORE_INCLUDES, PROFILE_INCLUDES, SIGNATURE_AND_THREAD_INCLUDES,
        PROPERTY_INCLUDES, APPLICANTS_INCLUDES,
        DOCUMENTS_INCLUDES, INCOME_VERIFICATIONS_INCLUDES
    ).flatten(),
    private val fields: Map<String, List<String>> = mapOf(
        application,
        screening, property, units, listings, rentlerListing, avatar, transaction,
        application_answer, applicationQuestionText, file, applicationInvitation,
        applicationInvitationRules, applicationRules, brideVel, brideVelPet,
        renter_profile_vehicle, renter_profile_residence, brideVelReference,
        renter_profile_emergency_contact, renter_profile_income, user, thread,
        applicationRequestSection, application_meta, application_income_verification
    )
) {

    /**
     * Returns one include entry plus one fields[type] entry per map key, and each value is a
     * comma-joined list. For example, includes [unit, property] with fields {units: [size, price]}
     * gives include=unit,property and fields[units]=size,price. An empty list yields an empty
     * string rather than a missing key.
     */
    fun toMap(): Map<String, String> {
        // buildMap keeps insertion order, so include comes first and the fields entries follow the
        // map's own order.
        return buildMap {
            put("include", includes.joinToString(separator = ","))
            fields.forEach {
                // The key wraps the type name in brackets, as in fields[renter_profile].
                put("fields[${it.key}]", it.value.joinToString(separator = ","))
            }
        }
    }

    companion object {

        /**
         * These are relation paths for the include parameter, and dotted entries such as
         * lastRequest.sections reach nested relations. Each group forms one slice of the flattened
         * default list.
         */
        private val CORE_INCLUDES = listOf(
            "screenings",
            "transaction",
            "lastRequest.sections",
            "answers",
            "answers.questionText",
            "rules",
            "meta"
        )

        private val PROFILE_INCLUDES = listOf(
            "profile",
            "profile.avatar",
            "profile.emergency_contacts",
            "profile.incomes",
            "profile.pets",
            "profile.pets.avatar",
            "profile.references",
            "profile.residences",
            "profile.vehicles"
        )

        private val SIGNATURE_AND_THREAD_INCLUDES = listOf(
            "tenantSignature",
            "thread"
        )

        private val PROPERTY_INCLUDES = listOf(
            "property",
            "unit",
            "unit.listing",
            "unit.listing.rentler_listing",
            "unit.listing.avatar"
        )

        private val APPLICANTS_INCLUDES = listOf(
            "applicants",
            "applicants.rules",
            "applicants.invitation",
            "applicants.invitation.rules",
            "applicants.profile",
            "landlord",
            "landlord.meta"
        )

        private val DOCUMENTS_INCLUDES = listOf(
            "pay_stubs_files",
            "letter_of_employment_files",
            "bank_statement_files",
            "tax_returns_files",
            "verification_income_files",
            "photo_id_files",
            "additional_files",
            "filled_documents",
            "blank_documents"
        )

        private val INCOME_VERIFICATIONS_INCLUDES = listOf(
            "income_verifications",
            "income_verifications.bank_statements_files",
            "income_verifications.pay_stubs_files"
        )

        /**
         * Each pair maps an API type name to the attributes to request. The string, not the Kotlin
         * property name, becomes the fields[...] key.
         */
        private val applicationInvitation = "application_invitation" to listOf("sender_id", "email")

        private val applicationInvitationRules = "application_invitation_rules" to listOf("cancel")

        private val applicationRules = "application_rules" to listOf("unlink_applicant", "update", "income_verification")

        private val applicationQuestionText = "application_question_text" to listOf("question")

        private val units = "units" to listOf("bedrooms", "bathrooms", "size", "price")

        private val rentlerListing = "rentler_listing" to listOf("remote_id", "data")

        private val avatar = "avatar" to listOf("file_url", "sizes", "token")

        /**
         * An empty list still emits fields[transaction], with an empty value.
         */
        private val transaction = "transaction" to listOf<String>()

        private val user = "user" to listOf("name", "phone")

        /**
         * Like transaction, thread sends an empty field list.
         */
        private val thread = "thread" to listOf<String>()

        private val property = "property" to listOf("address1", "fullAddress", "city", "state", "zip", "currency")

        /**
         * The map key for brideVel is renter_profile, and the related pairs below use
         * renter_profile_ prefixes.
         */
        private val brideVel = "renter_profile" to listOf("email", "phone", "about", "birthday", "name")

        private val applicationRequestSection = "application_request_section" to listOf("details", "type")

        private val brideVelPet = "renter_profile_pet" to listOf("type", "name", "weight", "breed")

        private val brideVelReference =
            "renter_profile_reference" to listOf("name", "email", "phone", "relationship", "years")

        private val listings =
            "listings" to listOf("status", "price", "contact_name", "contact_phone", "display_phone")

        private val application = "application" to listOf(
            "status", "relation", "fee_amount", "is_signature_required", "disclaimer",
            "preferred_move_in_date", "send_invitation", "root_id", "customization",
            "completed_sections", "submitted_at"
        )

        private val screening = "screening" to listOf(
            "status", "package_type", "is_awaiting_renter_identity_verification", "payment_responsible",
            "expires_at", "meta"
        )

        private val application_answer = "application_answer" to listOf(
            "is_yes", "explain", "is_answer_required_after_yes", "is_answer_required_after_no", "is_tick_required"
        )

        private val file = "file" to listOf("file_url", "updated_at", "type", "base_name", "name", "ext", "size", "token")

        private val renter_profile_vehicle =
            "renter_profile_vehicle" to listOf("type", "make", "model", "year", "color", "license", "license_state")

        private val renter_profile_residence = "renter_profile_residence" to listOf(
            "address", "is_current", "email", "phone", "no_manager", "move_in_date",
            "move_out_date", "month_payment", "manager_name", "no_manager_explain"
        )

        private val renter_profile_emergency_contact =
            "renter_profile_emergency_contact" to listOf("name", "email", "phone", "relationship", "details")

        private val renter_profile_income = "renter_profile_income" to listOf(
            "type", "name", "position", "income", "address", "start_date", "end_date",
            "is_current", "supervisor_phone", "supervisor_email", "supervisor_name", "work_phone", "office"
        )

        private val application_meta =
            "application_meta" to listOf("should_pay_fee", "draft_deletion_at", "requestable_screening_package_types")

        /**
         * Declaring a pair here does not send it; it must also be listed in the fields default at
         * the top.
         */
        private val application_income_verification = "application_income_verification" to listOf(
            "status", "price", "payment_responsible", "settings", "request_additional_documents"
        )
    }
}
