/*
 * Lists the course cards that can pay for a course and returns the chosen card's id to the caller
 * as an activity result. The presenter, injected in toInJect, loads cards for the course count
 * from the intent whenever the refresh view refreshes, and delivers them to setData. The pay
 * button confirms the choice in a dialog, then sets result code 222 with the card id and finishes.
 * The cards list is shared by the adapter, setData and the click handler, and the list view's
 * single-choice position selects the card.
 */
package com.bravanix.iceworld.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.PayCourseCardAdapter;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.bean.CourseCardPayListBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.MyXrefreshViewFooter;
import com.bravanix.iceworld.view.TitleBar;

import app.presenter.CourseCardPayPresenter;

import app.util.DialogFactory;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import contract.CourseCardPayView;

public class ChooseCourseCardActivity extends PresenterBaseActivity<CourseCardPayPresenter> implements CourseCardPayView<List<CourseCardPayListBean.DataBean>> {
    @BindView(R.id.activity_buy_ticket_title_bar)
    TitleBar mActivityBuyTicketTitleBar;
    @BindView(R.id.lv_card_list)
    ListView mLvCardList;
    @BindView(R.id.xfv)
    XRefreshView mXfv;
    PayCourseCardAdapter cardAdapter;
    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Shared with the adapter; setData replaces its contents in place, so the adapter keeps seeing
     * the same list object.
     */
    ArrayList<CourseCardPayListBean.DataBean> cards;
    private Dialog cardDialog;

    @Override
    protected void initData() {
        cards = new ArrayList<>();
        mLvCardList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        cardAdapter = new PayCourseCardAdapter(mLvCardList, this, cards);
        mLvCardList.setAdapter(cardAdapter);
    }

    @Override
    protected void initEvent() {

        // Missing extra defaults to -1; the value is sent as its string form, for example 3.0
        // becomes "3.0" and the default becomes "-1.0".
        final double courseNum = getIntent().getDoubleExtra("course_num", -1);
        mXfv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                mPresenter.loadCourseCardList(String.valueOf(courseNum));
            }
        });
        mActivityBuyTicketTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {

            private void returnCard(CourseCardPayListBean.DataBean item, View v) {
                Intent intent = new Intent();
                intent.putExtra("card_id", item.getId());
                // Callers read this result by code 222 and the "card_id" extra; finishing right
                // after delivers it.
                setResult(222, intent);
                finish();
            }

            // Choosing cancel runs no extra step here.
            private void onCancel(View view) {
            }

            @Override
            public void onClick(View view) {
                int checkedItemPos = mLvCardList.getCheckedItemPosition();
                // The checked row, which setData sets to 0 whenever cards arrive, supplies the
                // card named in the confirmation prompt.
                final CourseCardPayListBean.DataBean item = cards.get(checkedItemPos);
                final String name = item.getCourseCardName();
                final String msg = "确认使用" + name + "进行支付？";
                cardDialog = DialogFactory.createChoiceDialog(msg, ChooseCourseCardActivity.this,
                        "确定", "取消", v -> returnCard(item, v), true, v -> onCancel(v));
                cardDialog.show();
            }

        });
    }

    @Override
    protected void initView() {
        StatusBarUtil.setLightStatusBar(this, mSystemTitleBar);
        mActivityBuyTicketTitleBar.setBackground(ContextCompat.getDrawable(this, 2131230833));
        mActivityBuyTicketTitleBar.setTitle("选择课程卡");
        mActivityBuyTicketTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.black));
        mActivityBuyTicketTitleBar.setLeftImageResource(R.mipmap.back);
        mXfv.setCustomHeaderView(new MyXRefreshViewHeader(this));
        mXfv.setCustomFooterView(new MyXrefreshViewFooter(this));
        mXfv.setPullLoadEnable(false);
        mXfv.setAutoLoadMore(false);
        // Auto refresh triggers onRefresh, so the card list loads without a pull gesture.
        mXfv.setAutoRefresh(true);
        mXfv.setEmptyView(R.layout.xrefreshview_empty_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed is dismissed, so its window does
        // not outlive the activity.
        if (cardDialog != null)
            if (cardDialog.isShowing()) {
                cardDialog.dismiss();
            }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choose_coursecard;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setLightStatusBar(this, mSystemTitleBar);
    }

    @Override
    protected void toInJect() {
        this.getActivityComponent().injectChooseCourseCard(this);
    }

    @Override
    public void setData(List<CourseCardPayListBean.DataBean> obj) {
        // Stops the spinner first, then swaps in the new cards; an empty result hides the pay
        // button, shows the empty view and a toast.
        mXfv.stopRefresh();
        cards.clear();
        cards.addAll(obj);
        if (cards.size() == 0) {
            cardAdapter.notifyDataSetChanged();
            mXfv.enableEmptyView(true);
            ToastUtils.showToast("没有可以选择的课程卡");
            tvPay.setVisibility(View.GONE);
        } else {
            mXfv.enableEmptyView(false);
            tvPay.setVisibility(View.VISIBLE);
            // The first card is checked up front, so the pay button always has a selection after a
            // non-empty load.
            mLvCardList.setItemChecked(0,true);
            cardAdapter.notifyDataSetChanged();
        }
    }
}
