// Stand-in for Play Core's component factories (R8 merged, by kind): 0 the update service, 1 the update manager
// built from the node's parts (the last part is the context module).
package modules;

import java.util.List;

import javax.inject.Provider;

public final class SwitchingProvider implements Provider<Object> {
    private final Provider source;
    private final int kind;

    public SwitchingProvider(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) return new appupdate.UpdateService();
        List parts = (List) source.get();
        return new appupdate.UpdateManager(((app.font.FontApplier) parts.get(parts.size() - 1)).context);
    }
}
