// Stand-in for the library's lifecycle listener: hears pause, resume and destroy.
package observers;

public interface LifecycleListener {
    void onPause();

    void onResume();

    void onDestroy();
}
