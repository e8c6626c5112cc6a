// Stand-in for Glide's ModelLoader (turns a model into data for a fetcher).
package app.loader;

public interface ModelLoader {
}
