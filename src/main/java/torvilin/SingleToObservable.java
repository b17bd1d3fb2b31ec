package torvilin;

import io.reactivex.o;
import io.reactivex.u_2;
import io.reactivex.x_2;
import io.reactivex.y_2;

import app.disposable.Disposable;
import internal.DisposableHelper;

/**
 * Turns a single-value source into a stream of one item followed by completion.
 */
public final class SingleToObservable<T> extends o<T> {

    final y_2<? extends T> source;

    public SingleToObservable(y_2<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(u_2<? super T> downstream) {
        source.b(new SingleToObservableObserver<T>(downstream));
    }

    static final class SingleToObservableObserver<T>
            implements x_2<T>, Disposable {

        final u_2<? super T> downstream;

        Disposable upstreamDisposable;

        SingleToObservableObserver(u_2<? super T> downstream) {
            this.downstream = downstream;
        }

        /**
         * A single value ends the stream, so onComplete follows every onNext.
         */
        @Override
        public void a(T value) {
            downstream.onNext(value);
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first valid disposable is accepted, and this observer is passed downstream
            // so disposing reaches upstream.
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
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
