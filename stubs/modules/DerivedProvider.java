// Stand-in for Play Core's context-module factory: the application context of the context module.
package modules;

import javax.inject.Provider;

public final class DerivedProvider implements Provider<Object> {
    private final Provider module;

    public DerivedProvider(Provider module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return ((app.font.FontApplier) module.get()).context;
    }
}
