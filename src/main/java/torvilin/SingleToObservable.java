/*
 * Turns a SingleSource into an Observable that either emits the single value and then completes,
 * or only errors. Its observer subscribes to the source, keeps the source's Disposable, and hands
 * itself to the downstream as the Disposable, so dispose and isDisposed reach the source.
 */
package torvilin;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleToObservable<T> extends Observable<T> {

    final SingleSource<? extends T> source;

    public SingleToObservable(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> downstream) {
        source.subscribe(new SingleToObservableObserver<T>(downstream));
    }

    static final class SingleToObservableObserver<T>
            implements SingleObserver<T>, Disposable {

        final Observer<? super T> downstream;

        Disposable upstreamDisposable;

        SingleToObservableObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSuccess(T value) {
            // A Single has exactly one value, so onComplete follows onNext at once.
            downstream.onNext(value);
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable. A second onSubscribe is refused, so
            // downstream.onSubscribe runs once.
            if (DisposableHelper.validate(upstreamDisposable, d)) {
                upstreamDisposable = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstreamDisposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstreamDisposable.isDisposed();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
