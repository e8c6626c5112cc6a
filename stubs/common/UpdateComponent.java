// Stand-in for Play Core's AppUpdateComponent (obfuscated name): provides the update manager.
package common;

public final class UpdateComponent {
    public final Object managerProvider;

    public UpdateComponent(Object managerProvider) {
        this.managerProvider = managerProvider;
    }
}
