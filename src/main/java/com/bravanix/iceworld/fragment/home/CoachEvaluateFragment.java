/*
 * Shows coaches in a ListView through a SearchCoachAdapter and asks CourseApiImpl for a coach list
 * with sort type "score". Replies arrive as HomeEvent posts on the default EventBus. The fragment
 * registers for them in onCreateView and unregisters in onDestroyView. Only events whose extra
 * equals the current sortType are acted on. initData builds an empty list and attaches the
 * adapter, and initEvevt starts the request.
 */
package com.bravanix.iceworld.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.pay.CourseApiImpl;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.SearchCoachAdapter;
import com.bravanix.iceworld.base.BaseFragment;
import com.bravanix.iceworld.http.response.CoachListBean;

import de.greenrobot.event.EventBus;

import event.HomeEvent;

import java.util.ArrayList;
import java.util.List;

public class CoachEvaluateFragment extends BaseFragment {
    @BindView(R.id.coach_evaluate_lv)
    ListView coachEvaluateLv;
    private SearchCoachAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so the adapter shows whatever this list
     * holds when it is notified.
     */
    private List<CoachListBean.ListBean> list;
    /*查询类型**/
    private String sortType;
    @Override
    public void initData() {
        list = new ArrayList<>();
        updateAdapter();
    }

    @Override
    public void initview() {

    }

    @Override
    public void initEvevt() {
        // The API singleton is given the host activity before any request is made through it.
        CourseApiImpl.getInstance().init(getActivity());
        // Set before loadCoaches so that onEventMainThread has a value to compare each reply's
        // extra against.
        sortType="score";

        CourseApiImpl.getInstance().loadCoaches(""+sortType,0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check keeps a re-created view from registering the same fragment twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return view;
    }

    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.frag_coach_evaluate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView; unbinding nulls coachEvaluateLv.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus calls this on the main thread because of the onEventMainThread method name. Events
     * with any other extra are ignored. A success for this sortType ends in updateAdapter.
     */
    public void onEventMainThread(HomeEvent event) {
        switch (event.getEventType()) {
            case GET_COCAH_SUCCESS:
                if(event.getExtra().equals(sortType)){
                    for(int i=0;i<event.getCoachList().getData().getList().size();i++){
                    }
                    updateAdapter();
                }
                break;
            case GET_COCAH_FALED:
                if(event.getExtra().equals(sortType)){
                }
                break;
        }
    }

    /**
     * The first call creates the adapter over list and attaches it. Later calls reattach the same
     * adapter and notify it, so changes to list appear.
     */
    public void updateAdapter() {
        if (adapter == null) {
            adapter = new SearchCoachAdapter(getActivity(),list);
            coachEvaluateLv.setAdapter(adapter);
        } else {
            coachEvaluateLv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
