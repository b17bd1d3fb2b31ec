/*
 * Shows the details of one card or coupon and lets the user phone the store that issued it.
 * initView reads the card id from the launching intent and initData hands it to the presenter, so
 * initData relies on initView having run first. The presenter answers through showCardDetail,
 * which fills in the QR code, the name, the validity and claim dates, the usage condition, the
 * gate pass records and the store name. It also stores the store phone number. The phone button
 * reads that number and opens a confirmation dialog, whose confirm button hands the number to the
 * dialer.
 */
package com.bravanix.iceworld.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.CardDetailBean;
import com.bravanix.iceworld.http.response.MyCardDetailBean;

import app.presenter.CardDetailPresenter;

import app.util.AppUtils2;
import app.util.BarcodeGenerator;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.List;

import contract.CardDetailView;

public class MyCardVolumeDetailsActivity extends PresenterBaseActivity<CardDetailPresenter> implements CardDetailView {

    @BindView(R.id.my_order_deteils_refund_act_set_system_title_bar)
    LinearLayout mMyOrderDeteilsRefundActSetSystemTitleBar;
    @BindView(R.id.my_order_deteils_refund_act_rlt)
    RelativeLayout mMyOrderDeteilsRefundActRlt;
    @BindView(R.id.my_card_volume_act_card_name)
    TextView mMyCardVolumeActCardName;
    @BindView(R.id.my_card_volume_act_card_user)
    TextView mMyCardVolumeActCardUser;
    @BindView(R.id.my_card_volume_act_qr_code)
    ImageView mMyCardVolumeActQrCode;
    @BindView(R.id.my_card_volume_act_tv_card_nummber)
    TextView mMyCardVolumeActTvCardNummber;
    @BindView(R.id.my_order_details_act_iv_address)
    ImageView mMyOrderDetailsActIvAddress;
    @BindView(R.id.my_order_details_act_tv_address)
    TextView mMyOrderDetailsActTvAddress;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.activity_my_card_volume_details)
    LinearLayout mActivityMyCardVolumeDetails;
    @BindView(R.id.activity_instruction)
    TextView mActivityInstruction;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.tv_get_state_time)
    TextView tvGetStateTime;
    @BindView(R.id.ll_record_contain)
    LinearLayout llRecordContain;
    @BindView(R.id.tv_record_title)
    TextView tvRecordTitle;
    @BindView(R.id.back)
    ImageView back;


    /**
     * Kept so that showCallDialog builds a new dialog only when none is currently showing, and so
     * the click listeners can dismiss it.
     */
    private Dialog dialog;
    private String cardId;
    /**
     * Stays empty until showCardDetail copies the store phone from the loaded data; until then the
     * phone button only shows a toast.
     */
    String storePhone="";
    @BindView(R.id.phone)
    ImageView phone;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_card_volume_details;
    }

    @Override
    protected void initData() {
        // Passes whatever initView read, which is null when the intent carries no "id" extra.
        mPresenter.loadCardDetail(cardId);
    }

    @Override
    protected void initView() {
        cardId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty treats both null and "" as missing, so a null phone number from the
                // server also leads to the toast instead of the dialog.
                if(TextUtils.isEmpty(storePhone)){
                    ToastUtils.showToast("暂无店家电话");
                }else{
                    showCallDialog(storePhone);
                }

            }
        });
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectMyCardVolumeDetails(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTitleBarPadding(this, mMyOrderDeteilsRefundActSetSystemTitleBar);
    }

    @Override
    public void showCardDetail(CardDetailBean data) {

        // The user and card-number rows appear only when the launching intent's "sortType" extra
        // is exactly "coupon_gift". Calling equals on the literal means a missing extra simply
        // hides them.
        if ("coupon_gift".equals(getIntent().getStringExtra("sortType"))) {
            mMyCardVolumeActCardUser.setVisibility(View.VISIBLE);
            mMyCardVolumeActTvCardNummber.setVisibility(View.VISIBLE);
        } else {
            mMyCardVolumeActCardUser.setVisibility(View.GONE);
            mMyCardVolumeActTvCardNummber.setVisibility(View.GONE);
        }

        // The QR image is encoded from the card's QR code URL string and is not loaded over the
        // network.
        mMyCardVolumeActQrCode.setImageBitmap(BarcodeGenerator.createQrCode(data.mMyCardDetailBean.getQrCodeUrl()));
        mMyCardVolumeActCardName.setText(data.mMyCardDetailBean.getCouponName());
        // Hyphens in the dates become dots, so yyyy-MM-dd shows as yyyy.MM.dd. The getters must
        // not return null here, because replace is called on their results directly.
        String useBeginTime = data.mMyCardDetailBean.getUseBeginTime().replace("-", ".");
        String useEndTime = data.mMyCardDetailBean.getUseEndTime().replace("-", ".");
        // The range is joined with a hyphen, which stays unambiguous only because the hyphens
        // inside each date were already turned into dots.
        mTime.setText("有效时间：" + useBeginTime + "-" + useEndTime);
        mActivityInstruction.setText(data.mMyCardDetailBean.getInstructions());
        String createTime = data.mMyCardDetailBean.getCreateTime().replace("-", ".");
        tvGetTime.setText("领取时间：" + createTime);

        List<MyCardDetailBean.IoBean> listPass = data.mMyCardDetailBean.getListPass();
        // A null or empty list hides both the record title and its container, so no empty section
        // is shown.
        if (listPass!=null&&listPass.size()>0){
            llRecordContain.setVisibility(View.VISIBLE);
            tvRecordTitle.setVisibility(View.VISIBLE);
            // Each record's row is appended to whatever the container already holds; the container
            // is not cleared first.
            for (int k=0;k<listPass.size();k++){

                View inflate = View.inflate(this, R.layout.item_card_record, null);
                TextView tv_content = inflate.findViewById(R.id.tv_content);

                // A record whose inOrOut is neither "进" nor "出" still gets a row, left with the
                // layout's default text.
                if ("进".equals(listPass.get(k).inOrOut)){
                    tv_content.setText("进闸：" + listPass.get(k).recordTime);
                }else  if ("出".equals(listPass.get(k).inOrOut)){
                    tv_content.setText("出闸：" + listPass.get(k).recordTime);
                }

                llRecordContain.addView(tv_content);
            }


        }else {
            llRecordContain.setVisibility(View.GONE);
            tvRecordTitle.setVisibility(View.GONE);
        }

        double offsetNeedFull = data.mMyCardDetailBean.getOffsetNeedFull();
        // A threshold of exactly 0 means the coupon has no minimum spend. Any other value is
        // formatted by AppUtils2.formatDecimal into the "spend X to use" text.
        if (offsetNeedFull==0){

            tvGetStateTime.setText("使用条件：无门槛");

        }else {

            tvGetStateTime.setText(String.valueOf("使用条件：满" + AppUtils2.formatDecimal(data.mMyCardDetailBean.getOffsetNeedFull()) + "元可使用"));
        }

        // This is the only place storePhone is set, so the phone button depends on this callback
        // having run.
        storePhone = data.storePhone;
        mMyOrderDetailsActTvAddress.setText(data.storeName);
    }


    /**
     * Does nothing while a dialog is already showing, so repeated taps cannot stack dialogs. Each
     * call otherwise inflates and wires a fresh dialog_call layout.
     */
    public void showCallDialog(final String storePhone) {
        if (dialog == null || !dialog.isShowing()) {
            final View view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.dialog_call, null);
            dialog = new Dialog(this, R.style.BottomDialog);
            TextView phoneNumber = view.findViewById(R.id.phone_number);
            phoneNumber.setText(storePhone);
            TextView confirm = view.findViewById(R.id.confirm);
            TextView cancel = view.findViewById(R.id.cancel);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+storePhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Touches outside the dialog do not close it, so it closes through the confirm or
            // cancel buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

}
