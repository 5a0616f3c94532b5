/*
 * Stand-in for android.arch.lifecycle (Google's Maven only, not served here): told of a LiveData's new value.
 */
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
