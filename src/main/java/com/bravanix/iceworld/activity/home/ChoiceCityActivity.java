/*
 * Store chooser. It lists stores loaded by CityPresenter and offers a store found near the device.
 * Picking either one saves the store id and name in AppConfig and SpUtils, then closes the screen.
 * On first use (SpUtils "first_use" still true) a choice opens MainActivity and clears the flag;
 * otherwise a list choice or a located-store choice posts CHANGE_STORE_CITY on BusProvider.
 * Location uses the Baidu LocationClient: the screen checks or requests both location permissions,
 * starts the client, stops it on the first callback, and passes the coordinates to the presenter,
 * which answers through showLocationStore. The permission explanation dialog appears only on the
 * first visit, tracked by its own preference.
 */
package com.bravanix.iceworld.activity.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.MainActivity;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.ChangeCityBean;
import com.bravanix.iceworld.http.response.LocationStoreBean;
import com.bravanix.iceworld.view.TitleBar;

import app.adapter.CityListAdapter;
import app.presenter.CityPresenter;
import app.util.AppConfig;
import app.util.DialogFactory;
import app.util.LocationListener;
import app.util.SpUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import event.HomeEvent;

import app.rx.BusProvider;
import event.EventMessage;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

import contract.CityView;

public class ChoiceCityActivity extends PresenterBaseActivity<CityPresenter> implements CityView, View.OnClickListener {

    @BindView(R.id.view_current_line)
    View view_current_line;
    @BindView(R.id.tv_recent)
    TextView tv_recent;
    @BindView(R.id.view_title_line)
    View view_title_line;
    @BindView(R.id.view_location_line)
    View view_location_line;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.activity_score_rule_title_bar)
    TitleBar activityScoreRuleTitleBar;
    @BindView(R.id.activity_score_rule)
    LinearLayout activityScoreRule;
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * The dialog is kept in a field so its button listener can dismiss it.
     */
    Dialog permissionDialog;
    /**
     * The backing list is shared with the adapter; showCityList appends to it, so the adapter sees
     * new items without being replaced.
     */
    private List<ChangeCityBean> cityList;
    /**
     * The adapter is created on the first refreshStoreList call and reused afterwards.
     */
    private CityListAdapter cityAdapter;
    /**
     * The listener is registered with locationClient in initLocationClient, and requestLocation
     * sets its callback each time it starts the client.
     */
    private LocationListener locationHelper; //定位帮组类
    /**
     * This is null until initData runs; onDestroy stops the client only if it was created.
     */
    public LocationClient locationClient = null; //定位SDK
    /**
     * The value is read from SpUtils "first_use" (default true) in initRecentStore. It decides
     * whether a choice opens MainActivity or posts a change message.
     */
    private boolean isFirstUse;//第一次进入页面
    /**
     * Both location permissions are requested together with request code 101.
     */
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private String[] phonePermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_choice_city;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBar(this, systemTitleBar);
    }

    /**
     * 初始化定位服务
     */
    private void initLocationClient() {
        //定位初始化
        locationClient = new LocationClient(getApplicationContext());
        //注册定位监听类
        locationClient.registerLocationListener(locationHelper);
        //配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        // This selects high-accuracy mode with GPS on, bd09ll coordinates with an address, and a
        // 2000 ms scan span for repeated fixes. The callbacks in requestLocation stop the client
        // after the first result.
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setCoorType("bd09ll");
        locationOption.setScanSpan(2000);
        locationOption.setIsNeedAddress(true);
        locationOption.setOpenGps(true);
        locationOption.setLocationNotify(true);
        locationOption.setIgnoreKillProcess(false);
        locationOption.setEnableSimulateGps(false);
        locationClient.setLocOption(locationOption);
    }

    /**
     * 使用当前具体位置查询最近门店
     */
    private void requestLocation() {
        // Without permission the row becomes a link. Tapping it opens this app's system settings
        // page while permission is still missing, or retries location once it has been granted.
        if (isLocationPermissionDenied()) {
            tv_location.setText("定位失败：请到设置中开启定位权限");
            tv_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否还是没有权限
                    if (isLocationPermissionDenied()) {
                        Intent myIntent = new Intent();
                        // The NEW_TASK flag starts the settings screen in its own task.
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        myIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS"); //系统应用信息设置界面
                        myIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(myIntent);
                    } else {
                        requestLocation();
                    }
                }
            });
        } else {
            // Each callback stops the client, so a single fix or a single error ends this request.
            locationClient.start();
            locationHelper.setCallback(new LocationListener.LocationCallback() {
                @Override
                public void onLocationError(String error) {
                    tv_location.setText(error);
                    locationClient.stop();
                }

                @Override
                public void onLocationSuccess(double latitude, double longitude) {
                    locationClient.stop();
                    // The presenter takes longitude first, then latitude, both as strings: 116.4
                    // and 39.9 become "116.4" and "39.9".
                    mPresenter.loadUserLocationStore(String.valueOf(longitude), String.valueOf(latitude));
                }
            });
        }
    }


    @Override
    protected void initData() {
        // The list must exist before loadCityList, because showCityList appends to it.
        cityList = new ArrayList<>();
        // This sets isFirstUse, which requestLocationPermission reads later in this method.
        initRecentStore();
        // The listener is created before initLocationClient registers it with the client.
        locationHelper = new LocationListener();
        initLocationClient();
        // The key is set to true before the dialog shows, so the dialog appears only on the first
        // visit; later visits go straight to the permission check.
        if (SpUtils.getBoolean(this, AppConfig.permissionDialogKey, false)) {
            //重新开启权限查询
            requestLocationPermission();
        } else {
            SpUtils.putBoolean(this, AppConfig.permissionDialogKey, true);
            showPermissionDialog();
        }
        mPresenter.loadCityList();
    }

    /**
     * 获取请求列表最近的的门店信息
     */
    private void initRecentStore() {
        isFirstUse = SpUtils.getBoolean(this, "first_use", true);
        //判读是否为第一次启动，如果为第一次启动，则不显示上次离开的门店标题
        if (!isFirstUse) {
            String storeName = getIntent().getStringExtra("store_name");
            // An intent extra store_name takes precedence; without it the saved storeName is used,
            // or "" if none. For example, no extra and a saved "A" shows "当前门店：A".
            tv_recent.setText("当前门店：" + (storeName == null ? SpUtils.getString(this, "storeName", "") : storeName));
        } else {
            //隐藏最近的门店，显示定位的门店标题
            tv_recent.setVisibility(View.GONE);
            //隐藏左按钮位置
            activityScoreRuleTitleBar.setLeftVisible(false);
            view_title_line.setVisibility(View.GONE);

        }
    }

    /**
     * @return 是否缺少定位权限
     */
    private boolean isLocationPermissionDenied() {
        // Returns true if either coarse or fine location is not granted; both are required to
        // locate.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != android.content.pm.PackageManager.PERMISSION_GRANTED ||

                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED;

    }

    @Override
    protected void initEvent() {
        activityScoreRuleTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Both rows go to onClick(View), but requestLocation and the location results may later
        // replace tv_location's listener with their own.
        tv_recent.setOnClickListener(this);
        tv_location.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        initTitleBar();
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void initTitleBar() {
        activityScoreRuleTitleBar.setBackgroundColor(Color.TRANSPARENT);
        activityScoreRuleTitleBar.setTitle("请选择你要的冰场");
        activityScoreRuleTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        activityScoreRuleTitleBar.setLeftImageResource(R.mipmap.icon_return_arrow_left);
        activityScoreRuleTitleBar.setActionTextColor(ContextCompat.getColor(this, R.color.bd_primary));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recent:
                // The current-store row just closes the screen and keeps the store already chosen.
                finish();
                break;
            case R.id.tv_location:
                //点击定位的位置进行定位
                tv_location.setText("定位门店：搜索中...");
                requestLocation();
                break;
        }
    }

    /**
     * Location results that arrive as a HomeEvent are handled here. Success turns the row into a
     * link that saves the store and opens MainActivity on first use; unlike showLocationStore, it
     * posts no change message otherwise. Failures show the response message or the event's name
     * text.
     */
    public void onEventMainThread(final HomeEvent event) {
        switch (event.getEventType()) {
            case GET_LOCATION_S:
                //定位成功或者获取数据成功
                tv_location.setText("定位门店：" + event.getLocation().getData().getStoreName());
                tv_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到首页
                        AppConfig.storeId = "" + event.getLocation().getData().getId();
                        AppConfig.storeName = "" + event.getLocation().getData().getStoreName();
                        SpUtils.putString(ChoiceCityActivity.this, "storeId", AppConfig.storeId);
                        SpUtils.putString(ChoiceCityActivity.this, "storeName", AppConfig.storeName);
                        if (isFirstUse) { //第一次使用
                            //跳转到主页面
                            startActivity(new Intent(ChoiceCityActivity.this, MainActivity.class));
                            // The flag is cleared once MainActivity is started, so later visits
                            // treat a choice as a store change.
                            SpUtils.putBoolean(ChoiceCityActivity.this, "first_use", false);
                        }
                        finish();
                    }
                });
                break;
            case GET_LOCATION_F:
                //定位或者获取数据失败
                tv_location.setText(event.getLocation().getMessage());
                break;
            case GET_LOCATION_E:
                tv_location.setText(event.getName());
                break;
        }
    }

    private void requestLocationPermission() {
        // When either permission is missing, this asks for both with request code 101, and the
        // answer arrives in onRequestPermissionsResult. If both are already held, it locates at
        // once.
        if (isLocationPermissionDenied()) {
//也可以在第一次进入app就进行权限请求，无需第一次启动app在询问
            if (!isFirstUse) {
                ActivityCompat.requestPermissions(this, phonePermissions, 101);
            } else {
                ActivityCompat.requestPermissions(this, locationPermissions, 101);
            }
        } else {
            //有权限进行定位信息处理
            requestLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty array, as when the request is interrupted,
        // counts as denied.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //没有定位权限
            ToastUtils.showToast("你没有开启定位权限，请到设置中开启");
            tv_location.setText("定位失败：请到设置中开启定位权限");
        } else {
            //有权限
            requestLocation();
        }
    }

    void showPermissionDialog() {
        // The message is the permission title and the instructions, separated by blank lines.
        String sb = "\n" + getString(R.string.title_permission) +
                "\n\n" +
                getString(R.string.permission_instruction) +
                "\n\n";
        permissionDialog = DialogFactory.createSingleButtonDialog(this, sb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button closes the dialog and then starts the permission request.
                permissionDialog.dismiss();
                //再次申请权限
                requestLocationPermission();
            }
        });
        permissionDialog.show();
    }

    /**
     * 根据定位的信息反馈门店信息
     *
     * @param bean 定位的门店信息
     */
    @Override
    public void showLocationStore(final LocationStoreBean bean) {
        tv_location.setText("定位门店：" + bean.getData().getStoreName());
        // The row's click listener is replaced, so a tap now selects the located store instead of
        // locating again.
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到首页
                AppConfig.storeId = "" + bean.getData().getId();
                AppConfig.storeName = "" + bean.getData().getStoreName();
                SpUtils.putString(ChoiceCityActivity.this, "storeId", AppConfig.storeId);
                SpUtils.putString(ChoiceCityActivity.this, "storeName", AppConfig.storeName);
                if (isFirstUse) { //第一次使用
                    //跳转到主页面
                    startActivity(new Intent(ChoiceCityActivity.this, MainActivity.class));
                    SpUtils.putBoolean(ChoiceCityActivity.this, "first_use", false);
                } else {
                    // Outside first use, other screens learn of the change through this
                    // CHANGE_STORE_CITY message.
                    BusProvider.getDefault().post(new EventMessage("CHANGE_STORE_CITY"));
                }
                finish();
            }
        });
    }

    /**
     * 获取门店列表的数据
     *
     * @param list 获取门店列表信息
     */
    @Override
    public void showCityList(List<ChangeCityBean> list) {
        // Results are appended, never replaced, so two calls show both batches. An empty result
        // hides the list and shows ll_empty instead.
        if (list.size() > 0) {
            cityList.addAll(list);
        }
        listView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        ll_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        refreshStoreList();
    }


    /**
     * The adapter is built on the first call only and is reattached to the RecyclerView on every
     * call.
     */
    public void refreshStoreList() {
        if (cityAdapter == null) {
            cityAdapter = new CityListAdapter(this, cityList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view's tag must hold the row position as an Integer, or the cast
                    // throws.
                    int position = (int) v.getTag();
                    if (cityList.size() > 0) { //跳转首页
                        // The store is saved in AppConfig for the running app and in SpUtils,
                        // where initRecentStore reads storeName back on later visits.
                        AppConfig.storeId = "" + cityList.get(position).getId();
                        AppConfig.storeName = "" + cityList.get(position).getStoreName();
                        SpUtils.putString(ChoiceCityActivity.this, "storeId", "" + cityList.get(position).getId());
                        SpUtils.putString(ChoiceCityActivity.this, "storeName", cityList.get(position).getStoreName());
                        if (isFirstUse) { //第一次使用
                            AppConfig.storeName = cityList.get(position).getStoreName();
                            AppConfig.storeId = String.valueOf(cityList.get(position).getId());
                            //跳转到主页面
                            startActivity(new Intent(ChoiceCityActivity.this, MainActivity.class));
                            SpUtils.putBoolean(ChoiceCityActivity.this, "first_use", false);
                        } else {
                            //发送切换门店的消息
                            BusProvider.getDefault().post(new EventMessage("CHANGE_STORE_CITY"));
                        }
                        finish();
                    }
                }
            });
        }
        listView.setAdapter(cityAdapter);
    }

    @Override
    protected void onDestroy() {
        // locationClient is null only if initData never ran; stopping it here ends updates that an
        // unfinished request left running.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectChoiceCity(this);
    }

}
