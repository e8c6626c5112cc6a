// Stand-in for Glide's UriLoader (content, file and android.resource Uris).
package app.loader;

public final class ContentUriLoader implements ModelLoader {
    public final UriFetcherFactory factory;

    public ContentUriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
