package torvilin;

import io.reactivex.w_2;
import io.reactivex.x_2;
import io.reactivex.y_2;

import app.disposable.Disposable;
import error.ErrorHandler;
import app.func.ThrowingFunction;

/**
 * Maps the single value from upstream through a mapper that may throw, and passes the result
 * downstream.
 */
public final class MapSingle<T, R> extends w_2<R> {

    final y_2<? extends T> upstream;

    final ThrowingFunction<? super T, ? extends R> mapper;

    public MapSingle(y_2<? extends T> upstream,
                     ThrowingFunction<? super T, ? extends R> mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    protected void e(x_2<? super R> observer) {
        // Each subscription wraps the observer with the same mapper.
        upstream.b(new MapSingleObserver<T, R>(observer, mapper));
    }

    static final class MapSingleObserver<T, R> implements x_2<T> {

        final x_2<? super R> downstream;

        final ThrowingFunction<? super T, ? extends R> mapper;

        MapSingleObserver(x_2<? super R> downstream, ThrowingFunction<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void a(T t) {
            R apply;
            try {
                apply = mapper.apply(t);
            } catch (Throwable ex) {
                ErrorHandler.handle(ex);
                onError(ex);
                return;
            }
            downstream.a(apply);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }
    }
}
