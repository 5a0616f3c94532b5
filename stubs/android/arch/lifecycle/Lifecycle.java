/*
 * Stand-in for android.arch.lifecycle (Google's Maven only, not served here): the lifecycle that the
 * real support library 28.0.0 (Fragment, FragmentActivity) reports its states to.
 */
package android.arch.lifecycle;

public abstract class Lifecycle {

    public abstract State getCurrentState();

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }
}
