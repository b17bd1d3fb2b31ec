/*
 * An RxJava Scheduler that runs tasks on the Looper thread of an Android Handler. scheduleDirect
 * and a worker's schedule both pass the task through RxJavaPlugins.onSchedule, wrap it in a
 * ScheduledRunnable, and post it with the delay clamped at zero. Each ScheduledRunnable is itself
 * the returned Disposable and cancels by removing itself from the handler. Worker messages also
 * carry their worker as a token, so disposing a worker drops all of its pending tasks in one call.
 */
package app.scheduler2;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import app.disposable.Disposables;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {

    private final Handler handler;

    // 基于 Handler 的调度器
    HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    // 用于Android端主线程的消息处理， Handler#postDelayed

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");
        // 交给插件钩子包装 runnable
        run = RxJavaPlugins.onSchedule(run);
        // 将带有事件的runnable放到主线程
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, run);
        // Negative delays become 0, so -5 seconds posts for immediate execution. toMillis
        // truncates, so 1500 microseconds becomes 1 ms.
        handler.postDelayed(scheduledRunnable, Math.max(0, unit.toMillis(delay)));
        return scheduledRunnable;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    private static final class HandlerWorker extends Worker {
        private final Handler handler;
        /**
         * volatile because dispose may be called from a thread other than the one calling
         * schedule.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");
            // 已被取消则直接返回空的 Disposable
            if (disposed) {
                return Disposables.disposed();
            }
            // 交给插件钩子包装 runnable
            run = RxJavaPlugins.onSchedule(run);
            // 将runnable放到主线程
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, run);
            // A Message is sent instead of using postDelayed so that obj can carry the worker as a
            // token. Message.obtain makes scheduledRunnable the callback, which is what the
            // handler runs.
            Message message = Message.obtain(handler, scheduledRunnable);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            handler.sendMessageDelayed(message, Math.max(0, unit.toMillis(delay)));
            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduledRunnable);
                return Disposables.disposed();
            }
            return scheduledRunnable;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending callback and message whose obj is this worker, which covers
            // all of its tasks not yet started.
            handler.removeCallbacksAndMessages(/* token = */ this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable runnable;

        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removing the callback only cancels a task that has not started yet; a task already
            // running is not interrupted.
            handler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // 事件异常的处理的 Hooks 机制
            try {
                runnable.run();
            } catch (Throwable t) {
                // A failing task is reported to the RxJavaPlugins error handler and then passed to
                // the current thread's uncaught exception handler, so the failure still surfaces
                // on the Looper thread.
                IllegalStateException ex =
                        new IllegalStateException("Fatal Exception thrown on Scheduler.", t);
                RxJavaPlugins.onError(ex);
                final Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
            }
        }
    }
}
