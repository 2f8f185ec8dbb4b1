/*
 * Names the analytics events the tenant app records, each constant carrying its exact event name
 * string in value. Code that reports an event should send value rather than the constant's name,
 * because for several constants the two do not match.
 */
package com.mobile.whitelabel.enums

/**
 * Every value string here is distinct, so each event name maps back to exactly one constant.
 */
enum class AnalyticsEventNames(val value: String) {
    TENANT_SEARCH("TenantSearch"),
    TENANT_SEARCH_LIST_VIEW("TenantSearchListView"),
    TENANT_SEARCH_MAP_VIEW("TenantSearchMapView"),
    TENANT_FAVORITE_LISTING("TenantFavoriteListing"),
    TENANT_SHARE_LISTING("TenantShareListing"),
    /**
     * The values of this constant and the next do not spell out the constant name.
     */
    TENANT_REQUEST_TOUR_LISTING("TenantBradeNixListing"),
    /**
     * Each ...NotAuth value pairs with the constant above it and differs only by that suffix.
     */
    TENANT_REQUEST_TOUR_LISTING_NOT_AUTH("TenantBradeNixListingNotAuth"),
    TENANT_SENDS_MESSAGE_LISTING("TenantSendsMessageListing"),
    TENANT_SENDS_MESSAGE_LISTING_NOT_AUTH("TenantSendsMessageListingNotAuth"),
    TENANT_OPENS_LISTING_DETAILS("TenantOpensListingDetails"),
    TENANT_SAVE_SEARCH("TenantSaveSearch"),
    /**
     * Adding a card or a bank is split by a Settings or Checkout suffix, giving four separate
     * events.
     */
    TENANT_ADDS_CARD_SETTINGS("TenantAddsCardSettings"),
    TENANT_ADDS_CARD_CHECKOUT("TenantAddsCardCheckout"),
    TENANT_ADDS_BANK_SETTINGS("TenantAddsBankSettings"),
    TENANT_ADDS_BANK_CHECKOUT("TenantAddsBankCheckout"),
    TENANT_VERIFIES_BANK("TenantVerifiesBank"),
    TENANT_DELETES_CARD("TenantDeletesCard"),
    TENANT_DELETES_BANK("TenantDeletesBank"),
    /**
     * Payment events are split by method: Google Pay, card and bank account.
     */
    TENANT_PAYS_GOOGLE_PAY("TenantPaysGooglePay"),
    TENANT_PAYS_CARD("TenantPaysCard"),
    TENANT_PAYS_BANK_ACCOUNT("TenantPaysBankAccount"),
    TENANT_APPLICATION_SUBMITTED("TenantApplicationSubmitted"),
    TENANT_CONTINUES_DRAFT("TenantContinuesDraft"),
    TENANT_VIEWS_LISTING_APPLICATION_INFO("TenantViewsListingApplicationInfo"),
    TENANT_DELETES_DRAFT("TenantDeletesDraft"),
    TENANT_UPLOADS_ATTACHMENT("TenantUploadsAttachment"),
    TENANT_DECLINES_SCREENING("TenantDeclinesScreening"),
    TENANT_PASSES_SCREENING("TenantPassesScreening"),
    TENANT_PASSES_INCOME("TenantPassesIncome"),
    TENANT_PAYS_INCOME_SCREENING("TenantPaysIncomeScreening"),
    /**
     * Account creation events are split by sign-up method: email, Google or Facebook.
     */
    TENANT_ACCOUNT_CREATED_EMAIL("TenantAccountCreatedEmail"),
    TENANT_ACCOUNT_CREATED_GOOGLE("TenantAccountCreatedGoogle"),
    TENANT_ACCOUNT_CREATED_FACEBOOK("TenantAccountCreatedFacebook"),
    TENANT_DELETE_ACCOUNT("TenantDeleteAccount"),
    TENANT_MESSAGE_READ("TenantMessageRead"),
    TENANT_MESSAGE_SENT_MESSAGES("TenantMessageSentMessages"),
    TENANT_MESSAGES_ATTACHMENTS("TenantMessagesAttachments"),
    TENANT_MESSAGES_DELETE("TenantMessagesDelete"),
    TENANT_HOME_CONTINUES_SEARCH("TenantHomeContinuesSearch"),
    TENANT_HOME_RECENTLY_VIEWED("TenantHomeRecentlyViewed"),
    TENANT_HOME_SEND_CONNECTION("TenantHomeSendConnection"),
    TENANT_HOME_ACCEPT_CONNECTION("TenantHomeAcceptConnection"),
    TENANT_HOME_VIEW_SCREENING_REQUEST("TenantHomeViewScreeningRequest"),
    TENANT_HOME_VIEW_INVITATION("TenantHomeViewInvitation"),
    TENANT_HOME_SEND_MESSAGE("TenantHomeSendMessage"),
    TENANT_HOME_VIEW_RENT_BALANCE("TenantHomeViewRentBalance"),
    /**
     * TENANT_HOME_VIEW_OVERDUE sends TenantHomeOverdue, without the View that appears in the
     * constant name.
     */
    TENANT_HOME_VIEW_OVERDUE("TenantHomeOverdue"),
    TENANT_HOME_RECURRING("TenantHomeRecurring"),
    TENANT_HOME_NEXT_INVOICE("TenantHomeNextInvoice"),
    TENANT_HOME_ENABLE_AUTOPAY("TenantHomeEnableAutopay"),
    TENANT_HOME_DISABLE_AUTOPAY("TenantHomeDisableAutopay"),
    TENANT_AUTHENTICATE_ERROR("TenantAuthenticateError"),
    /**
     * MR constants keep the abbreviation in their values too, as TenantMR followed by the action.
     */
    TENANT_MR_SUBMIT("TenantMRSubmit"),
    TENANT_MR_CHAT_MESSAGE("TenantMRChatMessage"),
    TENANT_MR_VIDEO("TenantMRVideo"),
    TENANT_MR_PHOTO("TenantMRPhoto"),
    TENANT_CLICKS_REPORTING_BANNER("TenantClicksReportingBanner"),
    TENANT_CLICKS_ENABLE_REPORTING("TenantClicksEnableReporting"),
    TENANT_SETUP_REPORTING("TenantSetupReporting"),
    TENANT_SETUP_PAST_REPORTING("TenantSetupPastReporting"),
    TENANT_COUPON_APPLIED("TenantCouponApplied"),
    TENANT_STOPS_REPORTING("TenantStopsReporting"),
    TENANT_ONBOARDING_WITH_LL("TenantOnboardingWithLL"),
    TENANT_ONBOARDING_WITHOUT_LL("TenantOnboardingWithoutLL"),
    TENANT_GUEST_SIGN_UPS("TenantGuestSignUps"),
    TENANT_GUEST_SEARCH("TenantGuestSearch"),
    TENANT_SETUP_UTILITY("TenantSetupUtility"),
    /**
     * The internet utility constants leave Utility out of their values and send
     * TenantSetupInternet and TenantSetupInternetBanner.
     */
    TENANT_SETUP_UTILITY_INTERNET("TenantSetupInternet"),
    TENANT_SETUP_UTILITY_INTERNET_BANNER("TenantSetupInternetBanner"),
    TENANT_VIEWS_LEASE("TenantViewsLease"),
    TENANT_VIEWS_INSURANCE("TenantViewsInsurance"),
    TENANT_VERIFICATION("TenantVerification"),
    TENANT_SIGNED_AGREEMENT("TenantSignedAgreement"),
    TENANT_SIGNED_NOTICE("TenantSignedNotice"),
    /**
     * TENANT_OPEN_PB sends TenantOpensPB, with Opens rather than Open.
     */
    TENANT_OPEN_PB("TenantOpensPB"),
    /**
     * These checkout variants of reporting setup and autopay enabling are separate events from
     * TENANT_SETUP_REPORTING and TENANT_HOME_ENABLE_AUTOPAY.
     */
    TENANT_SETUP_REPORTING_CHECKOUT("TenantSetupReportingCheckout"),
    TENANT_HOME_ENABLE_AUTOPAY_CHECKOUT("TenantHomeEnableAutopayCheckout")
}
