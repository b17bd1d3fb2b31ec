/*
 * Shows course cards as rows with a name and a selection icon. The selection lives in the
 * ListView's checked state rather than in the adapter. Clicking a row marks its position as
 * checked and redraws, and getView picks each icon by comparing the row's position with
 * getCheckedItemPosition. That method reports a position only in single-choice mode, so the
 * ListView passed in must be in that mode for any row to show as selected.
 */
package com.bravanix.iceworld.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.CourseCardPayListBean;

import java.util.ArrayList;
import java.util.List;

public class PayCourseCardAdapter extends BaseAdapter{

    List<CourseCardPayListBean.DataBean> cards;
    Context context;
    ListView listView;

    /**
     * Stores the list and ListView references as they are given. Nothing is copied, and cards may
     * be null.
     */
    public PayCourseCardAdapter(ListView listView, Context context, ArrayList<CourseCardPayListBean.DataBean> cards) {
        this.cards = cards;
        this.context = context;
        this.listView = listView;
    }

    class ViewHolder{
        @BindView(R.id.mIvSelected)
        ImageView mIvSelected;
        @BindView(R.id.mTvName)
        TextView mTvName;
        @BindView(R.id.mRlCourseCard)
        RelativeLayout mRlCourseCard;
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Marks position as checked on the ListView, which in single-choice mode unchecks the earlier
     * one. The notify call then has every visible row recheck its icon.
     */
    private void selectItem(int position, View view) {
        listView.setItemChecked(position, true);// 这个很关键，就靠此位置标记是否选中，然后返回选中的项Position
        notifyDataSetChanged();
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent. The holder is kept as the tag for reuse when this view
            // comes back as convertView.
            convertView = View.inflate(context, 2131493121, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTvName.setText(cards.get(position).getCourseCardName());

        // For example, after row 2 is tapped, getCheckedItemPosition returns 2. Only the row bound
        // to position 2 gets the first icon, and every other row gets the second.
        if(listView.getCheckedItemPosition() == position){
            viewHolder.mIvSelected.setImageResource(2131230879);
        }else{
            viewHolder.mIvSelected.setImageResource(2131230946);
        }

        // The click listener is set on every bind, so the captured position always matches the
        // card this recycled row currently shows.
        viewHolder.mRlCourseCard.setOnClickListener(v -> {
            selectItem(position, v);
        });


        return convertView;
    }

    @Override
    public int getCount() {
        // A null list is reported as an empty one rather than failing.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public CourseCardPayListBean.DataBean getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
