// Stand-in for the Mobile Ads SDK's deferred call into an AdController: run() hands it the action code.
package ads;

public final class AdControllerRunnable implements Runnable {
    private final AdController controller;
    private final int action;

    public AdControllerRunnable(AdController controller, int action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public void run() {
        controller.onAction(action);
    }
}
