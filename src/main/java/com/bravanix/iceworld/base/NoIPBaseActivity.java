/*
 * Activity base without a presenter: viewInit sets the layout, binds ButterKnife, then runs
 * setStatusBar, initView, initEvent and initData in that order.
 */
package com.bravanix.iceworld.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class NoIPBaseActivity extends NewBaseActivity{
    private Unbinder mBind;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBind stays null whenever viewInit never ran, so there is nothing to unbind.
        if (mBind!=null){
            mBind.unbind();
        }
    }


    @Override
    protected void viewInit() {
        setContentView(getViewId());
        mBind=ButterKnife.bind(this);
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
}
