// Stand-in for Alibaba Cloud Push's CommonCallback (com.alibaba.sdk.android.push, not served by Maven Central; the push service is not rebuilt).
package com.alibaba.sdk.android.push;

/** Hears the outcome of a push-service call. */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
