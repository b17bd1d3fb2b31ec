/*
 * Loads one card's details and then the details of the store that card belongs to, chaining the
 * second request on the first. Both answers go into a single CardDetailBean, and the view receives
 * it once, after the store reply arrives.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.BaseResponse;
import com.bravanix.iceworld.http.response.CardDetailBean;
import com.bravanix.iceworld.http.response.MyCardDetailBean;
import com.bravanix.iceworld.http.response.StoreInfoBean;

import app.rx.RxChain;

import io.reactivex.Observable;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import app.rx.ResponseObserver;
import contract.CardDetailView;

public class CardDetailPresenter extends BasePresenterImpl<CardDetailView> {

    DataManger dataManager;

    public CardDetailPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void loadCardDetail(String id) {
        // Both callbacks share this bean. The flatMap step stores the card data in it, and onNext
        // adds the store name and phone before passing it to the view. So showCardDetail always
        // sees both parts filled in.
        CardDetailBean detail = new CardDetailBean();
        addSubscription(dataManager.getMyCardDetailData(id)
                .flatMap(new Function<BaseResponse<MyCardDetailBean>, ObservableSource<BaseResponse<StoreInfoBean>>>() {
                    @Override
                    public Observable<BaseResponse<StoreInfoBean>> apply(BaseResponse<MyCardDetailBean> response) {
                        detail.mMyCardDetailBean = response.data;
                        // The store lookup needs the card's store id, so it can only start after
                        // the card reply. The id is converted to text because getStoreInfoData
                        // takes a String.
                        return dataManager.getStoreInfoData(String.valueOf(response.data.getStoreId()));
                    }
                })
                .compose(RxChain.applySchedulers())
                .subscribeWith(new ResponseObserver<BaseResponse<StoreInfoBean>>(view) {
                    @Override
                    public void onNext(BaseResponse<StoreInfoBean> response) {
                        detail.storeName = response.data.getStoreName();
                        detail.storePhone = response.data.getPhone();
                        view.showCardDetail(detail);
                    }
                }));
    }
}
