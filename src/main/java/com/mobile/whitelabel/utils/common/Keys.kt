/*
 * Holds app-wide compile-time constants in one companion object: argument and result keys,
 * analytics parameter names and values, HTTP header names, map search query parameters,
 * punctuation strings, number ranges and timing values. None of it keeps state or runs logic, and
 * code elsewhere reads the values by name. Several names share one string value, for example
 * EXTRA_LEASE_ID and LEASE_ID. This means renaming a constant is harmless, but changing its value
 * also changes every key that happens to match it.
 */
package com.mobile.whitelabel.utils.common

class Keys {
    /**
     * Every member is a const val, so the compiler copies its value into each place that uses it.
     * After a value changes, every module that reads it must be recompiled or it keeps the old
     * value.
     */
    companion object {
        const val ASTERISK = "*"
        const val MIN_DOUBLE_VALUE = 0.01
        const val FIVE_STRING = "5"
        /**
         * Same value as the two Firebase id defaults further down, which are declared on their own
         * and do not refer to this constant.
         */
        const val MINUS_ONE = -1
        const val HASH = "#"
        const val AND = "&"
        const val DASH = "-"
        const val ENTER = "\n"
        const val TERMS_NAVIGATE_TO_HOME_KEY = "terms_navigate_to_home_key"
        const val PARTNER_LISTING_ID = "partnerListingId"
        const val ON_REPORT_REQUEST_KEY = "onReport"
        const val CUSTOM_CAPTCHA_PREFIX = "custom_"
        const val RENT_OFFLINE_REQUEST_KEY = "rent_offline_request_key"
        const val RENT_OFFLINE_CLICK_KEY = "rent_offline_click_key"
        const val EXTRA_UTILITY_ID = "utilityId"
        const val EXTRA_UTILITY_ITEM_ID = "utilityItemId"
        const val HOME_REFRESH_RESULT_KEY = "home_refresh_result_key"
        const val CHECKOUT_SETUP_KEY = "setup_data"
        const val SETUP_AUTOPAY_FROM_CHECKOUT = "setup_autopay_from_checkout"
        const val TRANSACTION_ID_CHECKOUT = "transactionId"
        const val LEASE_RECURRING_CHECKOUT = "lease_recurring"
        const val EXTRA_LEASE_ID = "leaseId"
        const val HOME_REQUEST_KEY = "home_request_key"
        const val HOME_RESULT_KEY = "home_result_key"
        const val HOME_REFRESH_REQUEST_KEY = "home_refresh_request_key"
        const val APPLICATION_SUBMIT_REQUEST_KEY = "submit"
        const val APPLICATION_OFFLINE_FEE_REQUEST_KEY = "offline_fee"
        /**
         * Both minimum dates are the same slash-separated string. DAY_PATTERN cannot parse them,
         * because that pattern expects a month name and a comma.
         */
        const val APPLICATION_INCOME_MIN_DATE = "01/01/1980"
        const val APPLICATION_RESIDENCE_MIN_DATE = "01/01/1980"
        /**
         * Region code and full language tag are kept apart. MERCHANT_COUNTRY repeats the
         * upper-case "US", while SEARCH_COUNTRY_CODE is lower case.
         */
        const val APPLICATION_LOCALE = "US"
        const val APPLICATION_LOCALE_TAG = "en-US"
        const val CHIP_BORDER = 2f
        const val SCREENING_HAD_QUESTIONS_KEY = "hadQuestions"
        const val CHANNELS_RELOAD_KEY = "channels_reload_key"
        const val SCREENING_PAID_BY_KEY = "paidBy"
        const val SCREENING_PAID_FOR_INCOME_KEY = "paidForIncome"
        const val SCREENING_PAID_FOR_SCREENING_KEY = "paidForScreening"
        /**
         * Six hash characters, one for each character position the mask covers.
         */
        const val SCREENING_ID_MASK = "######"
        /**
         * MMM yields the short month text of whatever locale the formatter is given, so the output
         * language follows that locale rather than this pattern.
         */
        const val DAY_PATTERN = "MMM dd, yyyy"
        /**
         * Step, minimum and maximum come in Int and Float pairs with equal values. From 0 to 10
         * 000 in steps of 50 there are 200 steps and 201 selectable values, and the two pairs stay
         * consistent only if they are changed together.
         */
        const val INT_STEP_RANGE_VALUE = 50
        const val FLOAT_STEP_RANGE_VALUE = 50f
        const val MAX_INT_RANGE_VALUE = 10_000
        const val MIN_INT_RANGE_VALUE = 0
        const val MAX_FLOAT_RANGE_VALUE = 10_000f
        const val MIN_FLOAT_RANGE_VALUE = 0f
        /**
         * A separate Float-only bound from 0 to 200, independent of the range above.
         */
        const val ABSOLUTE_MAX_VALUE = 200f
        const val ABSOLUTE_MIN_VALUE = 0f
        /**
         * Same string as EXTRA_LEASE_ID, so a value stored under one name is found under the
         * other.
         */
        const val LEASE_ID = "leaseId"
        const val GUEST_MODE_SEARCH_TYPE_ANALYTICS_KEY = "searchType"
        const val SIGNUP_TYPE_ANALYTICS_KEY = "signupType"
        const val SIGNUP_TYPE_EMAIL_ANALYTICS_KEY = "email"
        const val IS_APPLICATION_DETAILS = "isApplicationDetails"
        const val IS_SEND_MESSAGE = "isSendMessage"
        const val RENT_REPORTING_ONGOING_TYPE_ANALYTICS_VALUE = "Ongoing"
        const val RENT_REPORTING_PAST_ONGOING_TYPE_ANALYTICS_VALUE = "PastOngoing"
        const val RENT_REPORTING_TYPE_ANALYTICS_VALUE = "type"
        const val RENT_REPORTING_STOP_ANALYTICS_VALUE = "reason"
        const val USER_ID_ANALYTICS_VALUE = "userId"
        const val SEARCH_SOURCE_ANALYTICS_VALUE = "source"
        const val SEARCH_SOURCE_LIST_ANALYTICS_VALUE = "list"
        const val SEARCH_SOURCE_MAP_ANALYTICS_VALUE = "map"
        const val RENTAL_APPLICATION_ID_ANALYTICS_VALUE = "rentalApplicationId"
        const val RENTAL_APPLICATION_ID = "applicationId"
        const val LISTING_ID_ANALYTICS_VALUE = "listingId"
        const val LISTING_GEO_LOCATION_VALUE = "listingGeoLocation"
        const val THREAD_ID_ANALYTICS_VALUE = "threadId"
        const val SEARCH_STRING_ANALYTICS_VALUE = "searchString"
        const val FILTERS_ANALYTICS_VALUE = "filters"
        const val IS_OPEN_PAYMENTS = "isOpenPayments"
        const val URL_VALUE = "url"
        const val ACCOUNT_NAME = "accountName"
        const val PAYS_DEBIT_ANALYTICS_VALUE = "PaysDebit"
        const val UTILITY_PROFIT_TYPE_ANALYTICS_VALUE = "type"
        const val THREE_DOTS = "..."
        const val SEMICOLON = ":"
        const val MESSAGES_MAX_LINK_TEXT_SIZE = 30
        const val MID_DOT = "·"
        const val POINT = "•"
        const val IS_REPORT_SEND = "isReportSend"
        const val FIND_ITEM_DELIMITER = ", "
        const val USD_SYMBOL = "$"
        const val PERCENT = "%"
        const val SPACE = " "
        const val DOUBLE_SPACE = "  "
        const val COMMA = ","
        const val DOT = "."
        const val PIPE = "|"
        const val UNDERSCORE = "_"
        const val EMPTY_FIELD = ""
        const val UTC_VALUE = "UTC"
        const val VALUE_YES = "yes"
        const val VALUE_NO = "no"
        const val KEYS_VIEW = "view_activity"
        /**
         * Same string as UNDEFINED_ANALYTICS_VALUE, so an analytics value cannot tell the two
         * cases apart.
         */
        const val NO_CUSTOM_LOCATION_ANALYTICS_VALUE = "undefined"
        const val UNDEFINED_ANALYTICS_VALUE = "undefined"
        const val CUSTOM_LOCATION_ANALYTICS_VALUE = "customLocation"
        const val SEARCH_COUNTRY_CODE = "us"
        const val SLASH = "/"
        const val NO_FILTERS_ANALYTICS_VALUE = "No filters"
        const val EMAIL_ANALYTICS_VALUE = "email"
        /**
         * "listingId" is also the value of LISTING_ID_ANALYTICS_VALUE and
         * FIREBASE_DATA_LISTING_ID_KEY.
         */
        const val DETAILS_LISTING_ID = "listingId"
        const val DETAILS_LISTING_INVITATION_ID = "invitationId"
        const val DETAILS_LISTING_INVITATION_SENDER = "sender"
        const val DETAILS_LISTING_IS_CO_APPLICANT_INVITATION = "isAsCoApplicant"
        const val PLUS = "+"
        /**
         * The scheme strings include their trailing colon, so the phone number or address is
         * appended directly.
         */
        const val TEL_URI_PART_MAIL_TO = "tel:"
        const val EMAIL_URI_PART_MAIL_TO = "mailto:"
        /**
         * Starts with a question mark, so it goes straight after the mail address, and the subject
         * text follows it.
         */
        const val EMAIL_URI_PART_SUBJECT = "?subject="
        /**
         * Ends at the query parameter, so the search text has to be appended URL-encoded to form a
         * complete request.
         */
        const val GOOGLE_MAPS_URI = "https://www.google.com/maps/search/?api=1&query="
        const val FIREBASE_DATA_LISTING_ID_KEY = "listingId"
        const val FIREBASE_DATA_MESSAGE_THREAD_ID_KEY = "thread_id"
        const val FIREBASE_DATA_MESSAGE_LEASE_ID_KEY = "lease_id"
        const val FIREBASE_DATA_MESSAGE_TITLE_KEY = "title"
        const val FIREBASE_DATA_MESSAGE_MESSAGE_KEY = "message"
        const val FIREBASE_DATA_MESSAGE_ACTION_KEY = "action"
        const val FIREBASE_DATA_CHANNEL_KEY = "channel"
        /**
         * Both defaults are -1, the same as MINUS_ONE, and ids read from the push data can be
         * compared against them.
         */
        const val FIREBASE_DATA_MESSAGE_THREAD_ID_DEFAULT_VALUE = -1
        const val FIREBASE_DATA_MESSAGE_LEASE_ID_DEFAULT_VALUE = -1
        const val KEY_PHONE = "phoneNumber"
        const val KEY_LANDLORD_NAME = "landlordName"
        const val IS_FROM_CHECKOUT = "isFromCheckout"
        const val IS_SIGN_UP_STATE = "isSignUp"
        const val IS_TO_SYNDICATED = "isToSyndicated"
        const val PAYMENT_METHOD_DATA = "paymentMethodData"
        /**
         * Snake case, unlike the camelCase TRANSACTION_ID_CHECKOUT, so the two keys never refer to
         * the same entry. LEASE_RECURRING and LEASE_RECURRING_CHECKOUT differ in the same way.
         */
        const val TRANSACTION_ID = "transaction_id"
        const val SENDER_NAME = "sender_name"
        const val LEASE_RECURRING = "leaseRecurring"
        const val NEED_TO_OPEN_DOCUMENTS = "needToOpenDocuments"
        const val DESTINATION = "destination"
        const val DESTINATION_MR = "maintenance_request_destination"
        const val DESTINATION_IV = "income_verification_destination"
        /**
         * The three ids together cover 0, 1 and 2. Credit report is numbered 0 even though it is
         * declared second.
         */
        const val BACKGROUND_FRAGMENT_ID = 1
        const val CREDIT_REPORT_FRAGMENT_ID = 0
        const val EVICTION_FRAGMENT_ID = 2
        /**
         * All five timing values are Long, in ascending order 100, 300, 500, 600 and 1 000.
         */
        const val MID_DELAY = 600L
        const val THROTTLE_TIME_MID = 300L
        const val THROTTLE_TIME_UPPER_MID = 500L
        const val SMALL_DELAY = 100L
        const val THROTTLE_TIME_LONG = 1_000L
        /**
         * Within 30 * 24 * 60 * 60 the product is an Int, 2 592 000. Multiplying by 1000L then
         * makes the result a Long, 2 592 000 000, which is larger than Int.MAX_VALUE.
         */
        const val THIRTY_DAYS_LONG = 30 * 24 * 60 * 60 * 1000L
        const val TOKEN_AUTHENTICATE_ERROR_TYPE = "logoutType"
        const val NAVIGATE_TO_HOME_AFTER_LOGIN = "navigateToHomeAfterLogin"
        /**
         * These two android-prefixed strings match the platform's app notification settings action
         * and its app package extra.
         */
        const val INTENT_ACTION_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS"
        const val INTENT_APP_PACKAGE_KEY = "app_package"
        const val INTENT_APP_UID_KEY = "app_uid"
        const val INTENT_PROVIDER_APP_PACKAGE_KEY = "android.provider.extra.APP_PACKAGE"
        const val TEST_IN_APP_REVIEW_ALERT = "inAppReview"
        const val CLOSE_PARENTHESES = ")"
        const val OPEN_PARENTHESES = "("

        const val MAP_BOX_QUERY = "query"
        const val MAP_BOX_PROXIMITY = "proximity"
        const val MAP_BOX_TYPES = "types"
        const val MAP_BOX_ACCESS_TOKEN = "access_token"
        const val MAP_BOX_LAT_LNG = "lat_lon"
        const val MAP_BOX_COUNTRY = "country"
        const val MAP_BOX_FAKE_TOKEN = "fake"

        const val PLATFORM = "Android"
        const val STATUS_UNLISTED = "Unlisted"
        const val REQUEST_LEAD_TYPE_MESSAGE = "Message"

        const val LOCALE_ITALY = "IT"
        const val LOCALE_CANADA = "CA"

        const val BUILD_TYPE_SMOKE_TEST = "smokeTest"
        const val BUILD_TYPE_RELEASE = "release"

        const val PAGING_PAGE_SIZE = 10
        const val PAGING_PREFETCH_DISTANCE = 5
        /**
         * Computed from PAGING_PAGE_SIZE, so 3 × 10 gives 30 and the value follows any change to
         * the page size.
         */
        const val PAGING_MEDIATOR_FIRST_PAGE_SIZE = 3 * PAGING_PAGE_SIZE

        /**
         * Same value as ENTER, a single newline.
         */
        const val ERRORS_SEPARATOR = "\n"

        const val HTTPS = "https://"
        const val SOCKET_CLUSTER = "mf1"

        const val WRONG_OBJECT_TYPE = "Wrong object type"

        const val FCM_TOKEN_VALUE = "fcmToken"

        const val RETROFIT_MAP_BOX = "r_map_box"
        const val INVITATION_TOKEN = "invitationToken"
        const val IS_INSTANT_VERIFICATION = "isInstantVerificationEnabled"
        const val IS_REFRESH_KEY = "isRefresh"
        const val EXTRA_IS_FROM_PUSH = "isFromPush"
        const val IS_DETAILS_MESSAGES = "isDetailsMessages"
        const val KEY_IS_FILTER_NO_CHANGE = "isFilterNotChanged"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_BACKEND_VERSION = "Version"
        const val HEADER_USER_AGENT = "User-Agent"
        /**
         * Name of the Java system property that holds the default HTTP user agent string.
         */
        const val HEADER_USER_AGENT_SYSTEM = "http.agent"
        const val HEADER_USER_AGENT_CONTENT = "/1.25.1 (com.example.app; Build:44) "
        const val HEADER_VALUE_DEVICE_TYPE = "native-android"
        const val HEADER_X_CLIENT_DEVICE_TYPE = "X-Client-Device-Type"
        const val HEADER_X_CLIENT_VERSION = "X-Client-Version"
        const val HEADER_X_CLIENT_DEVICE_ID = "X-Client-Device-Id"
        const val HEADER_ACCEPT = "Accept"
        const val HEADER_VALUE_APPLICATION_JSON = "application/json"
        const val BATCH_OFFLINE_RESULT_KEY = "batch_offline_result_key"
        const val BALANCE_OFFLINE_RESULT_KEY = "balance_offline_result_key"
        const val LEASES_OFFLINE_RESULT_KEY = "leases_offline_result_key"
        const val CHANNELS_OFFLINE_RESULT_KEY = "channels_offline_result_key"
        const val CHATS_OFFLINE_RESULT_KEY = "chats_offline_result_key"
        const val HOME_OFFLINE_RESULT_KEY = "home_offline_result_key"
        const val CHANNELS_ACTIVE_TAB_RESULT_KEY = "channels_active_tab_result_key"
        const val CHANNELS_EMPTY_RESULT_KEY = "channels_empty_result_key"
        const val TENANT_CHATS_EMPTY_RESULT_KEY = "tenant_chats_empty_result_key"

        /**
         * Scheme word for HTTP bearer authorization. It carries no trailing space, so a space must
         * be added before the token.
         */
        const val SECRET_TYPE = "Bearer"
        const val CLIENT = "client"

        /**
         * The plain phrase is compared as a string, while RegexPatterns holds the anchored pattern
         * "^delete$". The two must spell the same word.
         */
        const val DELETE_ACCOUNT_CONFIRMATION_PHRASE = "delete"

        const val FRC_LATEST_MANDATORY_VERSION = "android_latest_mandatory_version"
        const val FRC_MAPBOX_TOKEN = "android_mapbox_token"

        const val TEXT_PLAIN = "text/plain"
        const val CLIPBOARD_PHONE_LABEL = "phone"

        /**
         * Comma-separated type list. The map variant leaves out postcode.
         */
        const val SEARCH_TYPE_LOCALITY = "place,locality,postcode"
        const val SEARCH_TYPE_LOCALITY_MAP = "place,locality"

        const val SEARCH_TYPE_REGIONS = "region"

        const val STATES_JSON = "states.json"
        const val MORE_FILTER_JSON_CONFIG = "more_filters.json"
        const val QUICK_FILTER_JSON_CONFIG = "quick_filters.json"

        const val CURRENCY_CODE = "USD"

        const val ROTATION_DEGREES = 180

        const val TENANT_ROLE = "tenant"
        const val ADMIN = "admin"

        const val MERCHANT_COUNTRY = "US"

        /**
         * Separate Double, Long and Int zeros are needed because Kotlin does not convert between
         * numeric types implicitly. For example, a Long cannot be compared with the Int 0 using
         * ==.
         */
        const val ZERO_DOUBLE = 0.0
        const val MIN_CHECKOUT_VALUE = 0.5
        const val ZERO_LONG = 0L
        const val ZERO = 0

        /**
         * Letter that separates date from time in ISO 8601 timestamps, so splitting on it gives
         * the date part and the time part.
         */
        const val DATE_TIME_SEPARATOR = "T"

        /**
         * Both store addresses end at the id parameter, so the application package name is
         * appended directly.
         */
        const val PLAY_STORE_DETAILS_URI = "https://play.google.com/store/apps/details?id="
        const val MARKET_DETAILS_URI = "market://details?id="
        /**
         * A no-break space, U+00A0, which keeps the words on either side together on one line when
         * text wraps.
         */
        const val NO_BREAK_SPACE = "\u00A0"
    }
}
