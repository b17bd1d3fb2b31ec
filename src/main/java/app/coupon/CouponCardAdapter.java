/*
 * Binds each card entry to a list row, picking one of three layouts by the adapter-wide tabType:
 * cards, money coupons or lesson coupons. setTabTypeAndData changes the tab and the data together,
 * and convert reads tabType for every row it binds. Every row takes a shared name, expiry and
 * instructions line, then tab-specific amount text and sizes, then a background chosen by status.
 */
package app.coupon;

import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.http.response.MyCardListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券,派券,卡券列表
 */

public class CouponCardAdapter extends BaseQuickAdapter<MyCardListBean.ListBean, BaseViewHolder> {

    /**
     * Tab selector shared by every row: 0 is cards, 1 is money coupons and any other value is
     * lesson coupons; only setTabTypeAndData changes it.
     */
    private int tabType = 0;

    public CouponCardAdapter(@LayoutRes int layoutResId, @Nullable ArrayList<MyCardListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCardListBean.ListBean item) {
        // Names longer than 10 characters are cut to AppConfig.COUPON_NAME_MAX_LENGTH characters
        // plus "..."; the length test and the cut use separate values.
        helper.setText(R.id.tv_type, item.getCouponName().length() > 10 ? item.getCouponName().substring(0, AppConfig.COUPON_NAME_MAX_LENGTH) + "..." : item.getCouponName())
                .setText(R.id.tv_time, "有效期至 :" + item.getUseEndTime())
                .setText(R.id.tv_instructions, item.getInstructions());

        TextView tv_amount = helper.getView(R.id.tv_amount);
        TextView tv_amount_desc = helper.getView(R.id.tv_amount_desc);
        TextView tv_use_condition = helper.getView(R.id.tv_use_condition);
        RelativeLayout item_background = helper.getView(R.id.item_background);

        TextView tv_use_coupon_status = helper.getView(R.id.tv_use_coupon_status);
        TextView tv_countcardSurplus = helper.getView(R.id.tv_countcardSurplus);
        TextView tv_countcardTime = helper.getView(R.id.tv_countcardTime);

        // Rows are recycled, so each branch sets the visibility of the tab-specific views rather
        // than relying on their earlier state.
        switch (tabType) {
            case 0://卡券

                tv_amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);//设置sp值
                tv_amount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_amount.setText(" 礼券");

                if ("已借鞋".equals(item.getUseType())) {
                    tv_use_coupon_status.setVisibility(View.VISIBLE);
                } else {
                    tv_use_coupon_status.setVisibility(View.GONE);
                }

                // Each count is shown only when present: in=3 with out absent gives "剩余过闸次数：3进",
                // both absent hides the line, and both present but zero also hides it.
                if (item.getInCount() == null && item.getOutCount() == null) {
                    tv_countcardSurplus.setVisibility(View.GONE);
                } else if (item.getInCount() != null && item.getOutCount() == null) {
                    tv_countcardSurplus.setVisibility(View.VISIBLE);
                    tv_countcardSurplus.setText("剩余过闸次数：" + item.getInCount() + "进");
                } else if (item.getInCount() == null && item.getOutCount() != null) {
                    tv_countcardSurplus.setVisibility(View.VISIBLE);
                    tv_countcardSurplus.setText("剩余过闸次数：" + item.getOutCount() + "出");
                } else {
                    if (item.getInCount() == 0 && item.getOutCount() == 0) {
                        tv_countcardSurplus.setVisibility(View.GONE);
                    } else {
                        tv_countcardSurplus.setVisibility(View.VISIBLE);
                        // With both counts present, for example in=2 and out=1, the text is
                        // "剩余过闸次数：2进1出".
                        tv_countcardSurplus.setText("剩余过闸次数：" + item.getInCount() + "进" + item.getOutCount() + "出");
                    }
                }

                // The usage time line appears only once the item has a used time.
                if (item.getUsedTime() == null) {
                    tv_countcardTime.setVisibility(View.GONE);
                } else {
                    tv_countcardTime.setVisibility(View.VISIBLE);
                    tv_countcardTime.setText("使用时间：" + item.getUsedTime());
                }

                tv_amount_desc.setVisibility(View.GONE);
                tv_use_condition.setVisibility(View.GONE);
                break;
            case 1://优惠券
                // Amounts below 1 keep their fraction, so 0.5 shows as "0.5", while larger amounts
                // are truncated by the int cast, so 20.9 shows as "20".
                if (item.getAmount()<1) {
                    tv_amount.setText(item.getAmount() + "");
                } else {
                    tv_amount.setText((int)item.getAmount() + "");
                }
                tv_use_coupon_status.setVisibility(View.GONE);
                tv_countcardSurplus.setVisibility(View.GONE);
                tv_countcardTime.setVisibility(View.GONE);
                tv_amount.setVisibility(View.VISIBLE);

                // The size depends on the length of the text set above,
                // so one- or two-digit amounts get the large size.
                if (tv_amount.getText().length() <= 2) {
                    // For example "20" has two characters and gets 46sp, while "100" or "0.5" has
                    // three and gets 32sp.
                    tv_amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 46);//设置sp值
                } else {
                    tv_amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);//设置sp值
                }
                tv_amount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_amount_desc.setVisibility(View.VISIBLE);
                tv_use_condition.setVisibility(View.VISIBLE);

                // The threshold is truncated too, so 99.9 reads "满99元可用".
                tv_use_condition.setText("满" + (int)item.getOffsetNeedFull() + "元可用");
                break;
            default://课时券

                tv_use_coupon_status.setVisibility(View.GONE);
                tv_countcardSurplus.setVisibility(View.GONE);
                tv_countcardTime.setVisibility(View.GONE);
                tv_amount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);//设置sp值
                tv_amount.setText(" 课时券");
                tv_amount_desc.setVisibility(View.GONE);
                tv_use_condition.setVisibility(View.GONE);
                break;
        }

        // Background follows the status string: unused is blue, used is white, invalid is
        // grey-style invalid, and anything else, null included, gets orange.
        if ("unused".equals(item.getStatus())) {
            item_background.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.coupon_bg_blue));
        } else if ("used".equals(item.getStatus())) {
            item_background.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.coupon_bg_white));
        } else if ("invalid".equals(item.getStatus())) {
            item_background.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.coupon_bg_invalid));
        } else {
            item_background.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.coupon_bg_orange));
        }
    }

    /**
     * The type is stored before setNewData so that the rows redrawn by the refresh already take
     * the new tab's branch.
     */
    public void setTabTypeAndData(@Nullable List<MyCardListBean.ListBean> data, int type) {
        this.tabType = type;
        super.setNewData(data);
    }
}
