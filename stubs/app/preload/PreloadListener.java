// Stand-in for a library preload listener type (no members are called).
package app.preload;

public interface PreloadListener {
}
