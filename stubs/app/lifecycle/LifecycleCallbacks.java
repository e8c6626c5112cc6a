// Stand-in for the library lifecycle interface that LifecycleDispatcher implements: pause, resume and destroy.
package app.lifecycle;

public interface LifecycleCallbacks {
    void onPause();

    void onResume();

    void onDestroy();
}
