/*
 * Supplies rows for a list of user evaluations held as strings. getCount treats a null list as
 * empty. getView inflates item_user_evaluate only when the list offers no recycled row, binds its
 * views through ViewHolder, and stores the holder in the row's tag so later calls can reuse it.
 */
package com.bravanix.iceworld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;

import java.util.List;

public class UserEvaluateAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports 0 rows.
     */
    private List<String> comments;
    private Context context;

    public UserEvaluateAdapter(Context context, List<String> comments) {
        this.comments = comments;
        this.context = context;
    }


    @Override
    public int getCount() {
        // For example, null gives 0 and a list of three strings gives 3.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes when items shift in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // ListView passes null until it has a row to recycle, so the inflate-and-bind work happens
        // once per row view rather than once per call.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_evaluate, null);
            holder = new ViewHolder(convertView);
            // The tag is the only link from a recycled row back to its holder, and the else branch
            // depends on it.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Fields are package-private because the binding class in this package assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.ad_user_evaluate_tvTime)
        TextView adUserEvaluateTvTime;
        @BindView(R.id.ad_user_evaluate_iv)
        ImageView adUserEvaluateIv;
        @BindView(R.id.ad_user_evaluate_tvTop)
        TextView adUserEvaluateTvTop;
        @BindView(R.id.ad_user_evaluate_radioOne)
        RadioButton adUserEvaluateRadioOne;
        @BindView(R.id.ad_user_evaluate_radioTwo)
        RadioButton adUserEvaluateRadioTwo;
        @BindView(R.id.ad_user_evaluate_radioThree)
        RadioButton adUserEvaluateRadioThree;
        @BindView(R.id.ad_user_evaluate_radioFour)
        RadioButton adUserEvaluateRadioFour;
        @BindView(R.id.ad_user_evaluate_radioFive)
        RadioButton adUserEvaluateRadioFive;
        @BindView(R.id.ad_user_evaluate_iv_ll)
        LinearLayout adUserEvaluateIvLl;
        @BindView(R.id.ad_user_evaluate_score)
        TextView adUserEvaluateScore;
        @BindView(R.id.ad_user_evaluate_content)
        TextView adUserEvaluateContent;
        @BindView(R.id.ad_user_evaluate_rl)
        RelativeLayout adUserEvaluateRl;

        /**
         * Binds all twelve fields and throws if the row lacks any listed id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
