/*
 * Collects Disposables so they can be disposed together. clear() disposes and drops the current
 * members but keeps the container usable, while dispose() does the same and then ends it for good.
 * Each mutating method first tests the volatile disposed flag without locking, then tests it again
 * inside synchronized(this), so a finished container skips the lock. After dispose(), add()
 * disposes its argument at once, and delete() and remove() return false. Members are disposed
 * outside the lock in disposeAll, which tries every one before rethrowing any failures.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created on the first add and reset to null by clear() and dispose(). It is read and written
     * only while holding this object's lock.
     */
    OpenHashSet<Disposable> disposables;

    /**
     * Written only under the lock, and volatile so the unlocked first checks see the latest value.
     * Once set to true it is never reset.
     */
    volatile boolean disposed;


    // 将 Disposable 加入列表
    @Override
    public boolean add(Disposable disposable) {
       // 不允许 disposable 对象为空
        ObjectHelper.requireNonNull(disposable, "d is null");
       // 若 disposed 被销毁 则不加入
        if (!disposed) {
            // The check is repeated under the lock because a concurrent dispose() may have
            // finished between the first check and taking the lock.
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> ds = disposables;

                    if (ds == null) {
                        // 若 原数组中结构中没有对象，则新建
                        ds = new OpenHashSet<>();
                        disposables = ds;
                    }
                    ds.add(disposable);
                    return true;
                }
            }
        }
        // 若被回收时，则销毁响应的对象
        disposable.dispose();
        return false;
    }

    // 从阵列中移除一个Disposable .
    @Override
    public boolean remove(Disposable disposable) {
        // 从阵列中移除该对象
        if (delete(disposable)) {
            // 若移除成功则，销毁
            disposable.dispose();
            return true;
        }
        return false;
    }

    // 从阵列中移除该对象，但不销毁
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
       // 若已被回收，则返回 false
        if (disposed) {
            return false;
        }
        synchronized (this) {
            // 若已被回收，则返回 false
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> ds = disposables;
            // 移除成功则返回 true
            if (ds != null && ds.remove(disposable)) {
                return true;
            }
        }
        return false;
    }

    // 清空加入的添加对象，遍历所有对象进行销毁
    public void clear() {
        // 若已经回收
        if (disposed) {
            return;
        }

        OpenHashSet<Disposable> ds;
        synchronized (this) {
            // 若已经回收，
            if (disposed) {
                return;
            }

            // The set is detached under the lock and disposed after releasing it, so members'
            // dispose calls never run while the lock is held. Because disposed stays false, a
            // later add starts a fresh set.
            ds = disposables;
            disposables = null;
        }
        // 遍历阵列，进行依次销毁
        disposeAll(ds);
    }

    // 销毁阵列与 disposed 对象
    @Override
    public void dispose() {
        // 若 disposed 已被销毁则返回
        if (disposed) {
            return;
        }

        OpenHashSet<Disposable> ds;
        synchronized (this) {
            // 若 disposed 已被销毁则返回
            if (disposed) {
                return;
            }

            // The flag is raised before the set is detached, so an add racing with this call sees
            // it under the lock and disposes its own item.
            disposed = true;
            ds = disposables;
            disposables = null;
        }
        // 若不为空，则遍历阵列依次销毁
        disposeAll(ds);
    }

    void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;
        // 遍历集合
        for (Object o : set.keys()) {
            // 判定是否为 Disposable
            if (o instanceof Disposable) {
                try {
                    // 若是则进行销毁
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once by throwIfFatal. Any other failure is
                    // collected, so the remaining members still get disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            // A single failure is rethrown directly if it is an Error or RuntimeException, and
            // otherwise wrapped in a RuntimeException. Two or more failures are bundled into a
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Returns true if this container has been disposed.
     * @return true if this container has been disposed
     */
    public boolean isDisposed() {
        return disposed;
    }
}
