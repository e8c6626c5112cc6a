// Stand-in for Glide's MemoryCache.ResourceRemovedListener (obfuscated name), which Glide's Engine implements.
package app.storage;

public interface f_2 {
}
