// Stand-in for Glide's LruCache (obfuscated name): b gives an entry's size, c hears of an evicted entry.
package k4;

public class k_2 {
    public final long maxSize;

    public k_2(long maxSize) {
        this.maxSize = maxSize;
    }

    public int b(Object item) {
        return 1;
    }

    public void c(Object key, Object item) {
    }
}
