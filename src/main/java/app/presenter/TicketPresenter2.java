/*
 * Loads one page of the user's time tickets and passes it to the view. When the request fails, the
 * base observer handles it first, and then the view is told through onLoadFailed.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.MyTimeTicketBean;

import java.util.HashMap;
import java.util.Map;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import contract.MyEventListView;

/**
 * My time tickets (backofficeapi/ticket/instance/my_time_ticket.do), page by page.
 */
public class TicketPresenter2 extends BasePresenterImpl<MyEventListView> {
    DataManger dataManager;

    public TicketPresenter2(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * pageNo counts from 1; the page size comes from AppConfig.pageSize.
     */
    public void loadTickets(int pageNo) {
        // All parameters are strings. userId and pageSize are read from AppConfig on each call.
        // For example, loadTickets(2) sends pageNum "2" and, by default, pageSize "15".
        Map<String, String> options = new HashMap<>();
        options.put("userId", AppConfig.userId);
        options.put("pageNum", String.valueOf(pageNo));
        options.put("pageSize", AppConfig.pageSize);
        addSubscription(dataManager.getMyTimeTicket(options)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<MyTimeTicketBean>(view) {
                    @Override
                    public void onNext(MyTimeTicketBean bean) {
                        view.onTicketsLoaded(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super runs first, so the error text is shown, or the login screen opens
                        // on status 403/400, before onLoadFailed is called in every failure case.
                        super.onError(e);
                        view.onLoadFailed();
                    }
                }));
    }
}
