/*
 * Feeds a list-style view with headline entries, one row per list element, each showing a picture
 * loaded through Glide, a title, content text and a creation time. A row view is inflated only the
 * first time its slot is used. The ViewHolder made then is stored as the view's tag and read back
 * whenever the view is recycled. setItems swaps in a whole new list and tells attached views to
 * redraw.
 */
package com.bravanix.iceworld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.HeadLinebean;

import java.util.List;

public class HeadLinesAdapter extends BaseAdapter {

    /**
     * Backing list, held by reference. It may be null, and getCount then reports zero rows.
     */
    private List<HeadLinebean.DataBean.ListBean> items;

    private Context context;

    public HeadLinesAdapter(Context context, List<HeadLinebean.DataBean.ListBean> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Replaces the list reference rather than copying into it, then notifies observers so the
     * visible rows are rebuilt from the new data.
     */
    public void setItems(List<HeadLinebean.DataBean.ListBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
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
        // The id is just the position, so it names a slot, not a particular headline, and can
        // point at a different entry after setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // First use of this row slot: inflate with no parent and attach a new holder as the tag.
        // Later calls get this view back as convertView and reuse the tag instead of looking the
        // children up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(2131492978, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The picture, title, content and time are rewritten on every call because a recycled row
        // still shows the previous entry. The placeholder shows until Glide finishes loading the
        // picture.
        Glide.with(context).load(items.get(position).getPictureUrl()).placeholder(2131558434).into(viewHolder.adHeadLinesIv);
        viewHolder.adHeadLinesTvTop.setText(items.get(position).getTitle());
        viewHolder.adHeadLinesTv.setText(items.get(position).getContent());
        viewHolder.adHeadLinesTvTime.setText(items.get(position).getCreateTime());

        return convertView;
    }


    /**
     * Caches the row's child views. ButterKnife fills the annotated fields from the given view
     * through the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.ad_headLines_iv)
        ImageView adHeadLinesIv;
        @BindView(R.id.ad_headLines_tv_top)
        TextView adHeadLinesTvTop;
        @BindView(R.id.ad_headLines_tv)
        TextView adHeadLinesTv;
        @BindView(R.id.ad_headLines_tv_check)
        TextView adHeadLinesTvCheck;
        @BindView(R.id.ad_headLines_tv_time)
        TextView adHeadLinesTvTime;
        @BindView(R.id.ad_headLines_rl)
        RelativeLayout adHeadLinesRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
