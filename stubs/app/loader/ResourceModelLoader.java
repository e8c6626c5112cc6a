// Stand-in for Glide's ResourceLoader (a resource id through the Uri loader).
package app.loader;

import android.content.res.Resources;

public final class ResourceModelLoader implements ModelLoader {
    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceModelLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
