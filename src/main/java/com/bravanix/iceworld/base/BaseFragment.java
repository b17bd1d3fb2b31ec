/*
 * Abstract fragment base. onCreateView inflates the subclass layout into rootView without
 * attaching it. onViewCreated binds it with ButterKnife and styles the host activity's status bar.
 * onActivityCreated then calls initview, initEvevt and initData in that order before the
 * superclass runs. onDestroyView releases the binding, so bound views must not be used after the
 * view is destroyed.
 */
package com.bravanix.iceworld.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.StatusBarUtil;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    public Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        StatusBarUtil.setStatusBar(getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after onViewCreated, so the bound views are already available here.
        initview();
        initEvevt();
        initData();

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*设置布局*/
    public abstract int getLayoutId();

    /*相关数据初始化*/
    public abstract void initData();

    /*事件监听*/
    public abstract void initEvevt();

    /*初始化视图*/
    public abstract void initview();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }
}
