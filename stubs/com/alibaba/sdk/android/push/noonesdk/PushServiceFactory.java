// Stand-in for Alibaba Cloud Push's PushServiceFactory (com.alibaba.sdk.android.push, not served by Maven Central).
// The push service is not rebuilt: registration and account binding are kept on this device only
// and reported as succeeded; no message is ever pushed.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.taobao.accs.ACCSManager;

import java.util.UUID;

public class PushServiceFactory {

    private static LocalPushService service;

    /** Prepares the push service; the channel keeps the application context. */
    public static void init(Context context) {
        ACCSManager.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        getCloudPushService();
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            service = new LocalPushService();
        }
        return service;
    }

    /**
     * Keeps the device id and bound account locally. Callbacks come later on the main thread, as
     * the service's answers would.
     */
    private static class LocalPushService implements CloudPushService {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private String deviceId;
        private String account;

        @Override
        public void register(Context context, final CommonCallback callback) {
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            succeed(callback, deviceId);
        }

        @Override
        public void bindAccount(String account, final CommonCallback callback) {
            if (deviceId == null) {
                fail(callback, "-1", "device not registered");
            } else if (account == null || account.isEmpty()) {
                fail(callback, "-2", "account is empty");
            } else {
                this.account = account;
                succeed(callback, account);
            }
        }

        @Override
        public void unbindAccount(final CommonCallback callback) {
            final String unbound = account;
            account = null;
            succeed(callback, unbound);
        }

        private void succeed(final CommonCallback callback, final String response) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }

        private void fail(final CommonCallback callback, final String code, final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed(code, message);
                }
            });
        }
    }
}
