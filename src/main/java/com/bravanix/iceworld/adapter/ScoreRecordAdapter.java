/*
 * Lists score-change records, each row showing the transfer type, the signed score change and the
 * creation time. getView reuses inflated rows through a ViewHolder kept in the row's tag and
 * rewrites all three texts on every call.
 */
package com.bravanix.iceworld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.http.response.ScoreRecordBean;

import java.util.List;

public class ScoreRecordAdapter extends BaseAdapter {
    private List<ScoreRecordBean.ListBean> items;
    private Context context;
    public ScoreRecordAdapter(Context context, List<ScoreRecordBean.ListBean> items) {
        this.items = items;
        this.context = context;
    }
    @Override
    public int getCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ScoreRecordAdapter.ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_score_record, null);
            holder = new ScoreRecordAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ScoreRecordAdapter.ViewHolder) view.getTag();
        }
        // Concatenating with "" always passes a String, so setText never takes its int overload,
        // which reads a resource id. A null value shows as the text null.
        holder.adScoreRecordTvName.setText(""+items.get(position).getTransferType());
        // Example: 5 shows as "+  5", -3 shows as "-3" with its own minus sign, and 0 shows as "
        // 0" with three leading spaces.
        if (items.get(position).getOperateScore()==0){
            holder.adScoreRecordTvTime.setText("   "+items.get(position).getOperateScore());
        }else if (items.get(position).getOperateScore()>0){
            holder.adScoreRecordTvTime.setText("+  "+items.get(position).getOperateScore());
        }else{
            holder.adScoreRecordTvTime.setText(""+items.get(position).getOperateScore());
        }
        holder.adScoreRecordTvDay.setText(""+items.get(position).getCreateTime());
        return view;
    }
    /**
     * Caches the three row TextViews so that they are looked up once per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.ad_score_record_tv_name)
        TextView adScoreRecordTvName;
        @BindView(R.id.ad_score_record_tv_time)
        TextView adScoreRecordTvTime;
        @BindView(R.id.ad_score_record_tv_day)
        TextView adScoreRecordTvDay;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
