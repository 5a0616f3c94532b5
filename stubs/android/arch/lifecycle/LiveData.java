/*
 * Stand-in for android.arch.lifecycle (Google's Maven only, not served here): a value holder that
 * hands each new value to its observers while their owner is at least started.
 */
package android.arch.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        boolean wasInactive = observers.isEmpty();
        observers.put(observer, owner);
        if (wasInactive) {
            onActive();
        }
        if (value != null && isActive(owner)) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        if (observers.remove(observer) != null && observers.isEmpty()) {
            onInactive();
        }
    }

    protected void setValue(T value) {
        this.value = value;
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : new LinkedHashMap<>(observers).entrySet()) {
            if (isActive(entry.getValue())) {
                entry.getKey().onChanged(value);
            }
        }
    }

    protected void postValue(T value) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> setValue(value));
    }

    public T getValue() {
        return value;
    }

    public boolean hasActiveObservers() {
        for (LifecycleOwner owner : observers.values()) {
            if (isActive(owner)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isActive(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
