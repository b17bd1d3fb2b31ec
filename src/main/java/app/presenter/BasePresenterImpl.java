/*
 * Base presenter that holds one view of type T and collects Rx subscriptions in a single
 * CompositeDisposable, which is created on first use. Subclasses register requests with
 * addSubscription and bus events with subscribe. disAttachView drops the view and clears the
 * collected subscriptions, so callbacks that read the view only work between attachView and
 * disAttachView.
 */
package app.presenter;

import com.bravanix.iceworld.base.BasePresenter;
import com.bravanix.iceworld.base.BaseView;

import app.disposable.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import app.rx.BusProvider;

/**
 * 泛型化的Presenter实现类
 */

public abstract class BasePresenterImpl<T extends BaseView> implements BasePresenter<T> {
    /**
     * Null until attachView and again after disAttachView; subclass callbacks read it without a
     * null check.
     */
    public T view;
    public CompositeDisposable disposables;

    public <X> void subscribe(Class<X> tClass, Consumer<X> consumer) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(BusProvider.getInstance().observe(tClass, consumer));
    }

    public void addSubscription(Disposable subs) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subs);
    }

    public void unsubscribe() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void disAttachView() {
        this.view = null;
        unsubscribe();
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

}
