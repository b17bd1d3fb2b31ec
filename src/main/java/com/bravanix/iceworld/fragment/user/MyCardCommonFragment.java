/*
 * Shows a paged list of the user's coupons for one category, picked by the tab position passed in
 * the fragment arguments. `initView` builds the RecyclerView with a `CouponCardAdapter` that
 * shares `mList`. `initData` fills the shared request map `mMap` and starts the refresh view. The
 * refresh listener resets or advances `pageNum`, and `getData` then sets the category and asks
 * `MyCardPresenter` to load. Results come back through `setData`, which replaces or appends rows,
 * or through `showErrorMsg`, which undoes a page advance. `initEvent` uses the adapter, so
 * `initView` must run before it.
 */
package com.bravanix.iceworld.fragment.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.user.MyCardVolumeDetailsActivity;
import com.bravanix.iceworld.base.PresenterBaseFragment;
import com.bravanix.iceworld.http.response.MyCardListBean;

import app.presenter.MyCardPresenter;

import app.util.AppConfig;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.coupon.CouponCardAdapter;

import contract.DataView;

/**
 * Acts as the presenter's `DataView`, so loaded pages arrive in `setData` and failures in
 * `showErrorMsg`.
 */
public class MyCardCommonFragment extends PresenterBaseFragment<MyCardPresenter> implements DataView<MyCardListBean> {

  /**
   * Arguments key for the tab position. If the key is absent, `Bundle.getInt` returns 0, which
   * selects the gift category.
   */
  public static final String MY_CARD_COMMON_POSITION = "MY_CARD_COMMON_POSITION";
  @BindView(R.id.m_refresh_view)
  XRefreshView mMRefreshView;
  @BindView(R.id.m_recycle_view)
  RecyclerView mMRecycleView;
  private CouponCardAdapter mAdapter;
  /**
   * The same list instance is handed to the adapter, and `setData` changes it in place.
   */
  private ArrayList<MyCardListBean.ListBean> mList;
  /**
   * Page number, starting at 1. Every change is copied into `mMap` as a string before a request.
   */
  private int pageNum = 1;
  private String sortType = "coupon_gift";
  private int position = 0;
  /**
   * Request parameters reused by every call. It is created in `initData`, so `getData` needs
   * `initData` to have run first.
   */
  private Map<String,String> mMap;

  /**
   * Builds the view the adapter shows when the list is empty.
   */
  private View initEmptyView() {
    View view = View.inflate(getActivity(), R.layout.view_empty_view, null);
    ImageView ivEmptyView = (ImageView) view.findViewById(R.id.iv_empty_view);
    TextView tvEmptyView = (TextView) view.findViewById(R.id.tv_empty_view);
    ivEmptyView.setImageResource(R.mipmap.icon_canshu);
    tvEmptyView.setText("没有优惠券哦");
    return view;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_my_card_common;
  }

  @Override protected void initInJect() {
    getFragmentComponent().injectMyCardCommonFragment(this);
  }

  /**
   * Example: position 2 sends category "coupon_course". Any position outside 0 to 2 keeps the
   * previous `sortType`. The page number is whatever the caller last put in `mMap`.
   */
  public void getData() {
    // the tab position selects the coupon category
    switch (position){
      case 0:
        sortType = "coupon_gift";
        break;
      case 1:
        sortType = "coupon_cash";
        break;
      case 2:
        sortType = "coupon_course";
        break;
    }
    mMap.put("category", sortType);

    mPresenter.loadMyCardList(mMap);
  }

  /**
   * Page 1 and `AppConfig.pageSize` are set here and later calls only overwrite category and page,
   * so the page size stays fixed for the fragment's life.
   */
  @Override protected void initData() {
    mMap = new HashMap<>();
    mMap.put("category",sortType);
    mMap.put("pageNum",String.valueOf(pageNum));
    mMap.put("pageSize",String.valueOf(AppConfig.pageSize));

    mMRefreshView.startRefresh();
  }

  @Override protected void initEvent() {

    mMRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
      @Override public void onLoadMore(boolean isSilence) {
        super.onLoadMore(isSilence);
        // The page is advanced before the request. If page 3 fails, `showErrorMsg` sets it back to
        // 2.
        pageNum++;
        mMap.put("pageNum",String.valueOf(pageNum));
        getData();
      }

      @Override public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        // Without a network no request is sent. The refresh indicator is stopped so it does not
        // spin forever, and `pageNum` stays unchanged.
        if (NetworkUtils.isNetworkAvailable(getActivity())){
          pageNum = 1;
          mMap.put("pageNum",String.valueOf(pageNum));
          getData();
        }else {
          ToastUtils.showToast("网络不可用，请检查网络");
          mMRefreshView.stopRefresh();
          return;
        }

      }
    });
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Here `position` is the clicked row, not the tab field. The id goes out as a string, with
        // the current `sortType`, to the details screen.
        int id = mList.get(position).getId();
        Intent intent = new Intent(getActivity(),MyCardVolumeDetailsActivity.class);
        intent.putExtra("id",id+"");
        intent.putExtra("sortType",sortType);
        startActivity(intent);

      }
    });
  }

  @Override public void initView() {
    // Requires arguments to be set on the fragment, because `getArguments()` is used without a
    // null check.
    position = getArguments().getInt(MY_CARD_COMMON_POSITION);
    mMRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    mList = new ArrayList<>();
    mAdapter = new CouponCardAdapter(R.layout.item_card_volume,mList);
    mAdapter.setEmptyView(initEmptyView());
    mMRecycleView.setAdapter(mAdapter);
    mMRefreshView.setPullLoadEnable(true);
  }

  /**
   * Both indicators are stopped because the failed request may have been either a refresh or a
   * load-more.
   */
  @Override public void showErrorMsg(String msg) {
    super.showErrorMsg(msg);
    mMRefreshView.stopLoadMore();
    mMRefreshView.stopRefresh();
    // A failed load-more gives its page back, so the next load-more asks for it again.
    if (pageNum > 1) pageNum--;
  }

  @Override public void showDialog() {

  }

  @Override public void dismissDialog() {

  }

  /**
   * Page 1 replaces the rows and later pages append. A page with 12 items is under 15, so loading
   * is marked complete; a page with 15 or more leaves load-more on.
   */
  @Override public void setData(MyCardListBean data) {
    mMRefreshView.stopRefresh();
    mMRefreshView.stopLoadMore();
   if (pageNum == 1)mList.clear();
    mList.addAll(data.getList());
    // The tab position goes with the list so the adapter can show rows for that category.
    mAdapter.setTabTypeAndData(mList,position);
    if (data.getList().size()<15){
      mMRefreshView.setLoadComplete(true);
    }else {
      mMRefreshView.setLoadComplete(false);
    }
  }

}
