/*
 * A Disposable whose state is the value it holds: non-null means live, and null means disposed.
 * dispose swaps the value for null atomically, so onDisposed receives the value at most once.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable<T> extends AtomicReference<T>
        implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        // The plain get is only a cheap early exit. getAndSet decides which of several concurrent
        // callers runs onDisposed.
        if (get() != null) {
            T value = getAndSet(null);
            if (value != null) {
                onDisposed(value);
            }
        }

    }

    protected abstract void onDisposed(T value);


    public final boolean isDisposed() {
        return get() == null;
    }


}
