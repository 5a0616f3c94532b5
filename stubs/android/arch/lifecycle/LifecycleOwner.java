/*
 * Stand-in for android.arch.lifecycle (Google's Maven only, not served here): what has a Lifecycle.
 */
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
