/*
 * ListView adapter for a list of classes, where each row shows a picture, a name and a price text.
 * The form of the price depends on the priceMode fixed at construction. getView reuses rows
 * through a ViewHolder kept as the view's tag, loads the image and then builds the price. Mode 0
 * lists all four tier prices in one HTML string, and modes 1 to 4 each show one tier as
 * "¥price/节", coloured by formatPrice. Inflation and the colour lookup use StyledDialog.context
 * rather than the activity, so that context has to be set before rows are built.
 */
package com.bravanix.iceworld.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.http.response.ClassListBean;
import com.hss01248.dialog.StyledDialog;

import java.util.List;

public class BuyClassItemAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports 0. The list is stored as passed in, not copied.
     */
    private List<ClassListBean.PageInfoBean.ListBean> items;
    private Activity activity;
    /**
     * Selects the price layout in getView: 0 shows all four tiers, and 1 to 4 show the primary,
     * middle, senior or international price alone.
     */
    private int priceMode;

    public BuyClassItemAdapter(Activity activity, List<ClassListBean.PageInfoBean.ListBean> items, int priceMode) {
        this.items = items;
        this.activity = activity;
        this.priceMode = priceMode;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id follows the position, not the item, when
        // the list changes.
        return position;
    }

    /**
     * Colours all but the last two characters with global_color and those two with dark grey, so
     * the trailing "/节" stands apart. For example, "¥80/节" (length 5) gets global_color on 0..3
     * and #3F3F3F on 3..5. The string needs at least two characters.
     */
    private SpannableString formatPrice(String s) {
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new ForegroundColorSpan
                        (ContextCompat.getColor(StyledDialog.context, R.color.global_color)),
                0, s.toString().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan
                        (Color.parseColor("#3F3F3F")),
                s.length() - 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuyClassItemAdapter.ViewHolder viewHolder;
        // A new row is inflated without a parent and its holder is saved as the tag. A recycled
        // row gets its holder back from the tag, so both paths reach the binding code with a ready
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(StyledDialog.context).inflate(R.layout.adapter_buy_class_item_view, null);
            viewHolder = new BuyClassItemAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BuyClassItemAdapter.ViewHolder) convertView.getTag();
        }
        // Image and name are set on every call because a recycled row still shows the previous
        // item's content.
        BingfenApplication.loadImageWithGlide(activity, items.get(position).picturePath, viewHolder.adapterBuyClassItemIv);
        viewHolder.adapterBuyClassItemTvName.setText(items.get(position).courseName);
        switch (priceMode) {
            case 0:
                StringBuilder stringBuilder = new StringBuilder();
                // Mode 0 joins the four prices with "/" and marks an exact "0.00" or an empty price as "无".
                // E.g. "0.00", "100.00", "150.50", "80.00" gives "无/¥100/¥150.50/¥80".
                if ("0.00".equals(items.get(position).primaryPrice) || StringUtil.isEmpty(items.get(position).primaryPrice)) {
                    stringBuilder.append("无");
                    stringBuilder.append("/");
                } else {
                    stringBuilder.append("¥");
                    stringBuilder.append(items.get(position).primaryPrice.replace(".00", ""));
                    stringBuilder.append("/");
                }

                if ("0.00".equals(items.get(position).middlePrice) || StringUtil.isEmpty(items.get(position).middlePrice)) {
                    stringBuilder.append("无");
                    stringBuilder.append("/");
                } else {
                    stringBuilder.append("¥");
                    stringBuilder.append(items.get(position).middlePrice.replace(".00", ""));
                    stringBuilder.append("/");
                }

                if ("0.00".equals(items.get(position).seniorPrice) || StringUtil.isEmpty(items.get(position).seniorPrice)) {
                    stringBuilder.append("无");
                    stringBuilder.append("/");
                } else {
                    stringBuilder.append("¥");
                    stringBuilder.append(items.get(position).seniorPrice.replace(".00", ""));
                    stringBuilder.append("/");
                }

                if ("0.00".equals(items.get(position).internationalPrice) || StringUtil.isEmpty(items.get(position).internationalPrice)) {
                    stringBuilder.append("无");
                } else {
                    stringBuilder.append("¥");
                    stringBuilder.append(items.get(position).internationalPrice.replace(".00", ""));
                }

                // The joined prices go into one blue font tag and the unit "/节" into a grey one,
                // and Html.fromHtml renders both into a single styled text.
                String str = "<font color=\"#0BB5ED\">" + stringBuilder.toString() + "</" +
                        "font>";

                viewHolder.adapterBuyClassItemTvMoney.setText(Html.fromHtml(str + "<font " +
                        "color=\"#3F3F3F\">" + "/节</font>"));
                break;
            case 1:

                // Unlike mode 0, only an empty price becomes "无" here, so "0.00" shows as "¥0/节".
                // Modes 2 to 4 repeat this for their own tier.
                if (!StringUtil.isEmpty(items.get(position).primaryPrice)) {
                    String s = String.format("¥%s/节", items.get(position).primaryPrice.replace(".00", ""));
                    viewHolder.adapterBuyClassItemTvMoney.setText(formatPrice(s));
                } else {
                    viewHolder.adapterBuyClassItemTvMoney.setText(formatPrice("无/节"));
                }

                break;
            case 2:
                if (!StringUtil.isEmpty(items.get(position).middlePrice)) {
                    String s = String.format("¥%s/节", items.get(position).middlePrice.replace(".00", ""));
                    viewHolder.adapterBuyClassItemTvMoney.setText(formatPrice(s));
                } else {
                    viewHolder.adapterBuyClassItemTvMoney.setText(formatPrice("无/节"));
                }
                break;
            case 3:

                if (!StringUtil.isEmpty(items.get(position).seniorPrice)) {
                    String s = String.format("¥%s/节", items.get(position).seniorPrice.replace(".00", ""));
                    viewHolder.adapterBuyClassItemTvMoney.setText(formatPrice(s));
                } else {
                    viewHolder.adapterBuyClassItemTvMoney.setText(formatPrice("无/节"));
                }

                break;
            case 4:
                if (!StringUtil.isEmpty(items.get(position).internationalPrice)) {
                    String s = String.format("¥%s/节", items.get(position).internationalPrice.replace(".00", ""));
                    viewHolder.adapterBuyClassItemTvMoney.setText(formatPrice(s));
                } else {
                    viewHolder.adapterBuyClassItemTvMoney.setText(formatPrice("无/节"));
                }

                break;
        }
        return convertView;
    }

    /**
     * Holds one row's views. ButterKnife fills them in the constructor, so they are ready as soon
     * as the holder exists.
     */
    static class ViewHolder {
        @BindView(R.id.adapter_buy_class_item_iv)
        ImageView adapterBuyClassItemIv;
        @BindView(R.id.adapter_buy_class_item_tv_name)
        TextView adapterBuyClassItemTvName;
        @BindView(R.id.adapter_buy_class_item_tv_money)
        TextView adapterBuyClassItemTvMoney;
        @BindView(R.id.activity_buy_class)
        CardView activityBuyClass;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
