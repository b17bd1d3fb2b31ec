/*
 * Drives the class purchase screen with three independent requests: whether the experience course
 * is open, one page of classes in a chosen category, and a store's phone number. Each reply is
 * unwrapped by RxChain and goes to one view method. A failed class page also switches the view to
 * its error layout.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.CheckExCourseBean;
import com.bravanix.iceworld.http.response.ClassListBean;
import com.bravanix.iceworld.http.response.StoreInfoBean;

import app.rx.RxChain;

import java.util.HashMap;
import java.util.Map;

import app.rx.ResponseObserver;
import contract.BuyClassView;

public class ClassListPresenter extends BasePresenterImpl<BuyClassView> {

    DataManger dataManager;

    public ClassListPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void checkExCourse() {
        addSubscription(dataManager.checkIsOpenExCourse(0).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(
                        new ResponseObserver<CheckExCourseBean>(view) {
                            @Override
                            public void onNext(CheckExCourseBean checkExCourseBean) {
                                // A non-null app field is the only signal used here. When it is
                                // present, the view switches to the experience-course layout;
                                // otherwise the menu entry is hidden.
                                if (checkExCourseBean.app != null) {
                                    view.changeExClassView(checkExCourseBean);
                                } else {
                                    view.hideExMenu();
                                }
                            }
                        }));
    }

    /**
     * type selects a category: 0 is recommend, 1 junior, 2 medium, 3 senior and 4 international.
     * For example, type 2 with page 3 sends type=medium, pageSize=10 and pageNum=3.
     */
    public void loadClassList(int type, int page) {
        String typeStr = "";
        Map<String, String> options = new HashMap<>();

        // A type outside 0 to 4 matches no case. typeStr then keeps its initial value, and the
        // request is still sent with it.
        switch (type) {
            case 0:
                typeStr = "recommend";
                break;
            case 1:
                typeStr = "junior";
                break;
            case 2:
                typeStr = "medium";
                break;
            case 3:
                typeStr = "senior";
                break;
            case 4:
                typeStr = "international";
                break;
        }
        options.put("type", typeStr);
        // The page size here is the fixed text 10, not AppConfig.pageSize as used by the event and
        // favourites lists.
        options.put("pageSize", "10");
        options.put("pageNum", String.valueOf(page));

        addSubscription(dataManager.getClassList(options).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(
                        new ResponseObserver<ClassListBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first so the shared observer handling still
                                // happens; only then does the view switch to its error layout.
                                super.onError(e);
                                view.loadErrorView();
                            }

                            @Override
                            public void onNext(ClassListBean classListBean) {
                                view.loadClassListData(classListBean);
                            }
                        }));
    }

    public void loadStoreInfo(String storeId) {
        addSubscription(dataManager.getStoreInfoData(storeId).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(new ResponseObserver<StoreInfoBean>(view) {

                    @Override
                    public void onNext(StoreInfoBean storeInfoBean) {
                        // Only the store's phone is taken from the reply and shown on the screen.
                        view.setPhoneNum(storeInfoBean.getPhone());
                    }
                }));
    }
}
