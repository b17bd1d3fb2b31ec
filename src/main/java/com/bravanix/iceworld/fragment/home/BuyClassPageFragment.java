/*
 * Shows purchasable classes in a paged grid with pull-to-refresh and load-more, keyed by a
 * position argument; position 0 also gets an experience-course banner at the bottom.
 * loadClassListData replaces or appends the rows and compares loaded and total counts to switch
 * load-more on or off. On position 0, when the response has an experience entry, it builds the
 * shared ExpCourseBean, asks the presenter to check the course and load store info, and fills the
 * banner. changeExClassView, setPhoneNum and onEventMainThread later adjust the banner, the phone
 * number and the list state. onClick sends banner taps either to the experience screen or to a
 * call dialog.
 */
package com.bravanix.iceworld.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.ClassShowActivity;
import com.bravanix.iceworld.activity.home.ExperienceCourseActivity;
import com.bravanix.iceworld.adapter.BuyClassItemAdapter;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.base.PresenterBaseFragment;
import com.bravanix.iceworld.bean.ExpCourseBean;
import com.bravanix.iceworld.http.response.CheckExCourseBean;
import com.bravanix.iceworld.http.response.ClassListBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.MyXrefreshViewFooter;

import app.presenter.ClassListPresenter;

import app.util.DialogFactory;
import app.util.ToastUtils;

import event.CourseEvent;

import java.util.ArrayList;
import java.util.List;

import contract.BuyClassView;

public class BuyClassPageFragment extends PresenterBaseFragment<ClassListPresenter> implements BuyClassView, View.OnClickListener {

    /**
     * Shared by reference with the adapter and the grid click handler, so it is only changed in
     * place.
     */
    private List<ClassListBean.PageInfoBean.ListBean> dataList = new ArrayList<>();
    public static final String FRAGMENT_BUY_CLASS_POSITION = "FRAGMENT_BUY_CLASS_POSITION";
    @BindView(R.id.gridView)
    GridView gridView;
    private int position;
    private BuyClassItemAdapter adapter;
    /**
     * Running count of items received since the last page-1 load. Together with totalItem it
     * decides whether load-more stays enabled.
     */
    private int currentItem = 0;
    /**
     * Server-reported total from the latest response.
     */
    private int totalItem = 0;
    private int pageNum = 1;
    private Dialog dialog;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.activity_buy_class_bottom_rl)
    LinearLayout activity_buy_class_bottom_rl;
    @BindView(R.id.activity_buy_class_bottom_iv)
    ImageView activity_buy_class_bottom_iv;
    @BindView(R.id.image_add_pic)
    ImageView image_add_pic;
    @BindView(R.id.text_ad_name)
    TextView text_ad_name;
    @BindView(R.id.text_ad_price)
    TextView text_ad_price;
    @BindView(R.id.activity_buy_class_bottom_bt)
    LinearLayout activity_buy_class_bottom_bt;
    @BindView(R.id.text_call_tv)
    TextView text_call_tv;
    @BindView(R.id.ivPhoneIcon)
    ImageView ivPhoneIcon;
    /**
     * Created only on position 0. On other tabs it stays null, which sends the call button to the
     * branch that opens the experience screen.
     */
    private ExpCourseBean expCourseBean;
    /**
     * The latest response. The banner, the click handler and the event handler all read it.
     */
    private ClassListBean dataBean;
    /**
     * Starts empty. While it is empty, the call button shows a toast instead of a dial dialog.
     */
    private String phoneNum = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_class_page;
    }

    @Override
    protected void initInJect() {
        getFragmentComponent().injectBuyClassPageFragment(this);
    }

    @Override
    public void initView() {
        // Defaults to 0 when the argument is missing, which means the tab with the experience
        // banner.
        position = getArguments().getInt(FRAGMENT_BUY_CLASS_POSITION, 0);
        xrefreshview.setCustomHeaderView(new MyXRefreshViewHeader(getActivity()));
        xrefreshview.setCustomFooterView(new MyXrefreshViewFooter(getActivity()));
        xrefreshview.setEmptyView(R.layout.item_empty_ticket);

        text_call_tv.setOnClickListener(this);
        // The close icon only hides the banner. The loaded data and flags are kept.
        activity_buy_class_bottom_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity_buy_class_bottom_rl.setVisibility(View.GONE);
            }
        });
        activity_buy_class_bottom_bt.setOnClickListener(this);
        activity_buy_class_bottom_rl.setOnClickListener(this);
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageNum = 1;
                // The page is reset before the request so the response replaces the grid.
                mPresenter.loadClassList(position, pageNum);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The page is raised before the request. loadErrorView lowers it again if that
                // request fails.
                pageNum++;
                mPresenter.loadClassList(position, pageNum);
            }
        });

        adapter = new BuyClassItemAdapter(getActivity(), dataList, position);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ClassShowActivity.class);
                intent.putExtra("class_id", dataList.get(position).id);
                startActivity(intent);
            }
        });
        // initExpCourseBean writes into this object, so it has to exist before the first
        // position-0 response arrives.
        if (position == 0)
            expCourseBean = new ExpCourseBean();
    }

    private void updateBottom() {

        // Requires dataBean and dataBean.experience to be non-null. Every caller here runs after a
        // response has been stored.
        BingfenApplication.loadImageWithGlide(getActivity(), dataBean.experience.picturePath, image_add_pic);

        text_ad_name.setText(dataBean.experience.courseName);
        // The label is a fixed prefix, then the course count, then a fixed suffix. String.valueOf
        // on a String returns the same text.
        text_ad_price.setText(String.valueOf("实时价/" + dataBean.experience.courseNum + "课节"));
    }

    @Override
    protected void initData() {
        // Starts the refresh listener above, which requests page 1.
        xrefreshview.startRefresh();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void loadErrorView() {
        // Undoes the load-more increment so a retry asks for the same page. For example, a failed
        // page 3 leaves pageNum at 2, and the next load-more asks for 3 again. Page 1 is never
        // lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        xrefreshview.enableEmptyView(true);
    }


    @Override
    public void loadClassListData(ClassListBean dataBean) {
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        // Stored first, because updateBottom and changeExClassView read the field rather than the
        // parameter.
        this.dataBean = dataBean;
        if (pageNum == 1) {
            dataList.clear();
            // The counter is reset together with the list, so the loaded-versus-total comparison
            // starts over.
            currentItem = 0;
        }
        if (position == 0) {
            if (dataBean.experience != null) {
                // The shared bean is filled before the check is requested, so the check result can
                // later set its purchase flags.
                initExpCourseBean(dataBean);
                mPresenter.checkExCourse();
                mPresenter.loadStoreInfo(this.dataBean.experience.storeId);
                updateBottom();
            }
        }
        // The total is overwritten on every page while currentItem accumulates. For example, with
        // a total of 25 and pages of 10, 10 and 5, the counts go 10, 20, 25, and load-more turns
        // off at 25.
        totalItem = dataBean.pageInfo.total;
        currentItem += dataBean.pageInfo.list.size();
        List<ClassListBean.PageInfoBean.ListBean> list = dataBean.pageInfo.list;
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        xrefreshview.enableEmptyView(dataList.size() == 0);
        // Load-more stays on only while fewer items have been received than the server total.
        xrefreshview.setPullLoadEnable(currentItem < totalItem);
    }

    @Override
    public void changeExClassView(CheckExCourseBean bean) {
        // The banner becomes visible whenever a check result arrives, whatever that result says.
        activity_buy_class_bottom_rl.setVisibility(View.VISIBLE);
        if (bean.app) {
            text_call_tv.setText("我要购课");
            ivPhoneIcon.setVisibility(View.GONE);
            // When app is true, isPhoneBuy is true, so onClick opens the experience screen instead
            // of the call dialog.
            expCourseBean.isPhoneBuy = bean.app;
            expCourseBean.isTodayBuy = bean.onlyToday;
        } else {
            // The store info is requested again so a phone number is available for the call
            // dialog. This needs dataBean.experience to be non-null.
            mPresenter.loadStoreInfo(dataBean.experience.storeId);
            text_call_tv.setText("电话预定");
            ivPhoneIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the four price tiers in a fixed order (primary, middle, senior, international), all
     * unselected, in a fresh list. Repeated refreshes therefore replace the tiers instead of
     * adding more, and the result is published through a static application field.
     */
    private void initExpCourseBean(ClassListBean bean) {
        expCourseBean.id = bean.experience.id;
        expCourseBean.name = bean.experience.courseName;
        expCourseBean.list = new ArrayList<>();
        expCourseBean.count = bean.experience.courseNum;
        ExpCourseBean.ExpSelectBean expSelectBean = new ExpCourseBean.ExpSelectBean();
        expSelectBean.isSelected = false;
        expSelectBean.price = bean.experience.primaryPrice;
        expSelectBean.rank = "primary";
        expCourseBean.list.add(expSelectBean);
        ExpCourseBean.ExpSelectBean expSelectBean2 = new ExpCourseBean.ExpSelectBean();
        expSelectBean2.isSelected = false;
        expSelectBean2.price = bean.experience.middlePrice;
        expSelectBean2.rank = "middle";
        expCourseBean.list.add(expSelectBean2);
        ExpCourseBean.ExpSelectBean expSelectBean3 = new ExpCourseBean.ExpSelectBean();
        expSelectBean3.isSelected = false;
        expSelectBean3.price = bean.experience.seniorPrice;
        expSelectBean3.rank = "senior";
        expCourseBean.list.add(expSelectBean3);
        ExpCourseBean.ExpSelectBean expSelectBean4 = new ExpCourseBean.ExpSelectBean();
        expSelectBean4.isSelected = false;
        expSelectBean4.price = bean.experience.internationalPrice;
        expSelectBean4.rank = "international";
        expCourseBean.list.add(expSelectBean4);
        // The same instance is reused across refreshes, so the static field keeps pointing at this
        // fragment's object.
        BingfenApplication.expCourseBean = expCourseBean;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void hideExMenu() {
        activity_buy_class_bottom_rl.setVisibility(View.GONE);
    }

    @Override
    public void setPhoneNum(String phone) {
        this.phoneNum = phone;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The banner body and its button both open the experience screen. Before the first
            // response arrives, dataBean is null and the tap does nothing.
            case R.id.activity_buy_class_bottom_bt:
            case R.id.activity_buy_class_bottom_rl:
                if (dataBean != null) {
                    Intent intent = new Intent(getActivity(), ExperienceCourseActivity.class);
                    intent.putExtra("phoneNum", phoneNum);
                    intent.putExtra("experience_bean", dataBean.experience);
                    startActivity(intent);
                }
                break;
            case R.id.text_call_tv:{
                // A call dialog appears only on position 0 with isPhoneBuy false. Otherwise this
                // button behaves like the banner and opens the experience screen.
                if (expCourseBean != null && !expCourseBean.isPhoneBuy){
                    if(!phoneNum.equals("")){
                        dialog = DialogFactory.createCallDialog(phoneNum, getActivity());
                        dialog.show();
                    }else{
                        ToastUtils.showToast("暂无店家电话");
                    }

                }else{
                    if (dataBean != null) {
                        Intent intent = new Intent(getActivity(), ExperienceCourseActivity.class);
                        intent.putExtra("phoneNum",phoneNum);
                        intent.putExtra("experience_bean", dataBean.experience);
                        startActivity(intent);
                    }
                }
            }
                break;
            default:
                break;
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any call dialog that is still showing, so it does not outlive the fragment's
        // view.
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Handles CourseEvent posts on the main thread. Both indicators are stopped for every event
     * type before the switch.
     */
    public void onEventMainThread(CourseEvent event) {
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        switch (event.getEventType()) {
            case EVENT_GET_DATA_SUCCESS:
                xrefreshview.enableEmptyView(false);
                adapter.notifyDataSetChanged();
                // Redraws from the current list, counters and dataBean without changing them.
                // updateBottom needs dataBean with a non-null experience.
                updateBottom();
                if (dataList.size()==0){
                    xrefreshview.enableEmptyView(true);
                }else{
                    xrefreshview.enableEmptyView(false);
                }
                // The same load-more rule as in loadClassListData, written as the inverse test.
                if (currentItem >= totalItem) {
                    xrefreshview.setPullLoadEnable(false);
                } else {
                    xrefreshview.setPullLoadEnable(true);
                }
                break;
            case EVENT_GET_DATA_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case EVENT_GET_DATA_ERROR:
                // Shows the empty view and a network-error toast. The page counter is left as it
                // is.
                xrefreshview.enableEmptyView(true);
                ToastUtils.showNetworkErrorToast();
                break;
            case CLASS_DETAIL_PHONE_SUCCESS:{
                // Store details that arrive by event replace the phone number used by the call
                // button.
                phoneNum = event.getStoreDetail().getData().getPhone();
            }
                break;
            default:
                break;
        }
    }
}
