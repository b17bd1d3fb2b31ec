/*
 * Fragment base that defers building its content until the view exists and the fragment is
 * visible. onCreateView inflates the layout, injects and attaches the presenter and binds views,
 * setUserVisibleHint records visibility, and isCanLoadData runs lazyLoad once both flags are set.
 * Views are unbound and the presenter detached in onDestroyView.
 */
package com.bravanix.iceworld.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.ToastUtils;

import app.di.FragmentComponentImpl;
import app.di.FragmentComponent;
import app.di.FragmentModule;

public abstract class PresenterBaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    protected T mPresenter;

    private Activity mActivity;
    private Unbinder mBind;
    /**
     * 标志位，视图是否创建，由于视图的初始化是在setUserVisibleHint之后，所以需要设置标志位来控制懒加载
     */
    private boolean isViewInit;
    /**
     * 标志位，fragment是否可见
     */
    private boolean visibleFlag;


    @Override
    public void showErrorMsg(String msg) {
       ToastUtils.showToast(msg);
    }


    /**
     * Both flags are cleared after loading, so a later visibility change alone does not reload;
     * for example, a hint of true before the view exists sets only visibleFlag, then onCreateView
     * sets isViewInit and triggers the single load.
     */
    private void isCanLoadData(){
        if (visibleFlag&&isViewInit){
            lazyLoad();
            visibleFlag = false;
            isViewInit = false;
        }
    }

    /**
     * 重写onAttach，获取上下文
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = (Activity) context;

    }


    /**
     * 这里加载布局，视图的初始化工作在可见时由懒加载处理
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null root, the layout's own root layout params are not resolved against a parent.
        View mRootView = inflater.inflate(getLayoutId(),null);
        initInJect();
        // No null check here, unlike the activity base: initInJect must assign mPresenter or this
        // line throws NullPointerException.
        mPresenter.attachView(this);
        mBind = ButterKnife.bind(this,mRootView);
        isViewInit = true;
        isCanLoadData();

        return mRootView;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
        mPresenter.disAttachView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            visibleFlag = true;
            isCanLoadData();
        }else {
            // Only visibility is cleared; isViewInit keeps its current value.
            visibleFlag=false;
        }
    }


    /**
     * 加载页面布局文件
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void initData();

    protected abstract void initInJect();


    /**
     * 懒加载
     */
    protected void lazyLoad() {
        initView();
        initEvent();
        initData();
    }

    public FragmentComponent getFragmentComponent() {
        return  FragmentComponentImpl.builder()
                .dependencies(BingfenApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }
}
