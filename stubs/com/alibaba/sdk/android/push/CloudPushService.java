// Stand-in for Alibaba Cloud Push's CloudPushService (com.alibaba.sdk.android.push, not served by Maven Central; the push service is not rebuilt).
package com.alibaba.sdk.android.push;

import android.content.Context;

/** Registers this device for push and binds the member's account to it. */
public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);
}
