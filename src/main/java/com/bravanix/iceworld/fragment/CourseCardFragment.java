/*
 * Lists the user's collected course cards with pull-to-refresh and paged load-more, and lets the
 * user select cards to remove from the collection. Paging goes through the injected presenter,
 * which delivers each page to setCollectionList. mList is both the adapter's data and the source
 * of the ids for deletion. In edit mode, switched by setIsEdit, the adapter keeps a checked flag
 * per row and reports the selection count to hasSelect. The delete button then sends the chosen
 * ids to the presenter, and its success callback, deleteCourseCard, redraws the list.
 */
package com.bravanix.iceworld.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.base.PresenterBaseFragment;
import com.bravanix.iceworld.bean.CourseCardCollectBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;

import app.presenter.CollectPresenter2;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CourseCardCollectAdapter;

import contract.CourseCardView;

public class CourseCardFragment extends PresenterBaseFragment<CollectPresenter2> implements CourseCardView, CourseCardCollectAdapter.SelectCountListener {
    private CourseCardCollectAdapter mCardAdapter;
    private int pageNum = 1;
    @BindView(2131297218)
    RecyclerView mRecyclerView;
    @BindView(2131297219)
    XRefreshView mXRefreshView;
    @BindView(2131297217)
    TextView tvDelete;
    private List<CourseCardCollectBean.ListBean> mList;


    @Override
    protected void initInJect() {
        getFragmentComponent().injectCourseCardFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return 2131493058;
    }

    @Override
    protected void initView() {
        mXRefreshView.setCustomHeaderView(new MyXRefreshViewHeader(getActivity()));
        mXRefreshView.setAutoLoadMore(true);
        // The empty view is attached here so that later enableEmptyView calls have a view to show.
        initEmptyView();

        mList = new ArrayList<>();
        mCardAdapter = new CourseCardCollectAdapter(getActivity(), mList);
        // Lets the adapter report selection changes to hasSelect.
        mCardAdapter.setSelectListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mCardAdapter);
    }

    @Override
    protected void initData() {
        mXRefreshView.startRefresh();
    }

    private void initEmptyView() {
        View inflate = View.inflate(getActivity(), 2131493026, null);
        ImageView imageView = (ImageView) inflate.findViewById(2131296743);
        TextView textView = (TextView) inflate.findViewById(2131296742);
        mXRefreshView.setEmptyView(inflate);
        imageView.setImageResource(2131558634);
        textView.setText("收藏为空哦");
    }

    @Override
    protected void initEvent() {
        // Checked cards are removed from mList at once, before the presenter answers, and their
        // ids go to the presenter as one comma-separated string; the adapter is redrawn in
        // deleteCourseCard.
        tvDelete.setOnClickListener(v -> {
            List<Boolean> checked = mCardAdapter.checked;
            tvDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
            StringBuilder stringBuilder = new StringBuilder();
            // checked and mList stay index-aligned: removing entry i from both and stepping i back
            // makes the next row, now at i, get checked too. Example: flags true, true, false with
            // ids 3, 7, 9 remove the first two rows, leave card 9, and send "3,7,".
            for (int i = 0; i < checked.size(); i++) {
                if (checked.get(i)) {
                    CourseCardCollectBean.ListBean bean = mList.get(i);
                    stringBuilder.append(bean.getId() + ",");
                    mList.remove(bean);
                    checked.remove(i);
                    i--;
                }
            }
            mPresenter.deleteCollect(stringBuilder.toString(), "4");
        });

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageNum = 1;
                mPresenter.loadCollectCourseCards(pageNum);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                pageNum++;
                mPresenter.loadCollectCourseCards(pageNum);
            }
        });
    }

    /**
     * 设置数据
     *
     * @param courseCardCollectBean
     */
    @Override
    public void setCollectionList(CourseCardCollectBean courseCardCollectBean) {
        mXRefreshView.stopRefresh();
        mXRefreshView.stopLoadMore();

        // Page 1 replaces the list; later pages are appended to it.
        if (pageNum == 1) mList.clear();
        mList.addAll(courseCardCollectBean.getList());
        mCardAdapter.setNewData(mList);
        mXRefreshView.enableEmptyView(mList.size() == 0);
        // Load-more stays on while fewer cards are shown than the server total, for example 20
        // shown of 35.
        mXRefreshView.setPullLoadEnable(mList.size() < courseCardCollectBean.getTotal());
    }

    @Override
    public void deleteCourseCard() {
        ToastUtils.showToast("取消收藏成功");
        // mList already lacks the deleted cards, so passing it to the adapter shows the result;
        // the button goes back to grey with no count.
        mCardAdapter.setNewData(mList);
        tvDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
        tvDelete.setText("删除");
        mXRefreshView.enableEmptyView(mList.size() == 0);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    public void setIsEdit(boolean isEdit) {
        // Does nothing until initView has created the adapter, so calls made before the view
        // exists are ignored.
        if (mCardAdapter != null) {
            tvDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
            // While editing, both pull gestures are off, so no page load can change mList or the
            // checked flags during a selection.
            mXRefreshView.setPullLoadEnable(!isEdit);
            mXRefreshView.setPullRefreshEnable(!isEdit);
            if (isEdit) {
                tvDelete.setVisibility(View.VISIBLE);
                mCardAdapter.setSelectMode(true);
            } else {
                tvDelete.setVisibility(View.GONE);
                mCardAdapter.setSelectMode(false);
                // Leaving edit mode clears every checked flag, so the next edit starts with
                // nothing selected.
                for (int i = 0; i < mCardAdapter.checked.size(); i++) {
                    mCardAdapter.checked.set(i, false);
                }
            }
            mCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hasSelect(int selectCount) {
        // The button turns blue and shows the count only if at least one flag is set; selectCount
        // itself comes from the adapter.
        if (mCardAdapter.checked.contains(true)) {
            tvDelete.setBackgroundColor(Color.parseColor("#4BA9F1"));
            tvDelete.setText("删除（" + selectCount + "）");
        } else {
            tvDelete.setBackgroundColor(Color.parseColor("#CCCCCC"));
            tvDelete.setText("删除");
        }
    }
}
