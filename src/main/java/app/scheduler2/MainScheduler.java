/*
 * Supplies the main-thread Scheduler, which is a HandlerScheduler on the main Looper.
 * RxAndroidPlugins can replace it once when it is first initialised, and again on every
 * getScheduler call. The holder class delays building the scheduler until the Callable is invoked.
 */
package app.scheduler2;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class MainScheduler {

    public static Scheduler getScheduler() {
        return RxAndroidPlugins.onMainThreadScheduler(scheduler);
    }
    private static final Scheduler scheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() {
            return SchedulerHolder.scheduler;
        }
    });


    // 主线程 Scheduler 单例的持有类
    private static final class SchedulerHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

}
