/*
 * Activity base pairing a view with an injected presenter: viewInit sets the layout, calls
 * toInJect so the subclass can fill mPresenter, attaches it, binds ButterKnife and runs the init
 * hooks. onDestroy detaches and unbinds; the class also supplies the BaseView loading dialog and
 * error toast.
 */
package com.bravanix.iceworld.base;

import android.app.Dialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hss01248.dialog.StyledDialog;

import app.util.ToastUtils;

import app.di.ActivityComponent;
import app.di.ActivityModule;
import app.di.ActivityComponent2;

public abstract class PresenterBaseActivity<X extends BasePresenter> extends NewBaseActivity implements BaseView{
   protected X mPresenter;
    private Unbinder mBind;
    private Dialog mShowDialog;



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both checks matter because viewInit, which sets these fields, only runs under normal app
        // status.
        if (mPresenter != null) {
            mPresenter.disAttachView();
        }

        if (mBind != null) {
            mBind.unbind();
        }
    }

    @Override
    protected void viewInit() {
        setContentView(getViewId());
        toInJect();

        //防止presenter没实例化
        if (mPresenter != null) {
            //绑定视图
            mPresenter.attachView(this);
        }
        mBind = ButterKnife.bind(this);
        setStatusBar();
        initView();
        initEvent();
        initData();
    }


    protected abstract void setStatusBar();

    protected abstract int getViewId();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void initData();

    protected abstract void toInJect();


    @Override
    public void showDialog() {
        mShowDialog = StyledDialog.buildLoading().show();
    }

    /**
     * Dismisses only the dialog stored by the most recent showDialog call.
     */
    @Override
    public void dismissDialog() {
        if (mShowDialog!=null){
            mShowDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
      ToastUtils.showToast(msg);
    }

    /**
     * Builds a new component on every call from the application component and a module wrapping
     * this activity.
     */
    public ActivityComponent getActivityComponent(){
        return ActivityComponent2.newBuilder()
                .appComponent(BingfenApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();

    }
}
