/*
 * Fetches the city list and the store for a given position, and passes each result straight to the
 * city view. The two loads do not depend on each other and can be called in any order.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.ChangeCityBean;
import com.bravanix.iceworld.http.response.LocationStoreBean;

import app.rx.RxChain;

import java.util.List;

import app.rx.ResponseObserver;
import contract.CityView;

public class CityPresenter extends BasePresenterImpl<CityView> {

    DataManger dataManager;

    public CityPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void loadCityList() {
        // handleListResult lets the observer receive the list itself rather than the response
        // around it, so showCityList gets a List<ChangeCityBean>.
        addSubscription(dataManager.getCityListData("area").compose(RxChain.applySchedulers())
                .compose(RxChain.handleListResult()).subscribeWith(
                        new ResponseObserver<List<ChangeCityBean>>(view) {
                            @Override
                            public void onNext(List<ChangeCityBean> changeCityBeans) {
                                view.showCityList(changeCityBeans);
                            }
                        }));
    }

    public void loadUserLocationStore(String lat, String log) {
        // lat and log are passed through unchanged as strings. handleResult unwraps the reply so
        // the view receives the LocationStoreBean directly.
        addSubscription(dataManager.getUserLocationStore(lat, log).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(new ResponseObserver<LocationStoreBean>(view) {
                    @Override
                    public void onNext(LocationStoreBean locationStoreBean) {
                        view.showLocationStore(locationStoreBean);
                    }
                }));
    }
}
