/*
 * Activity that only supplies its layout resource; its view, event and data setup hooks do
 * nothing.
 */
package com.bravanix.iceworld.fragment.user;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;

public class QrCodeTicketActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.qr_code_ticket_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }
}
