/*
 * Stand-in for android.arch.lifecycle (Google's Maven only, not served here): state kept in a ViewModelStore.
 */
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
