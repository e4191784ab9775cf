/*
 * Stand-in for the native library "api-lib" that ApiImpl loads (not in the tree).
 * It holds none of the real strings: the base URL comes from the setting
 * PRIVATEALBUM_API_BASE_URL (default: a closed port on this machine's loopback),
 * and every header name and endpoint path is empty, so each request ends in the
 * app's own error path.
 */
#include <jni.h>
#include <stdlib.h>

#define EMPTY(name) \
    JNIEXPORT jstring JNICALL Java_galbedex_lib_net_impl_ApiImpl_##name(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, ""); \
    }

JNIEXPORT jstring JNICALL Java_galbedex_lib_net_impl_ApiImpl_baseUrl(JNIEnv *env, jobject self) {
    const char *url = getenv("PRIVATEALBUM_API_BASE_URL");
    return (*env)->NewStringUTF(env, url && *url ? url : "http://127.0.0.1:1/");
}

EMPTY(headerAppId)
EMPTY(headerAppName)
EMPTY(headerVersion)
EMPTY(headerChannel)
EMPTY(headerModel)
EMPTY(headerBrand)
EMPTY(headerManufacturer)
EMPTY(headerTimestamp)
EMPTY(headerSign)
EMPTY(codeLoginPath)
EMPTY(registerPath)
EMPTY(changePasswordPath)
EMPTY(deleteAccountPath)
EMPTY(loginByPasswordPath)
EMPTY(loginByTokenPath)
EMPTY(getAppInfoPath)
EMPTY(getUserInfoPath)
EMPTY(getAppConfigPath)
EMPTY(getGoodsListPath)
EMPTY(queryOrderStatusPath)
EMPTY(cancelOrderPath)
EMPTY(placeOrderPath)
EMPTY(userExistsPath)
EMPTY(getRecommendAppsPath)
EMPTY(resetPasswordByCodePath)
EMPTY(checkTokenExpiresPath)
