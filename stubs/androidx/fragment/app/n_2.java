// Stand-in for androidx.fragment.app.FragmentController (an activity's fragment host).
package androidx.fragment.app;

public final class n_2 {
    private final FragmentManager manager;

    public n_2(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentManager getSupportFragmentManager() {
        return manager;
    }
}
