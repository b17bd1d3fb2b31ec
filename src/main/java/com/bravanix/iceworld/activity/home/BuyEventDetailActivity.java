/*
 * Shows a purchase detail screen under a title bar whose left image finishes the activity. The
 * detail text views are bound, and the refund text is the only view given a click listener.
 * initData is empty. Tapping the refund text assembles a WeChat web-page message with a title, a
 * description and a PNG thumbnail decoded from the logo resource.
 */
package com.bravanix.iceworld.activity.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.view.TitleBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.util.StatusBarUtil;

import java.io.ByteArrayOutputStream;

/**
 * 活动详情
 */
public class BuyEventDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;
    @BindView(R.id.activity_buy_ticket_title_bar)
    TitleBar mActivityBuyTicketTitleBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_buy_time)
    TextView mTvBuyTime;
    @BindView(R.id.tv_kind)
    TextView mTvKind;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_has_priced)
    TextView mTvHasPriced;
    @BindView(R.id.tv_refund)
    TextView mTvRefund;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_event_detail;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initEvent() {
        // The activity listens only to the refund text, so the switch in onClick handles that
        // single id.
        mTvRefund.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Status-bar fitting is applied to the system title bar container before the TitleBar is
        // styled.
        StatusBarUtil.fitStatusBar(this, mSystemTitleBar);
        mActivityBuyTicketTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.title_bg));
        mActivityBuyTicketTitleBar.setTitle("购买详情");
        mActivityBuyTicketTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
        mActivityBuyTicketTitleBar.setLeftImageResource(R.mipmap.return_white);
        mActivityBuyTicketTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refund:
                WXWebpageObject wxWebpageObject = new WXWebpageObject();
                wxWebpageObject.webpageUrl = "https://open.weixin.qq.com/cgi-bin/showdocument?action=dir_list&t=resource/res_list&verify=1&id=open1419317340&token=&lang=zh_CN";
                WXMediaMessage objMsg = new WXMediaMessage(wxWebpageObject);
                objMsg.title = "微信资源中心";
                objMsg.description = "微信资源中心手册";
                // The logo is decoded again on every tap and then compressed into the message
                // thumbnail bytes.
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo);
                objMsg.thumbData = bitmapToByteArray(bitmap);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                break;
        }
    }
    /**bitmap转为字节数组*/
    public static byte[] bitmapToByteArray(Bitmap bitmap){
        // PNG is lossless, so the quality value of 100 has no effect. The byte count grows with
        // the bitmap's pixel size. A null bitmap makes the compress call throw a
        // NullPointerException.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }
}
