/*
 * Wraps a Runnable as a ReferenceDisposable, so that disposing the wrapper runs that Runnable.
 */
package app.disposable;

final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    RunnableDisposable(Runnable value) {
        super(value);
    }

    // 销毁时执行一次该 Runnable
    @Override
    protected void onDisposed(Runnable value) {
        value.run();
    }
}
