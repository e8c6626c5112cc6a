// Stand-in for Play Core's AppUpdateComponent builder (obfuscated name): joins the context module to the manager.
package builders;

import common.UpdateComponent;

public final class UpdateComponentBuilder {
    /** The context module: an app class of kind 7 that carries the application context. */
    public app.font.FontApplier contextModule;

    public UpdateComponentBuilder(di.ModuleConfig config) {
    }

    public UpdateComponent build() {
        if (contextModule == null) throw new IllegalStateException("ContextModule must be set");
        android.content.Context context = contextModule.context;
        return new UpdateComponent(new playcore.LazyProvider(() -> new appupdate.UpdateManager(context)));
    }
}
