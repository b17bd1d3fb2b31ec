/*
 * Hosts a tab strip over a ViewPager whose pages come from TabPagerAdapter, with titles read from
 * a string-array resource. onCreateView binds the views with ButterKnife and stores this fragment
 * in the static instance field. initview fits the title bar below the status bar and links the
 * tabs to the pager. onDestroyView releases the bindings.
 */
package com.bravanix.iceworld.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravanix.iceworld.base.BaseFragment;

import app.util.StatusBarUtil;

import app.adapter.TabPagerAdapter;

public class CodeFragment extends BaseFragment {
    String[] mTitle;
    Unbinder unbinder;
    /**
     * Set in onCreateView and never cleared in this class, so it keeps pointing at the most
     * recently created instance.
     */
    public static CodeFragment instance;
    @BindView(2131296842)
    TabLayout fragmentCodeTabtIndicator;
    @BindView(2131296841)
    ViewPager fragmentCodeViewPagerShow;
    @BindView(2131297481)
    LinearLayout systemTitleBar;

    @Override
    public int getLayoutId() {
        return 2131493056;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initview() {
        //沉浸式状态栏
        StatusBarUtil.fitStatusBar(getActivity(), systemTitleBar);

        mTitle = getResources().getStringArray(2130903043);
        // 设置适配器
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), mTitle);
        fragmentCodeViewPagerShow.setAdapter(adapter);
        // 为 TabIndicator 和 ViewPager 建立联系
        fragmentCodeTabtIndicator.setupWithViewPager(fragmentCodeViewPagerShow);
        // Rebuilds the tabs from the adapter after setupWithViewPager has linked the tab layout to
        // the pager.
        fragmentCodeTabtIndicator.setTabsFromPagerAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        instance = this;
        unbinder=ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView; after unbind the bound view fields are null and
        // must not be touched.
        unbinder.unbind();
    }

    @Override
    public void initEvevt() {

    }
}
