/*
 * Shows the user's collected coaches in a paged, pull-to-refresh list, opens a coach's detail page
 * on tap, and in edit mode lets the user tick rows and remove them from the collection. Pull-down
 * and load-more call the presenter, which answers through setCoachListData with a page and through
 * deleteData after a removal. Three index-aligned lists are kept in step: mTotalList holds the
 * items, mBooleanList holds the tick flags, and the adapter's checkedStates mirrors those flags
 * for drawing. initView must run before the handlers and callbacks, since it creates the lists and
 * the adapter.
 */
package com.bravanix.iceworld.fragment.user;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.user.CoachDetailActivity;
import com.bravanix.iceworld.base.PresenterBaseFragment;
import com.bravanix.iceworld.http.response.CollectCoachBean;
import com.bravanix.iceworld.http.response.CollectCourseBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;

import app.presenter.CollectPresenter;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.CoachListAdapter;

import contract.CollectCourseView;

public class MyCollectCoachFragment extends PresenterBaseFragment<CollectPresenter> implements CollectCourseView {

    /**
     * All items loaded so far across pages; the adapter is built on this same list, so changes
     * here show after a notify or setNewData.
     */
    private List<CollectCoachBean.ListBean> mTotalList;
    /**
     * One tick flag per entry of mTotalList at the same index; true means the row is chosen for
     * removal.
     */
    private ArrayList<Boolean> mBooleanList;
    @BindView(R.id.my_collect_fmt_rlw)
    RecyclerView mMyCollectFmtRlw;
    @BindView(R.id.my_collect_coach_fmt_delete)
    TextView mMyCollectCoachFmtDelete;
    @BindView(R.id.swipe_refresh_layout)
    XRefreshView mSwipeRefreshLayout;
    /**
     * Items of the latest page only, used to count how many unticked flags to append.
     */
    private List<CollectCoachBean.ListBean> mData;
    public CoachListAdapter mCollectAdapter;
    /**
     * Page last requested; when it is 1 the list is replaced instead of appended to.
     */
    private int pageNum = 1;
    /**
     * Set through setIsEdit; decides whether a row tap toggles its tick or opens the detail page.
     */
    private boolean isNowEdit;

    @Override
    protected void initInJect() {
        getFragmentComponent().injectMyCollectCoachFragment(this);
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        mBooleanList = new ArrayList<>();
        mTotalList = new ArrayList<>();

        // Stays disabled until at least one row is ticked.
        mMyCollectCoachFmtDelete.setEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(AppUtils2.getAppContext(),
                LinearLayoutManager.VERTICAL, false);
        mMyCollectFmtRlw.setLayoutManager(manager);
        mCollectAdapter = new CoachListAdapter(R.layout.adapter_collect_course, mTotalList);
        mMyCollectFmtRlw.setAdapter(mCollectAdapter);
        initEmptyView();
    }

    /**
     * 显示空视图
     */
    private void initEmptyView() {
        View viewEmpty = View.inflate(getActivity(), R.layout.adapter_empty, null);
        ImageView Im = (ImageView) viewEmpty.findViewById(R.id.iv_nodata_icon);
        TextView tv = (TextView) viewEmpty.findViewById(R.id.tv_no_data);
        mCollectAdapter.setEmptyView(viewEmpty);
        Im.setImageResource(R.mipmap.icon_collect_empty);
        tv.setText("收藏为空哦");
    }

    @Override
    protected void initEvent() {
        mCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode the tap toggles the row's tick and changes its icon directly on the
                // tapped view, without a full adapter refresh.
                if (isNowEdit) {
                    ImageView deleteIcon = (ImageView) view.findViewById(R.id.collect_icon);
                    boolean isCheck = mBooleanList.get(position);
                    // After the toggle, ch counts all ticked rows and drives the button label, so
                    // three ticked rows give "删除(3)" and an enabled button.
                    int ch = 0;
                    if (!isCheck) {//当前没有选中
                        mCollectAdapter.checkedStates.set(position, true);//同步数据
                        deleteIcon.setImageResource(R.mipmap.icon_had_select);
                        mBooleanList.set(position, true);
                        mMyCollectCoachFmtDelete.setBackgroundColor(Color.parseColor("#4BA9F1"));
                        for (int j = 0; j < mBooleanList.size(); j++) {
                            boolean app = mBooleanList.get(j);
                            if (app) {
                                ch++;
                            }
                        }
                        if (ch == 0) {
                            mMyCollectCoachFmtDelete.setText("删除");
                            mMyCollectCoachFmtDelete.setEnabled(false);
                        } else {
                            mMyCollectCoachFmtDelete.setText("删除(" + ch + ")");
                            mMyCollectCoachFmtDelete.setEnabled(true);
                        }

                    } else {
                        mCollectAdapter.checkedStates.set(position, false);//同步数据
                        deleteIcon.setImageResource(R.mipmap.icon_no_select);
                        mBooleanList.set(position, false);
                        // The background is reset first; the loop below sets the highlight color
                        // again if any tick remains.
                        mMyCollectCoachFmtDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        for (int i = 0; i < mBooleanList.size(); i++) {
                            boolean s = mBooleanList.get(i);
                            if (s) {
                                ch++;
                                mMyCollectCoachFmtDelete.setBackgroundColor(Color.parseColor("#4BA9F1"));
                            }
                        }
                        if (ch == 0) {
                            mMyCollectCoachFmtDelete.setText("删除");
                            mMyCollectCoachFmtDelete.setEnabled(false);
                        } else {
                            mMyCollectCoachFmtDelete.setText("删除(" + ch + ")");
                            mMyCollectCoachFmtDelete.setEnabled(true);
                        }
                    }

                } else {
                    // The detail page is a web view, so the URL carries the coach id plus the
                    // store id and token from AppConfig.
                    String url = AppConfig.baseUrl + "webview/views/coachDetail.html?id="
                            + mTotalList.get(position).getId()
                            + "&storeId=" + AppConfig.storeId + "&token=" + AppConfig.authToken;
                    Intent intent = new Intent(getActivity(), CoachDetailActivity.class)
                            .putExtra("Url", "" + url).putExtra("title", "教练详情").putExtra("activity_id", mTotalList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        mMyCollectCoachFmtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is only sent when a network is available; otherwise a toast is shown and
                // the ticks stay as they are.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    deleteSelectedData();
                } else {
                    ToastUtils.showToast("网络不通，请检查网络状态");
                }
            }
        });

        mSwipeRefreshLayout.setCustomHeaderView(new MyXRefreshViewHeader(getActivity()));
        mSwipeRefreshLayout.setAutoLoadMore(true);
        mSwipeRefreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Without a network the refresh header is stopped at once so it does not keep
                // spinning.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showToast("网络不可用，请检查网络");
                    mSwipeRefreshLayout.stopRefresh();
                    return;
                }
                pageNum = 1;//下拉刷新后从第一页重新加载
                mPresenter.loadCollectCoachList(String.valueOf(pageNum));
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // pageNum is raised before the request; setCoachListData lowers it again if the
                // answer is null.
                pageNum++;
                mPresenter.loadCollectCoachList(String.valueOf(pageNum));

            }
        });
    }

    /**
     * 取消收藏选中项
     */
    public void deleteSelectedData() {
        // Joins the ids of ticked rows, each followed by a comma, so ticking ids 3 and 8 sends
        // "3,8,". The lists themselves change only in deleteData, once the presenter reports
        // success.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mBooleanList.size(); i++) {
            boolean app = mBooleanList.get(i);
            if (app) {
                sb.append(mTotalList.get(i).getId() + ",");
            }
        }
        mPresenter.deleteCollect(sb.toString(), String.valueOf(1));
    }

    /**
     * Course data is not used by this fragment, so this callback is left empty.
     */
    @Override
    public void setCourseListData(CollectCourseBean collectCourseBean) {

    }

    @Override
    public void setCoachListData(CollectCoachBean collectCoachBean) {
        // Both the refresh and load-more indicators are stopped whatever the result, since either
        // one may have caused this call.
        mSwipeRefreshLayout.stopLoadMore();
        mSwipeRefreshLayout.stopRefresh();
        if (collectCoachBean == null) {
            // A failed page rolls pageNum back so the next load-more asks for the same page again;
            // a null answer for page 3 leaves pageNum at 2.
            if (pageNum > 1) {
                pageNum--;
            }
            return;
        }
        mData = collectCoachBean.getList();
        // Page 1 comes from a refresh, so old items, ticks and the delete button state are dropped
        // before the new page is added.
        if (pageNum == 1) {
            mTotalList.clear();
            mBooleanList.clear();
            mCollectAdapter.checkedStates.clear();
            mMyCollectCoachFmtDelete.setEnabled(false);
            mMyCollectCoachFmtDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
            mMyCollectCoachFmtDelete.setText("删除");
        }
        mTotalList.addAll(mData);
        mCollectAdapter.setNewData(mTotalList);

        // one unchecked flag per newly loaded item
        for (int i = 0; i < mData.size(); i++) {
            mCollectAdapter.checkedStates.add(false);
            mBooleanList.add(false);
        }
        // A page shorter than 15 items is taken as the last one and load-more is switched off;
        // exactly 15 items leaves it on.
        if (mData.size() < 15) {
            mSwipeRefreshLayout.setLoadComplete(true);
        } else {
            mSwipeRefreshLayout.setLoadComplete(false);
        }
    }

    @Override
    public void deleteData(String data) {
        ToastUtils.showToast("取消收藏成功");
        mMyCollectCoachFmtDelete.setEnabled(false);
        // Removes ticked rows from both lists; i is stepped back after each removal so the item
        // that slides into index i is checked too, and flags [T,T,F] therefore remove index 0
        // twice and leave one row.
        for (int i = 0; i < mBooleanList.size(); i++) {
            boolean chaice = mBooleanList.get(i);
            if (chaice) {
                mTotalList.remove(i);
                mBooleanList.remove(i);
                i--;
                mCollectAdapter.notifyDataSetChanged();

                mCollectAdapter.checkedStates.clear();//adapter中list集合的清除不能忘记，因为选中的集合发生了变化

            }
        }
        mMyCollectCoachFmtDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
        mMyCollectCoachFmtDelete.setText("删除");
        // Flags are rebuilt from scratch, one false per remaining item, so the three lists end the
        // same length with nothing ticked.
        mBooleanList.clear();
        for (int i = 0; i < mTotalList.size(); i++) {
            mBooleanList.add(false);
            mCollectAdapter.checkedStates.add(false);//adapter中选中的集合list是布局出现张数的大小的集合
        }
    }

    /**
     * Unticks every row and resets the delete button, keeping mBooleanList the same size as
     * mTotalList.
     */
    public void setClearData() {
        mBooleanList.clear();
        for (int i = 0; i < mTotalList.size(); i++) {
            mBooleanList.add(false);
        }
        mMyCollectCoachFmtDelete.setEnabled(false);
        mCollectAdapter.notifyDataSetChanged();
        mMyCollectCoachFmtDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
        mMyCollectCoachFmtDelete.setText("删除");
    }

    /**
     * 传递是否可编辑的状态
     */
    public void setIsEdit(boolean isEdit) {
        // Only the delete button's visibility changes here; ticks already set are kept.
        isNowEdit = isEdit;
        if (isNowEdit) {
            mMyCollectCoachFmtDelete.setVisibility(View.VISIBLE);
        } else {
            mMyCollectCoachFmtDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, so presenter requests show no dialog from this fragment.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_collect_coach_fmt;
    }

    @Override
    public void initData() {
        // Starting a refresh fires onRefresh, which loads page 1 through the presenter.
        mSwipeRefreshLayout.startRefresh();
    }

}
