/*
 * Receives WeChat payment results and turns them into app events. onCreate registers for sticky
 * EventBus events before handing its intent to the SDK, so TicketEvents posted earlier, which
 * carry the message and order fields, are stored before onResp reads them. A successful payment
 * with stored order data starts an event sign-up through PaymentServiceImpl and shows a loading
 * dialog until a CREATE_EVENT_* TicketEvent ends the wait. Without order data, success, cancel and
 * failure each post a TicketEvent and finish at once.
 */
package com.bravanix.iceworld.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.pay.PaymentServiceImpl;

import com.bravanix.iceworld.bean.myevent.EventCreateOrderBean;
import com.hss01248.dialog.StyledDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.ToastUtils;
import app.util.WxConfig;

import event.ActivityEvent;
import event.TicketEvent;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    /** 购买成功 回调  获取orderBean */
    private boolean hasOrderBean;
    // 保存支付所需数据
    private String message, eventId, orderId, payType, signMoney, signPoint, signType, storeId;

    // 创建订单中
    private Dialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sticky registration replays TicketEvents posted before this activity existed, so the
        // order fields are filled before the intent is handled below.
        EventBus.getDefault().registerSticky(this);
        api = WXAPIFactory.createWXAPI(this, WxConfig.getWxAppId(AppConfig.channelId));

        api.handleIntent(getIntent(), this);

        // 支付sdk初始化
        PaymentServiceImpl.getInstance().init(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerSticky in onCreate so a destroyed activity gets no further events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EVENT_ID_TO_WECHAT keeps only the message; ORDER_ID_TO_WECHAT also copies the order fields
     * and sets hasOrderBean, which makes the next successful payment start a sign-up instead of
     * finishing.
     */
    public void onEventMainThread(TicketEvent event) {
        switch (event.getType()) {
            case EVENT_ID_TO_WECHAT:
                message = event.getMessage();
                break;
            case ORDER_ID_TO_WECHAT:
                message = event.getMessage();
                if (event.getOrderBean()!=null) {
                    EventCreateOrderBean orderBean = event.getOrderBean();
                    eventId = orderBean.eventId;
                    orderId = orderBean.orderId;
                    payType = orderBean.payType;
                    signMoney = orderBean.signMoney;
                    signPoint = orderBean.signPoint;
                    signType = orderBean.signType;
                    storeId = orderBean.storeId;
                    hasOrderBean = true;
                }
                break;

            // The CREATE_EVENT_* cases end the wait started in onResp: each dismisses the loading
            // dialog and finishes, success also broadcasts CREATE_EVENT_SUCCESS as an
            // ActivityEvent, and an error shows a network toast.
            case CREATE_EVENT_SUCCESS_BY_WECHAT:
                loadingDialog.dismiss();
                EventBus.getDefault().post(new ActivityEvent(ActivityEvent.ActivityEventType.CREATE_EVENT_SUCCESS, ""));
                finish();
                break;
            case CREATE_EVENT_ERROR_BY_WECHAT:
                if (loadingDialog != null) loadingDialog.dismiss();
                ToastUtils.showNetworkErrorToast();
                finish();
                break;
            case CREATE_EVENT_FAILED_BY_WECHAT:
                if (loadingDialog != null) loadingDialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, and handleIntent makes a result delivered to an
        // existing instance reach onResp as well.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay command responses are handled; any other type is ignored and leaves the
        // activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == 0) {   // 成功
                if (baseResp instanceof PayResp) {
                    PayResp payResp = (PayResp) baseResp;
                    // The stored order fields are passed on unchanged; the activity stays open
                    // with the dialog until a CREATE_EVENT_* event arrives.
                    if (hasOrderBean) {
                        // 显示dialog 等待创建
                        loadingDialog = StyledDialog.buildLoading().show();
                        PaymentServiceImpl.getInstance().signUpEvent(eventId, orderId, payType, signMoney, signPoint, signType, 2);
                    } else {
                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.BUY_WEIXIN_PAY_SUCCESS, ""));
                        finish();
                    }
                }
            } else if (baseResp.errCode == -2) {  // 支付取消
                Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.CLOSE_EXP_ACTIVITY, ""));
                finish();
            } else {       // 支付错误
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.CLOSE_EXP_ACTIVITY, ""));
                finish();
            }
        }
    }
}
