/*
 * Shows a paged list of ticket QR entries in a RecyclerView inside an XRefreshView, and picks the
 * presenter request from the tab position passed in the fragment arguments. A refresh sets pageNum
 * to 1 and a load-more raises it; the presenter then calls setCourseTicketData or
 * setOtherTicketData. Those callbacks clear dataList only for page 1 and otherwise append to it.
 * Each entry is wrapped in a CodeItemBean, and non-course tickets are copied into a course-shaped
 * bean so one adapter can render both kinds. The adapter holds the same dataList instance, so the
 * list is changed in place and then notifyDataSetChanged is called.
 */
package com.bravanix.iceworld.fragment.CodeFra;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseFragment;
import com.bravanix.iceworld.http.response.CourseQRBean;
import com.bravanix.iceworld.http.response.OtherQRBean;

import app.presenter.TicketPresenter;

import ticket.CodeClassAdapter;
import ticket.CodeItemBean;

import java.util.ArrayList;
import java.util.List;

import contract.CodeClassView;

public class CodeClassFragment extends PresenterBaseFragment<TicketPresenter> implements CodeClassView {

    /**
     * Handed to the adapter by reference in initView and never reassigned, so every clear or add
     * here is what the adapter displays.
     */
    private List<CodeItemBean> dataList = new ArrayList<>();
    /**
     * Page counter that starts at 1. Refresh resets it and load-more increments it, and the data
     * callbacks read it to decide whether to replace the list or append to it.
     */
    private int pageNum = 1;
    private CodeClassAdapter adapter;
    /**
     * Tab index from the arguments. 0 selects the course request, any other value is passed on to
     * loadOtherQRList, and 3 also turns on the item button for non-course tickets.
     */
    private int position = 0;
    private LinearLayoutManager layoutManager;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_code_class;
    }

    @Override
    protected void initView() {
        // getInt returns 0 when the key is absent, so a missing argument falls back to the course
        // list. getArguments itself must not be null.
        position = getArguments().getInt("FRAGMENT_POSITION");
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new CodeClassAdapter(getActivity(), dataList);
        adapter.setPosition(position);
        recycler_view.setAdapter(adapter);
        recycler_view.setLayoutManager(layoutManager);
        // Pull-up loading is switched off here, and nothing else in this fragment switches it back
        // on.
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setEmptyView(R.layout.item_empty_ticket);

    }

    @Override
    protected void initData() {
        // The first page is requested through the onRefresh listener set in initEvent, so that
        // listener has to be registered by the time this refresh calls back.
        xrefreshview.startRefresh();
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new CodeClassAdapter.OnItemClickListener() {
        });
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The reset happens before the request, so the callback sees page 1 and replaces
                // the old rows instead of appending to them.
                pageNum = 1;
                if(position==0) {
                    mPresenter.loadCourseQRList(pageNum);
                }else{
                    mPresenter.loadOtherQRList(position,pageNum);
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                pageNum++;
                if(position==0) {
                    mPresenter.loadCourseQRList(pageNum);
                }else{
                    mPresenter.loadOtherQRList(position,pageNum);
                }
            }

        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    protected void initInJect() {
        getFragmentComponent().injectCodeClassFragment(this);
    }

    @Override
    public void setCourseTicketData(CourseQRBean bean) {
        // The same callback answers both refresh and load-more, so both indicators are stopped
        // whichever one started the request.
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        // Only the first page replaces the list. For example, pages 1, 2 and 3 accumulate, and a
        // new refresh starts over from an empty list.
        if (pageNum == 1) {
            dataList.clear();
        }
        List<CourseQRBean.ListBean> list = bean.list;
        // bean.list must be non-null. Each entry gets type 0 and is flagged as a course item.
        for (int i = 0; i < list.size(); i++) {
            dataList.add(getCourseDataBean(0, list.get(i)));
        }
        // The empty view depends on the whole accumulated list, so an empty later page still
        // leaves the earlier rows on screen.
        if (dataList.size() == 0) {
            adapter.notifyDataSetChanged();
            xrefreshview.enableEmptyView(true);
        } else {
            xrefreshview.enableEmptyView(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setOtherTicketData(OtherQRBean bean) {
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        if (pageNum == 1) {
            dataList.clear();
        }
        // Same flow as setCourseTicketData, except that each entry is first converted into the
        // course layout by getNotCourseDataBean.
        List<OtherQRBean.ListBean> list = bean.getList();
        for (int i = 0; i < list.size(); i++) {
            dataList.add(getNotCourseDataBean(0, list.get(i)));
        }
        if (dataList.size() == 0) {
            adapter.notifyDataSetChanged();
            xrefreshview.enableEmptyView(true);
        } else {
            xrefreshview.enableEmptyView(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearTicketListData() {
        // Clears the rows but leaves pageNum unchanged. The next refresh resets it anyway.
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;

    /**
     * The course entry is stored unchanged, with the course flag set to true.
     */
    private CodeItemBean getCourseDataBean(int type, CourseQRBean.ListBean bean) {
        CodeItemBean dataBean = new CodeItemBean();
        dataBean.setType(type);
        dataBean.setCourseBean(bean);
        dataBean.setCourse(true);
        return dataBean;
    }

    // Maps a non-course ticket onto the course bean layout used by the adapter
    private CodeItemBean getNotCourseDataBean(int type, OtherQRBean.ListBean bean) {
        CodeItemBean dataBean = new CodeItemBean();
        dataBean.setType(type);
        CourseQRBean.ListBean dataBean1 = new CourseQRBean.ListBean();
        dataBean1.codeQr = bean.getUrl();
        dataBean1.id = bean.getId();
        dataBean1.courseName = bean.getTicketDefName();
        // The numeric hour count becomes text; for example, 10 becomes "10".
        dataBean1.courseNum = String.valueOf(bean.getHours());
        dataBean1.createTime = bean.getCreateTime();
        dataBean1.leftTime = bean.getLeftMinute();
        dataBean1.leftTimeString = bean.getLeftTime();
        // A failure date equal to "0" makes validity a day count plus a fixed suffix. Any other
        // value, including null, is copied as the validity unchanged.
        if ("0".equals(bean.getFailureDate())) {
            dataBean1.validity = bean.getValidity() + "天";
        } else {
            dataBean1.validity = bean.getFailureDate();
        }
        dataBean1.classTime = bean.getUseDate();
        dataBean1.code = bean.getCode();
        dataBean.setCourseBean(dataBean1);
        dataBean.setCourse(false);
        // The button flag is true only when this fragment is on tab position 3.
        dataBean.setShowButton(position==3);
        return dataBean;
    }
}
