/*
 * Handles WeChat share callbacks: onCreate builds the SDK API with the app id that WxConfig gives
 * for the current channel and passes the launching intent to it, which calls back onResp on this
 * handler. onResp turns the response code into a toast and closes the activity shortly afterwards.
 */
package com.bravanix.iceworld.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.AppConfig;
import app.util.ToastUtils;
import app.util.WxConfig;

/**
 * 微信分享回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private String result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxConfig.getWxAppId(AppConfig.channelId));
        // handleIntent reads the SDK result from the intent and dispatches it to onReq or onResp
        // of this object.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Codes 0, -5, -4 and -2 get their own text; any other code, e.g. -1, shows the generic
        // default message.
        switch (baseResp.errCode) {
            case 0:
                result = "发送成功";
                break;

            case -5:
                result = "不支持的错误";
                break;

            case -4:
                result = "发送被拒绝";
                break;

            case -2:
                result = "发送取消";
                break;

            default:
                result = "发送返回";
                break;
        }

        ToastUtils.showToast(result);

        // finish is posted 50 ms later on the current thread's looper rather than called directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 50);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super; unlike onCreate, the new intent is not handed to the API, so it raises
        // no onResp.
        super.onNewIntent(intent);
    }
}
