/*
 * Concrete subclass that adds nothing to CacheDirectoryFactory's behaviour.
 */
package app.storage;

import android.support.v4.media.k_2;

public final class DefaultCacheDirectoryFactory extends CacheDirectoryFactory {
    public DefaultCacheDirectoryFactory(k_2 config) {
        super(config);
    }
}
