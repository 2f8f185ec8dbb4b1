/*
 * Names the captcha action string for each user action, from login and sign-up to reports, contact
 * and phone verification.
 */
package com.mobile.whitelabel.enums

//Set of cases with predefined action strings
enum class CaptchaEventsTypes(val value: String) {
    LOGIN("login"),
    SIGN_UP("sign_up"),
    REPORT_LISTING("report_listing"),
    PROFILE_REPORT("profile_report"),
    SEND_QUESTION("send_question"),
    SCHEDULE_TOUR("schedule_tour"),
    REPORT_TENANT_PROFILE("report_tenant_profile"),
    REPORT_PROFESSIONAL_PROFILE("report_professional_profile"),
    CONTACT_US("contact_us"),
    PHONE_VERIFICATION("phone_verification"),
}
