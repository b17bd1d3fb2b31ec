/*
 * Factory for Disposables. create rejects a null Runnable and wraps it in a RunnableDisposable,
 * while disposed returns the shared EmptyDisposable, which reports itself as already disposed.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

public final class Disposables {
    public static Disposable create(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
    public static Disposable disposed() {
        return EmptyDisposable.INSTANCE;
    }
}
