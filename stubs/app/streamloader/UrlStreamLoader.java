// Stand-in for Glide's HttpGlideUrlLoader (streams a URL; keeps the factory's model cache).
package app.streamloader;

import app.loader.ModelLoader;
import app.registry.Registry;

public final class UrlStreamLoader implements ModelLoader {
    public final Registry modelCache;

    public UrlStreamLoader(Registry modelCache) {
        this.modelCache = modelCache;
    }
}
