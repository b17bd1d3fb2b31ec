/*
 * Shows the user's remaining course lessons. It requests the course history list from the backend
 * and merges the result into a list shared with the adapter. It reports the outcome by posting a
 * CourseEvent on EventBus rather than touching views in the callback. The same activity subscribes
 * to that event and handles it on the main thread, updating the remaining-lesson label and the
 * list or showing a toast. Registration in initView must come before the request is sent, because
 * the success path reaches the UI only through that event; onDestroy unregisters.
 */
package com.bravanix.iceworld.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.pay.ResponseCallback;

import com.alibaba.fastjson.JSON;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.user.MyCourseLeftAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.user.MyCourseLeftBean;

import de.greenrobot.event.EventBus;

import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import event.CourseEvent;

public class MyCourseLeftActivity extends BaseActivity {
    @BindView(R.id.my_course_act_iv_back_user_fmt)
    ImageView mMyCourseActIvBackUserFmt;
    @BindView(R.id.my_course_act_set_system_title_bar)
    LinearLayout mMyCourseActSetSystemTitleBar;
    @BindView(R.id.text_total)
    TextView text_total;
    private MyCourseLeftAdapter adapter;
    /**
     * Backing list shared by reference with the adapter; it is mutated in place and never
     * replaced, so notifyDataSetChanged sees the new rows.
     */
    private List<MyCourseLeftBean.DataBean.PageListBean.ListBean> courseList = new ArrayList<>();
    /**
     * Last parsed response, kept as a field because onEventMainThread reads courseNum from it
     * after the success event arrives.
     */
    private MyCourseLeftBean bean;
    /**
     * Page number sent with each request; nothing in this class moves it past 1, so each fetch
     * asks for the first page.
     */
    private int pageNum = 1;
    //已加载条数
    private int loadedCount = 0;
    private int total = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_left;
    }

    @Override
    protected void initView() {
        // Guarding with isRegistered avoids the exception EventBus throws when the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtil.fitTitleBar(this, mMyCourseActSetSystemTitleBar);
        adapter = new MyCourseLeftAdapter(this, courseList);
        ((ListView) findViewById(R.id.lv_listView)).setAdapter(adapter);
        //获取课程数据
        fetchCourseList();
    }

    private void fetchCourseList() {
        Map<String, String> param = getBaseParams();
        param.put("pageNum", String.valueOf(pageNum));
        request("backofficeapi/api/course/history/list.do", param, new ResponseCallback(this) {
            @Override
            public void onSuccess(String response, int id) {
                bean = JSON.parseObject(response, MyCourseLeftBean.class);
                // Only the exact status "success" counts as success; any other status posts the
                // FAILED event with the server message, which the handler shows as a toast.
                if (bean.getStatus().equals("success")) {
                    // On page 1 the list is cleared first so a reload replaces rows instead of
                    // appending: 10 rows shown, then a page-1 reply of 10 leaves 10, not 20.
                    if (pageNum == 1) {
                        //第一页时清空数组
                        courseList.clear();
                        loadedCount = 0;
                    }
                    total = bean.getData().pageList.total;
                    loadedCount += bean.getData().pageList.list.size();
                    courseList.addAll(bean.getData().pageList.list);
                    // The success event carries an empty message; the handler reads the stored
                    // bean instead.
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.EVENT_GET_LEFT_COURSE_LIST_SUCCESS, ""));
                } else {
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.EVENT_GET_LEFT_COURSE_LIST_FAILED, bean.getMessage()));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures post ERROR with the exception text, but the handler ignores
                // that text and shows a generic network toast.
                EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.EVENT_GET_LEFT_COURSE_LIST_ERROR, e.toString()));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mMyCourseActIvBackUserFmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this method by its onEventMainThread name and calls it on the UI thread, so
     * views may be changed here; it acts only on the three left-course-list event types.
     */
    public void onEventMainThread(CourseEvent event) {
        if (event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_LEFT_COURSE_LIST_SUCCESS) {
            // courseNum goes through Float.valueOf before formatting, so a value of 12 is
            // displayed as "12.0".
            text_total.setText(String.format("剩余：%s基础课节", Float.valueOf(bean.getData().courseNum)));
            adapter.notifyDataSetChanged();
        } else if (event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_LEFT_COURSE_LIST_FAILED) {
            ToastUtils.showToast(event.getMessage());
        } else if (event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_LEFT_COURSE_LIST_ERROR) {
            ToastUtils.showNetworkErrorToast();
        }
    }
}
