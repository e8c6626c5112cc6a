// Stand-in for Glide's ModelCache held by the URL loader factory.
package app.registry;

public final class Registry {
}
