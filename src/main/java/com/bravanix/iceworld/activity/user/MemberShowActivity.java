/*
 * Shows the membership description and the four membership tiers with their privileges, fetched
 * through VipPresenter. initData asks the presenter to load. The presenter answers through
 * showVipInfo from the MyEventListView contract, which fills the bound text views. onEmpty does
 * nothing, so an empty answer leaves the layout as it was inflated. The back arrow and the
 * hardware back key both just finish the activity.
 */
package com.bravanix.iceworld.activity.user;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.VipShowBean;

import app.presenter.VipPresenter;

import app.util.StatusBarUtil;

import java.util.ArrayList;

import contract.MyEventListView;

public class MemberShowActivity extends PresenterBaseActivity<VipPresenter> implements MyEventListView<VipShowBean> {
    @BindView(R.id.member_show_act_set_system_title_bar)
    LinearLayout mMemberShowActSetSystemTitleBar;
    @BindView(R.id.member_show_act_iv_back_user_info_act)
    ImageView mMemberShowActIvBackUserInfoAct;
    @BindView(R.id.activity_vip_define)
    TextView mActivityVipDefine;
    @BindView(R.id.activity_vip_define_explain)
    TextView mActivityVipDefineExplain;
    @BindView(R.id.tv_normal_vip)
    TextView tvNormalVip;
    @BindView(R.id.tv_mid_vip)
    TextView tvMidVip;
    @BindView(R.id.tv_high_vip)
    TextView tvHighVip;
    @BindView(R.id.tv_max_vip)
    TextView tvMaxVip;
    @BindView(R.id.normalVipEx)
    TextView normalVipEx;
    @BindView(R.id.midVipEx)
    TextView midVipEx;
    @BindView(R.id.highVipEx)
    TextView highVipEx;
    @BindView(R.id.maxVipEx)
    TextView maxVipEx;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts only on the key-up of the back key and returns true so the event is consumed; every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_member_show;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setPadding(this, mMemberShowActSetSystemTitleBar);
    }

    @Override
    protected void initData() {
        // The data arrives through showVipInfo, not as a return value.
        mPresenter.loadVipShow();
    }

    @Override
    protected void initEvent() {
        mMemberShowActIvBackUserInfoAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberShowActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectMemberShow(this);
    }

    @Override
    public void showVipInfo(VipShowBean vipShowBean) {
        mActivityVipDefine.setText(vipShowBean.getDefine());
        mActivityVipDefineExplain.setText(vipShowBean.getDefineExplain());

        // Indexes 0 to 3 map in order to the normal, mid, high and max rows, so the list must hold
        // at least four entries. With only three, get(3) throws IndexOutOfBoundsException after
        // three labels are set and before any description is filled. The cast also requires
        // getPrivilegeList to return an ArrayList.
        ArrayList<VipShowBean.PrivilegeListBean> privilegeList = (ArrayList<VipShowBean.PrivilegeListBean>) vipShowBean.getPrivilegeList();
        // Each tier label is a fixed prefix followed by that tier's getLevelConsumContent. The
        // description rows below take getContent from the same entries.
        tvNormalVip.setText("初级会员： " + privilegeList.get(0).getLevelConsumContent());
        tvMidVip.setText("中级会员： " + privilegeList.get(1).getLevelConsumContent());
        tvHighVip.setText("高级会员： " + privilegeList.get(2).getLevelConsumContent());
        tvMaxVip.setText("VIP会员： " + privilegeList.get(3).getLevelConsumContent());

        normalVipEx.setText(privilegeList.get(0).getContent());
        midVipEx.setText(privilegeList.get(1).getContent());
        highVipEx.setText(privilegeList.get(2).getContent());
        maxVipEx.setText(privilegeList.get(3).getContent());
    }

    @Override
    public void onEmpty() {

    }
}
