package app.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: post hands an event to every current observer of its class, on the
 * posting thread.
 */
public class BusProvider {
    private static final BusProvider INSTANCE = new BusProvider();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private BusProvider() {
    }

    public static BusProvider getInstance() {
        return INSTANCE;
    }

    public static BusProvider getDefault() {
        return INSTANCE;
    }

    public static BusProvider getBus() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * The consumer gets each later event that is an instance of eventType until the returned
     * Disposable is disposed. An exception thrown by the consumer is printed and ends only this
     * subscription.
     */
    public <T> Disposable observe(Class<T> eventType, Consumer<T> consumer) {
        return bus.ofType(eventType).subscribe(consumer, Throwable::printStackTrace);
    }
}
