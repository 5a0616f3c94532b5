/*
 * Keeps one shared event bus per process: post pushes any object into a thread-serialized
 * PublishSubject, and toObservable gives subscribers a stream filtered to one event type.
 */
package app.event;

import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subjects.PublishSubject;

public class RxBus {
    private static volatile RxBus instance;
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    //发送消息
    public void post(Object o) {
        subject.onNext(o);
    }

    public <T> rx.Observable<T> toObservable(Class<T> eventType) {
        // Only events posted after subscribing arrive, and objects of subclasses of eventType pass
        // the filter too.
        return subject.ofType(eventType);
    }
}
