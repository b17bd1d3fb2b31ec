/*
 * Butter Knife binding for MemberRightsActivity. The constructor finds sixteen required views by
 * id in the source view: title bar, back button, texts, grid, refresh and scroll views, progress
 * bar, four milestone dots and the rank icon. Each is stored in the matching activity field.
 * Butter Knife fails during construction if any id is absent or has another type, so the layout
 * must contain all sixteen. unbind drops the activity and sets the same sixteen fields to null,
 * and it may run only once.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.WrapGridView;

public class MemberRightsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null only between construction and unbind, and unbind uses
     * null to detect a second call.
     */
    private MemberRightsActivity target;

    @UiThread
    public MemberRightsActivity_ViewBinding(MemberRightsActivity target, View source) {
        this.target = target;

        // The description string names the field, so a failed lookup reports which activity field
        // had no matching view.
        target.mMemberRightsActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.member_rights_act_set_system_title_bar, "field 'mMemberRightsActSetSystemTitleBar'", LinearLayout.class);
        target.mMemberRightsActIvBackUserInfoAct = Utils.findRequiredViewAsType(source, R.id.member_rights_act_iv_back_user_info_act, "field 'mMemberRightsActIvBackUserInfoAct'", ImageView.class);
        target.mMemberRightsActTvMemberShow = Utils.findRequiredViewAsType(source, R.id.member_rights_act_tv_member_show, "field 'mMemberRightsActTvMemberShow'", TextView.class);
        target.mMemberRightsActTvSpendMoney = Utils.findRequiredViewAsType(source, R.id.member_rights_act_tv_spend_money, "field 'mMemberRightsActTvSpendMoney'", TextView.class);
        target.mMemberRightsActTvAllJifen = Utils.findRequiredViewAsType(source, R.id.member_rights_act_tv_all_jifen, "field 'mMemberRightsActTvAllJifen'", TextView.class);
        target.mMemberRightsActGridview = Utils.findRequiredViewAsType(source, R.id.member_rights_act_gridview, "field 'mMemberRightsActGridview'", WrapGridView.class);
        // The refresh and scroll views bound here are the ones showData stops and scrolls to the
        // top.
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mXScrollView = Utils.findRequiredViewAsType(source, R.id.xscrollview, "field 'mXScrollView'", XScrollView.class);
        // The four milestone dots are bound in order; showData lights at most one of them per
        // call.
        target.ivPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point_1, "field 'ivPoint1'", ImageView.class);
        target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point_2, "field 'ivPoint2'", ImageView.class);
        target.ivPoint3 = Utils.findRequiredViewAsType(source, R.id.iv_point_3, "field 'ivPoint3'", ImageView.class);
        target.ivPoint4 = Utils.findRequiredViewAsType(source, R.id.iv_point_4, "field 'ivPoint4'", ImageView.class);
        target.tvPointContent = Utils.findRequiredViewAsType(source, R.id.tv_point_content, "field 'tvPointContent'", TextView.class);
        target.tvVipRankName = Utils.findRequiredViewAsType(source, R.id.tv_vip_rank_name, "field 'tvVipRankName'", TextView.class);
        // The last lookup is the rank icon, which showData swaps by member level.
        target.mHuiyuanIcon = Utils.findRequiredViewAsType(source, R.id.iv_huiyuan, "field 'mHuiyuanIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberRightsActivity target = this.target;
        // Calling unbind twice throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even a partial clear leaves this binding
        // without the activity.
        this.target = null;

        // Every field set in the constructor is nulled again, so views from this layout are not
        // kept by the activity after unbind.
        target.mMemberRightsActSetSystemTitleBar = null;
        target.mMemberRightsActIvBackUserInfoAct = null;
        target.mMemberRightsActTvMemberShow = null;
        target.mMemberRightsActTvSpendMoney = null;
        target.mMemberRightsActTvAllJifen = null;
        target.mMemberRightsActGridview = null;
        target.mXRefreshView = null;
        target.mProgressBar = null;
        target.mXScrollView = null;
        target.ivPoint1 = null;
        target.ivPoint2 = null;
        target.ivPoint3 = null;
        target.ivPoint4 = null;
        target.tvPointContent = null;
        target.tvVipRankName = null;
        target.mHuiyuanIcon = null;
    }
}
