package com.bravanix.iceworld.activity.home;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.BuyCourseCardListAdapter;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.bean.CourseCardListBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.MyXrefreshViewFooter;
import com.bravanix.iceworld.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.util.StatusBarUtil;
import coursecard.CourseCardListPresenter;
import coursecard.CourseCardListView;

/**
 * 课程卡
 * The course cards on sale, two to a row, loaded a page at a time; a card opens its detail.
 */
public class CourseCardActivity extends PresenterBaseActivity<CourseCardListPresenter> implements CourseCardListView {

    private LinearLayout statusBar;
    private TitleBar titleBar;
    private RecyclerView cardList;
    private XRefreshView refreshView;

    /**
     * 1-based; a refresh goes back to 1 and each load-more moves on one page.
     */
    private int pageIndex = 1;
    private List<CourseCardListBean.PageInfoBean.ListBean> cards;
    private BuyCourseCardListAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_buy_course_card_list;
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectCourseCard(this);
    }

    @Override
    protected void setStatusBar() {
        statusBar = (LinearLayout) findViewById(R.id.status_bar);
        StatusBarUtil.fitStatusBar(this, statusBar);
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findViewById(R.id.tb);
        cardList = (RecyclerView) findViewById(R.id.rv);
        refreshView = (XRefreshView) findViewById(R.id.xfv);

        titleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.title_bg));
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
        titleBar.setLeftImageResource(R.mipmap.return_white);
        titleBar.setTitle("课程卡");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshView.setAutoLoadMore(true);
        // The automatic refresh loads page 1.
        refreshView.setAutoRefresh(true);
        refreshView.setCustomHeaderView(new MyXRefreshViewHeader(this));
        refreshView.setCustomFooterView(new MyXrefreshViewFooter(this));
        refreshView.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void initEvent() {
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageIndex = 1;
                mPresenter.loadCourseCardList(pageIndex);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                pageIndex++;
                mPresenter.loadCourseCardList(pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        cards = new ArrayList<>();
        cardList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter keeps this list; showCourseCardList changes it in place.
        adapter = new BuyCourseCardListAdapter(this, cards);
        cardList.setAdapter(adapter);
    }

    @Override
    public void showCourseCardList(CourseCardListBean bean) {
        refreshView.stopRefresh();
        refreshView.stopLoadMore();
        if (pageIndex == 1) {
            cards.clear();
        }
        cards.addAll(bean.getPageInfo().getList());
        refreshView.enableEmptyView(cards.isEmpty());
        // More pages are offered while fewer cards are shown than the server holds.
        refreshView.setPullLoadEnable(cards.size() < bean.getPageInfo().getTotal());
        adapter.notifyDataSetChanged();
    }
}
