/*
 * Contract that ties a presenter to its view's attach and detach lifecycle.
 */
package com.bravanix.iceworld.base;

public interface BasePresenter<T extends BaseView> {

    //    对应View的生命周期
    void attachView(T baseView);

    void disAttachView();

}
