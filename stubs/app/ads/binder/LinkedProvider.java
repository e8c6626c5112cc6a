// Stand-in for Play Core's listener-registry factory (obfuscated merge): a registry for the module's context.
package app.ads.binder;

import javax.inject.Provider;

public final class LinkedProvider implements Provider<Object> {
    private final Provider module;
    private final Provider context;
    private final int kind;

    public LinkedProvider(Provider module, Provider context, int kind) {
        this.module = module;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        context.get();
        return new appupdate.ListenerRegistry();
    }
}
