/*
 * Shows the user's collected courses in a pull-to-refresh list and lets them select rows in edit
 * mode and remove them. initView builds the lists and adapter, initData starts a refresh, and the
 * refresh listener asks the presenter for page 1; results arrive through setCourseListData, which
 * replaces or appends rows. mTotalList, mBooleanArray and the adapter's checkedStates are parallel
 * by index, so every add or remove must touch all three. Deleting sends the selected ids to the
 * presenter, and deleteData then drops the checked rows locally. setIsEdit switches between
 * opening a course and toggling its selection.
 */
package com.bravanix.iceworld.fragment.user;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.ClassShowActivity;
import com.bravanix.iceworld.base.PresenterBaseFragment;
import com.bravanix.iceworld.http.response.CollectCoachBean;
import com.bravanix.iceworld.http.response.CollectCourseBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.WrapContentLinearLayoutManager;

import app.presenter.CollectPresenter;

import app.util.AppUtils2;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import java.util.ArrayList;

import app.adapter2.CourseListAdapter;

import contract.CollectCourseView;

/**
 * Also acts as the list's touch listener, so touches can be blocked while a refresh is running.
 */
public class MyCollectCourseFragment extends PresenterBaseFragment<CollectPresenter> implements CollectCourseView, View.OnTouchListener {
    @BindView(R.id.my_collect_course_fmt_rlw)
    RecyclerView mMyCollectCourseFmtRlw;
    @BindView(R.id.my_collect_course_fmt_delete)
    TextView mMyCollectCourseFmtDelete;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;

    /**
     * Holds only the most recent page; mTotalList accumulates every loaded page and is the list
     * the adapter displays.
     */
    public ArrayList<CollectCourseBean.ListBean> mData;
    public ArrayList<CollectCourseBean.ListBean> mTotalList;
    public CourseListAdapter mUserCollectCourseAdapter;

    /**
     * When true, tapping a row toggles its selection instead of opening the course.
     */
    public boolean isNowEdit;
    /**
     * One-based page index, sent to the presenter as a string.
     */
    private int pageNum = 1;
    /**
     * Selection flag for each index of mTotalList; it must stay the same length as mTotalList.
     */
    private ArrayList<Boolean> mBooleanArray;

    @Override
    protected int getLayoutId() {
        return R.layout.my_collect_course_fmt;
    }

    @Override
    protected void initView() {
        mData = new ArrayList<CollectCourseBean.ListBean>();
        mTotalList = new ArrayList<CollectCourseBean.ListBean>();
        mBooleanArray = new ArrayList<>();
        // The delete button stays disabled until at least one row is selected.
        mMyCollectCourseFmtDelete.setEnabled(false);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(AppUtils2.getAppContext(), LinearLayoutManager.VERTICAL, false);
        mMyCollectCourseFmtRlw.setLayoutManager(layoutManager);
        // The adapter is given mTotalList itself, and later setNewData calls pass that same list
        // back.
        mUserCollectCourseAdapter = new CourseListAdapter(getActivity(), R.layout.user_collect_course_item, mTotalList);
        mMyCollectCourseFmtRlw.setAdapter(mUserCollectCourseAdapter);
        // The empty view is attached to the adapter, so this must run after the adapter is
        // created.
        initEmptyView();
    }

    private void initEmptyView() {
        View emptyView = View.inflate(getActivity(), R.layout.empty_view, null);
        ImageView img = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView txt = (TextView) emptyView.findViewById(R.id.tv_empty);
        img.setImageResource(R.drawable.sc_k);
        txt.setText("收藏为空哦");
        mUserCollectCourseAdapter.setEmptyView(emptyView);
    }

    @Override
    public void initData() {
        // Loads the first page by firing the refresh listener registered in initEvent.
        mXRefreshView.startRefresh();
    }

    @Override
    protected void initEvent() {
        mMyCollectCourseFmtRlw.setOnTouchListener(this);

        mUserCollectCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isNowEdit) {
                    ImageView checkBox = (ImageView) view.findViewById(R.id.user_collect_item_checkbox);
                    // The position can index mBooleanArray because a false flag is added for every
                    // row appended to mTotalList.
                    boolean isSelected = mBooleanArray.get(position);
                    if (!isSelected) {
                        mUserCollectCourseAdapter.checkedStates.set(position, true);
                        checkBox.setImageResource(R.drawable.xz_k);
                        mBooleanArray.set(position, true);
                        mMyCollectCourseFmtDelete.setBackgroundColor(Color.parseColor("#4BA9F1"));
                        // The count covers every flag, and one was just set, so it is at least 1
                        // here. For flags [true, false, true] the label becomes "删除(2)".
                        int selectCount = 0;
                        for (int i = 0; i < mBooleanArray.size(); i++) {
                            if (mBooleanArray.get(i)) {
                                selectCount = selectCount + 1;
                            }
                        }
                        if (selectCount == 0) {
                            mMyCollectCourseFmtDelete.setText("删除");
                            mMyCollectCourseFmtDelete.setEnabled(false);
                        } else {
                            mMyCollectCourseFmtDelete.setText("删除(" + selectCount + ")");
                            mMyCollectCourseFmtDelete.setEnabled(true);
                        }
                    } else {
                        mUserCollectCourseAdapter.checkedStates.set(position, false);
                        checkBox.setImageResource(R.drawable.wxz_k);
                        mBooleanArray.set(position, false);
                        // The button is greyed first, and the loop below turns it blue again if
                        // any other row is still selected.
                        mMyCollectCourseFmtDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        int selectCount = 0;
                        for (int i = 0; i < mBooleanArray.size(); i++) {
                            if (mBooleanArray.get(i)) {
                                selectCount = selectCount + 1;
                                mMyCollectCourseFmtDelete.setBackgroundColor(Color.parseColor("#4BA9F1"));
                            }
                        }
                        if (selectCount == 0) {
                            mMyCollectCourseFmtDelete.setText("删除");
                            mMyCollectCourseFmtDelete.setEnabled(false);
                        } else {
                            // In this branch only the label changes, so the button keeps the
                            // enabled state it already had.
                            mMyCollectCourseFmtDelete.setText("删除(" + selectCount + ")");
                        }
                    }

                } else {
                    Intent intent = new Intent(getActivity(), ClassShowActivity.class);
                    // The course id is passed as a string under "class_id".
                    intent.putExtra("class_id", "" + mTotalList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        mXRefreshView.setCustomHeaderView(new MyXRefreshViewHeader(getActivity()));
        mXRefreshView.setPullLoadEnable(false);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showToast("网络不可用，请检查网络");
                    mXRefreshView.stopRefresh();
                    return;
                }
                // A pull-down always goes back to page 1, which makes setCourseListData replace
                // the list instead of appending to it.
                pageNum = 1;
                mPresenter.loadCollectCourseList(String.valueOf(pageNum));
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The page is advanced before the request, and setCourseListData steps it back if
                // the response is null.
                pageNum = pageNum + 1;
                mPresenter.loadCollectCourseList(String.valueOf(pageNum));
            }
        });

        mMyCollectCourseFmtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    deleteSelectedData();
                } else {
                    ToastUtils.showToast("网络不通，请检查网络状态");
                }
            }
        });
    }

    @Override
    protected void initInJect() {
        getFragmentComponent().injectMyCollectCourseFragment(this);
    }

    /**
     * Joins the ids of the selected rows, each followed by a comma. With ids 7 and 12 selected,
     * the string sent is "7,12,".
     */
    public void deleteSelectedData() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mBooleanArray.size(); i++) {
            if (mBooleanArray.get(i)) {
                sb.append(mTotalList.get(i).getId() + ",");
            }
        }
        mPresenter.deleteCollect(sb.toString(), String.valueOf("2"));
    }

    @Override
    public void setCourseListData(CollectCourseBean collectCourseBean) {
        // Both indicators stop whatever the result, so a failed request does not leave a spinner
        // running.
        mXRefreshView.stopRefresh();
        mXRefreshView.stopLoadMore();
        if (collectCourseBean == null) {
            // A null result undoes the page increment, so the next load asks for the same page
            // again. Page 1 is never decremented.
            if (pageNum > 1) {
                pageNum--;
            }
            return;
        }
        mData = (ArrayList<CollectCourseBean.ListBean>) collectCourseBean.getList();
        // A first page replaces everything, so all selection state and the delete button are reset
        // as well.
        if (pageNum == 1) {
            mTotalList.clear();
            mBooleanArray.clear();
            mUserCollectCourseAdapter.checkedStates.clear();
            mMyCollectCourseFmtDelete.setEnabled(false);
            mMyCollectCourseFmtDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
            mMyCollectCourseFmtDelete.setText("删除");
        }

        mTotalList.addAll(mData);
        mUserCollectCourseAdapter.setNewData(mTotalList);
        // One false flag per new row keeps the selection lists aligned with mTotalList.
        for (int i = 0; i < mData.size(); i++) {
            mUserCollectCourseAdapter.checkedStates.add(false);
            mBooleanArray.add(false);
        }

        // A page with fewer than 15 rows is taken as the last one. For example, a page of 10 rows
        // marks loading complete.
        if (mData.size() < 15) {
            mXRefreshView.setLoadComplete(true);
        } else {
            mXRefreshView.setLoadComplete(false);
        }
    }

    @Override
    public void setCoachListData(CollectCoachBean collectCoachBean) {

    }

    @Override
    public void deleteData(String bean) {
        ToastUtils.showToast("取消收藏成功");
        mMyCollectCourseFmtDelete.setEnabled(false);
        // Removing index i shifts the next row into i, so i and size are both reduced and that
        // index is checked again. Flags [true, true, false] remove index 0 twice and then stop at
        // the remaining false row.
        int size = mBooleanArray.size();
        for (int i = 0; i < size; i++) {
            if (mBooleanArray.get(i)) {
                mTotalList.remove(i);
                mBooleanArray.remove(i);
                i = i - 1;
                size = size - 1;
                mUserCollectCourseAdapter.notifyDataSetChanged();
                mUserCollectCourseAdapter.checkedStates.clear();
            }
        }
        mMyCollectCourseFmtDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
        mMyCollectCourseFmtDelete.setText("删除");
        // The flags and checkedStates are rebuilt as all false, one per remaining row.
        mBooleanArray.clear();
        for (int j = 0; j < mTotalList.size(); j++) {
            mBooleanArray.add(false);
            mUserCollectCourseAdapter.checkedStates.add(false);
        }
    }

    /**
     * Clears every selection and resets the delete button while keeping the loaded rows.
     */
    public void setClearData() {
        mBooleanArray.clear();
        for (int j = 0; j < mTotalList.size(); j++) {
            mBooleanArray.add(false);
        }
        mMyCollectCourseFmtDelete.setEnabled(false);
        mUserCollectCourseAdapter.notifyDataSetChanged();
        mMyCollectCourseFmtDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
        mMyCollectCourseFmtDelete.setText("删除");
    }

    /**
     * Selections are not cleared here; the delete button is shown only in edit mode.
     */
    public void setIsEdit(boolean isEdit) {
        isNowEdit = isEdit;
        if (isEdit) {
            mMyCollectCourseFmtDelete.setVisibility(View.VISIBLE);
        } else {
            mMyCollectCourseFmtDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mXRefreshView.mPullRefreshing) {
            return true;
        } else {
            return false;
        }
    }
}
