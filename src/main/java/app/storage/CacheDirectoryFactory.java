/*
 * Builds a disk cache rooted in the app cache directory, or in a subdirectory of it when config
 * supplies a name, with a 250 MiB limit. Returns null when there is no cache directory or the
 * directory cannot be created.
 */
package app.storage;

import android.content.Context;
import android.support.v4.media.k_2;

import com.google.android.gms.internal.measurement.w3_2;

import java.io.File;

public abstract class CacheDirectoryFactory {
    public final k_2 config;
    public final long maxSize;

    public CacheDirectoryFactory(k_2 config) {
        // 250 * 1048576 = 262,144,000 bytes, computed in int before widening to long; any factor
        // above 2047 would overflow.
        this.maxSize = 250 * 1048576;
        this.config = config;
    }

    public final p3.c_2 createDiskCache() {
        File cacheDir = ((Context) config.G).getCacheDir();
        if (cacheDir != null) {
            String dirName = (String) config.H;
            if (dirName != null) {
                cacheDir = new File(cacheDir, dirName);
            }
        }
        // isDirectory is checked first, so an existing directory is used without calling mkdirs.
        if (cacheDir == null || (!cacheDir.isDirectory() && !cacheDir.mkdirs())) {
            return null;
        }
        p3.c_2 diskCache = new p3.c_2();
        diskCache.J = new w3_2(14);
        diskCache.I = cacheDir;
        diskCache.F = maxSize;
        diskCache.H = new w3_2(15);
        return diskCache;
    }
}
