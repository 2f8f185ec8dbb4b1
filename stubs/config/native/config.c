/*
 * Stand-in for the native library that com.mobile.whitelabel.base.config.Config loads for its
 * keys. Each function returns the system property "app.config.<name>" (for example
 * app.config.stripePublicKey), or "" when it is not set. No key is built in.
 */
#include <jni.h>

static jstring read_setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring fallback = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get_property, key, fallback);
}

#define SETTING(method, name) \
    JNIEXPORT jstring JNICALL Java_com_mobile_whitelabel_base_config_Config_##method(JNIEnv *env, jobject thiz) { \
        return read_setting(env, "app.config." name); \
    }

SETTING(getLocalDataBaseName, "localDataBaseName")
SETTING(getAppsFlyerKey, "appsFlyerKey")
SETTING(getMapboxAccessToken, "mapboxAccessToken")
SETTING(getMapboxStyle, "mapboxStyle")
SETTING(getPusherApiKey, "pusherApiKey")
SETTING(getStripePublicKey, "stripePublicKey")
SETTING(getGoogleServerClientId, "googleServerClientId")
SETTING(getIntercomApiKey, "intercomApiKey")
SETTING(getIntercomAppId, "intercomAppId")
SETTING(getReCaptchaKey, "reCaptchaKey")
SETTING(getGooglePayMerchantName, "googlePayMerchantName")
