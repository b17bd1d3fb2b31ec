/*
 * Single operator that maps the upstream success value with a ThrowingFunction, so the mapper may
 * throw checked exceptions. subscribeActual wraps the downstream in MapSingleObserver, which
 * passes onSubscribe and onError straight through and turns a mapper failure into onError.
 */
package torvilin;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import app.func.ThrowingFunction;

public final class MapSingle<T, R> extends Single<R> {

    final SingleSource<? extends T> upstream;

    final ThrowingFunction<? super T, ? extends R> mapper;

    public MapSingle(SingleSource<? extends T> upstream,
                     ThrowingFunction<? super T, ? extends R> mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        upstream.subscribe(new MapSingleObserver<T, R>(observer, mapper));
    }

    static final class MapSingleObserver<T, R> implements SingleObserver<T> {

        final SingleObserver<? super R> downstream;

        final ThrowingFunction<? super T, ? extends R> mapper;

        MapSingleObserver(SingleObserver<? super R> downstream, ThrowingFunction<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSuccess(T t) {
            R apply;
            try {
                apply = mapper.apply(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                onError(ex);
                return;
            }
            downstream.onSuccess(apply);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is forwarded as it is, so disposing the downstream disposes
            // the source directly.
            downstream.onSubscribe(d);
        }
    }
}
