// Stand-in for Glide's MultiModelLoaderFactory (finds the loader for a model and data class).
package app.loader;

public interface ModelRegistry {
    ModelLoader build(Class modelClass, Class dataClass);
}
