package com.mobile.whitelabel.base.config

object Config {

    /**
     * Runs on first access to Config, so the native library is loaded before any external call. If
     * it cannot be loaded, an UnsatisfiedLinkError is thrown.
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

}
