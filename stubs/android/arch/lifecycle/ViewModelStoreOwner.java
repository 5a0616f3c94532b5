/*
 * Stand-in for android.arch.lifecycle (Google's Maven only, not served here): what has a ViewModelStore.
 */
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
