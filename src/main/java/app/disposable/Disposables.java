package app.disposable;

import disposables.EmptyDisposable;
import helper.ObjectHelper;

public final class Disposables {
    public static Disposable create(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
    public static Disposable empty() {
        // Returns one shared instance, used for work that was never scheduled.
        return EmptyDisposable.INSTANCE;
    }
}
