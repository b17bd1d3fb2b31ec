/*
 * Abstract base for fragments whose real content is created lazily, with a loading preview layout
 * shown until then. When the lazy view is created, the fragment registers with EventBus, reads its
 * position from the arguments, sets the subclass layout and calls initView. Unregistering in
 * onDestroyViewLazy pairs with that registration. Helpers send GET requests relative to
 * AppConfig.baseUrl or to a full URL, build the common parameter map, wire the empty-state layout
 * and configure an XRefreshView.
 */
package com.bravanix.iceworld.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.MyXrefreshViewFooter;
import com.shizhefei.fragment.LazyFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 懒加载  Fragment
 */
public abstract class BaseLazyFragment extends LazyFragment {
    /**
     * Argument key for this fragment's index, read in onCreateViewLazy.
     */
    public static String FRAGMENT_POSITION = "FRAGMENT_POSITION";
    protected int position = 0;//Fragment 的位置
    protected LinearLayout ll_empty;

    /**
     * Paging state for subclasses: pages start at 1 and hold 10 items by default.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;

    /*设置布局*/
    public abstract int getLayoutId();

    @Override
    protected View getPreviewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_lazy_loading_layout, container, false);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The check stops a repeated lazy view creation from registering the same instance twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments must not be null at this point. A missing key gives position 0.
        position = getArguments().getInt(FRAGMENT_POSITION);
        setContentView(getLayoutId());
        initView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBar(getActivity());
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }


    protected void request(String url, Map<String, String> params, Callback callback) {
        OkHttpUtils.get().url(AppConfig.baseUrl + url).params(params).build().execute(callback);
    }

    protected void requestFullUrl(String url, Map<String, String> params, Callback callback) {
        // Unlike request, the url is used as given, without the base prefix.
        OkHttpUtils.get().url( url).params(params).build().execute(callback);
    }

    public abstract void initView();

    protected Map<String, String> getBaseParams() {
        Map<String, String> map = new HashMap<>();
        map.put("appVersion", AppConfig.appVersion);
        map.put("authtoken", AppConfig.authToken);
        map.put("imei", AppConfig.imei);
        map.put("platform", AppConfig.platform);
        map.put("storeId", AppConfig.storeId);
        map.put("osVersion", AppConfig.osVersion);
        return map;
    }

    /*
    设置空数据，网络错误的view
     */
    protected void initEmptyLayout(View.OnClickListener onClickListener) {
        // Looks up ll_empty in the lazily set content, so this must be called after
        // onCreateViewLazy has set the layout.
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        ll_empty.setOnClickListener(onClickListener);
    }

    /*
刷新和加载初始化
 */
    protected void initXRefreshView(XRefreshView xRefreshView) {
        xRefreshView.setCustomHeaderView(new MyXRefreshViewHeader(getActivity()));
        xRefreshView.setCustomFooterView(new MyXrefreshViewFooter(getActivity()));
        // Pull-to-load and auto load-more start switched off, and subclasses must turn them on if
        // they want paging.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
    }

}
