/*
 * Lists member privileges, one row each, showing an icon from the privilege's image URL with its
 * name and description. Each row view is inflated once and keeps its ViewHolder in the view tag.
 * It is then refilled on every getView call with the item at that position.
 */
package com.bravanix.iceworld.adapter.user;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.http.response.MemberRightBean;

import java.util.List;

public class MemberRightAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Must be non-null, because getCount reads its size without a check.
     */
    private List<MemberRightBean.MemberPrivilegeBean> privileges;

    public MemberRightAdapter(Activity activity, List<MemberRightBean.MemberPrivilegeBean> privileges) {
        this.activity = activity;
        this.privileges = privileges;
    }

    @Override
    public int getCount() {
        return privileges.size();
    }

    @Override
    public Object getItem(int position) {
        return privileges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_member_right, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The URL, the activity and the icon view go to BingfenApplication.loadImageWithGlide.
        // Title and description are overwritten on every call, so a recycled row does not keep the
        // previous privilege's text.
        String imageUrl = privileges.get(position).getImageUrl();
        BingfenApplication.loadImageWithGlide(activity, imageUrl, holder.mIvIcon);
        holder.mTvTitle.setText(privileges.get(position).getName());
        holder.mTvDescription.setText(privileges.get(position).getDescription());

        return convertView;
    }

    /**
     * Fields are package-private because the binding class in this package assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_description)
        TextView mTvDescription;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
