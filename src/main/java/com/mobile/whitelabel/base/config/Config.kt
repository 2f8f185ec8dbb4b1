/*
 * Exposes keys and names the app reads at run time, each returned by a native function from the
 * library loaded when the object is first used. Every property just calls its matching external
 * function, so each read goes into native code again and nothing is cached here.
 */
package com.mobile.whitelabel.base.config

object Config {

    /**
     * Runs on first access to the object, so the library is loaded before any external function
     * can be called; if loading fails, the object cannot be initialised.
     */
    init {
        System.loadLibrary("tenantCloud-native-lib-release")
    }


    external fun getLocalDataBaseName(): String

    external fun getAppsFlyerKey(): String
    external fun getMapboxAccessToken(): String
    external fun getMapboxStyle(): String
    external fun getPusherApiKey(): String
    external fun getStripePublicKey(): String
    external fun getGoogleServerClientId(): String
    external fun getIntercomApiKey(): String
    external fun getIntercomAppId(): String
    external fun getReCaptchaKey(): String

    external fun getGooglePayMerchantName(): String

    // Property forms of the keys above, for the callers that read them as properties.
    val stripePublicKey: String
        /**
         * Without this JVM name the getter would compile to getStripePublicKey(), which clashes
         * with the external function of the same signature; the same holds for each property
         * below.
         */
        @JvmName("stripePublicKey") get() = getStripePublicKey()
    val pusherApiKey: String
        @JvmName("pusherApiKey") get() = getPusherApiKey()
    val mapboxStyle: String
        @JvmName("mapboxStyle") get() = getMapboxStyle()
    val mapboxAccessToken: String
        @JvmName("mapboxAccessToken") get() = getMapboxAccessToken()
    val intercomApiKey: String
        @JvmName("intercomApiKey") get() = getIntercomApiKey()
    val intercomAppId: String
        @JvmName("intercomAppId") get() = getIntercomAppId()
    val googleServerClientId: String
        @JvmName("googleServerClientId") get() = getGoogleServerClientId()
    val googlePayMerchantName: String
        @JvmName("googlePayMerchantName") get() = getGooglePayMerchantName()
    val localDataBaseName: String
        @JvmName("localDataBaseName") get() = getLocalDataBaseName()
}
