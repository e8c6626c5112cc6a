// Stand-in for Glide's AssetUriLoader (loads file:///android_asset/ models).
package app.loader;

import android.content.res.AssetManager;

/**
 * Unlike Glide's AssetUriLoader, this stub has no handles or buildLoadData, so it neither matches
 * nor loads any model.
 */
public final class AssetModelLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetModelLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
