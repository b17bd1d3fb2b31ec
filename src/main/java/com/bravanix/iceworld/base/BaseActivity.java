/*
 * Abstract base for screens. Setting up the content view inflates the subclass layout, registers
 * the activity in ActivityStack, styles the status bar, binds views with ButterKnife, and then
 * calls initView and initEvent in that order. The data hook runs initData. One loading dialog is
 * shared through gloablDialog by showDialog, dissDialog and onBackPressed. Helpers build
 * empty-state views and send GET or JSON POST requests through OkHttpUtils against
 * AppConfig.baseUrl. onDestroy undoes the binding and the stack entry.
 */
package com.bravanix.iceworld.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravanix.iceworld.R;
import com.hss01248.dialog.StyledDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import app.util.ActivityStack;
import app.util.AppConfig;
import app.util.DialogDismissTask;
import app.util.StatusBarUtil;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity基类
 */
public abstract class BaseActivity extends TrackerActivity {
    protected LinearLayout ll_empty;
    protected View errorView;
    protected View notDataView;
    protected View emptyHeaderView;
    protected TextView text_empty_content;

    protected int baseSize = 15;

    /**
     * Holds the ButterKnife binding made in setUpContentView. It stays null if the activity is
     * destroyed before that point, which is why onDestroy checks it.
     */
    public Unbinder mBind;

    /**
     * The current loading dialog. Each showDialog call replaces the reference, so only the latest
     * dialog is reachable from Back and dissDialog.
     */
    protected Dialog gloablDialog;


    @Override
    public void setUpData() {
        initData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUpContentView() {
        // The layout must be in place before ButterKnife.bind, or the bound views could not be
        // found. initView and initEvent then run against bound fields.
        setContentView(getLayoutId());
        ActivityStack.putActivity(this, getClass());
        StatusBarUtil.setStatusBar(this);
        mBind = ButterKnife.bind(this);
        initView();
        initEvent();
        Log.d("chu","####name###   "+getRunningActivityName());
    }

    @Override
    public void onBackPressed() {
        // Back first closes a showing loading dialog and uses up the press. Default back handling
        // runs only when there is no dialog or it is already hidden.
        if (gloablDialog != null) {
            if (gloablDialog.isShowing()) {
                gloablDialog.dismiss();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();


    protected void initEmptyView(RecyclerView recycler, View.OnClickListener onClickListener) {
        // The recycler's parent is passed only for layout params, and the view is not attached.
        // The view is kept in notDataView, and the caller decides where to put it.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view_layout, (ViewGroup) recycler.getParent(), false);
        notDataView.setOnClickListener(onClickListener);
    }

    protected View initEmptyHeaderView() {
        // Inflated with no parent, so the root layout params from the XML are not applied.
        // ll_empty and text_empty_content are kept for later changes.
        emptyHeaderView = LayoutInflater.from(this).inflate(R.layout.header_family_empty_layout, null);
        ll_empty = (LinearLayout) emptyHeaderView.findViewById(R.id.ll_empty);
        text_empty_content = (TextView) emptyHeaderView.findViewById(R.id.text_empty_content);
        return emptyHeaderView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBind != null) {
            mBind.unbind();
        }
        ActivityStack.removeActivity(this);
    }

    /**
     * 显示加载对话框
     */
    protected void showDialog() {
        // Replaces any earlier dialog reference without closing that dialog.
        gloablDialog =StyledDialog.buildLoading().show();
    }

    /**
     * 延迟关闭加载对话框
     */
    protected void dissDialog() {
        if (gloablDialog != null && gloablDialog != null) {
            // Timer.schedule with a delay and a period runs the task first after 200 ms and then
            // every 600 ms on the timer's background thread, until the task or the timer is
            // cancelled.
            new Timer().schedule(new DialogDismissTask(gloablDialog), 200, 600);
        }

    }

    /*获取当前栈顶activity*/
    private String getRunningActivityName() {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task. If the list comes back empty, it falls back
        // to this activity's own class name.
        java.util.List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks.isEmpty() ? getClass().getName() : tasks.get(0).topActivity.getClassName();
    }

    protected void request(String url, Map<String, String> params, Callback callback) {
        // For a GET, the params are added as query parameters to AppConfig.baseUrl + url, and the
        // callback receives the response.
        OkHttpUtils.get().url(AppConfig.baseUrl + url).params(params).build().execute(callback);
    }

    protected void requestPost(String url, String json, Callback callback) {
        // Wraps the given string as the value of a single "id" field, so json="42" is sent as
        // {"id":"42"}. The string is not parsed as JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", json);
        } catch (JSONException e) {
            // A put failure is only printed, and the request is still sent.
            e.printStackTrace();
        }
        OkHttpUtils.postString().url(AppConfig.baseUrl+url).addHeader("authtoken", AppConfig.authToken).
                content(jsonObject.toString()).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);

    }

    protected void requestPost(String url, JSONObject jsonObject, Callback callback) {
        // Same header and media type as the string overload, but the caller's object is sent as it
        // is.
        OkHttpUtils.postString().url(AppConfig.baseUrl+url).addHeader("authtoken", AppConfig.authToken).
                content(jsonObject.toString()).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);

    }

    protected Map<String, String> getBaseParams() {
        // Builds a new map on each call from the current AppConfig values, so callers can add
        // entries for one request without changing shared state.
        Map<String, String> map = new HashMap<>();
        map.put("appVersion", AppConfig.appVersion);
        map.put("authtoken", AppConfig.authToken);
        map.put("imei", AppConfig.imei);
        map.put("platform", AppConfig.platform);
        map.put("storeId", AppConfig.storeId);
        map.put("osVersion", AppConfig.osVersion);
        return map;
    }

    /*关闭流*/
    protected void closeStream(Closeable stream) {
        // Null is ignored and a close failure is only printed, so callers can use this in finally
        // blocks without extra handling.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
