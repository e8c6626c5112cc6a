// Stand-in for Glide's DiskLruCacheWrapper (obfuscated name): F the size limit, H the key generator,
// I the cache directory, J the write locker.
package p3;

import java.io.File;

public final class c_2 {
    public long F;
    public Object H;
    public File I;
    public Object J;
}
