/*
 * Callbacks a presenter uses for error messages and the loading dialog.
 */
package com.bravanix.iceworld.base;

public interface BaseView {

    void showErrorMsg(String msg);

    void showDialog();

    void dismissDialog();
}
